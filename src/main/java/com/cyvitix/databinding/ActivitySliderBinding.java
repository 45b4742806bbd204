/*
 * Holds final references to the onboarding screen's root layout, pager and its finish and next
 * buttons. A subclass supplies them once through the protected constructor, which first forwards
 * the root and field count to ViewDataBinding.
 */
package com.cyvitix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Base for onboarding bindings. It holds the pager, its two buttons and the root layout.
 */
public abstract class ActivitySliderBinding extends ViewDataBinding {

    /**
     * In ActivitySliderBindingImpl this is the root view itself, slot 0.
     */
    public final RelativeLayout rootLayout;

    public final Button btnFinish;

    public final Button btnNext;

    public final ViewPager viewPager;

    /**
     * btnFinish and btnNext share the Button type, so only their position here tells them apart.
     */
    protected ActivitySliderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , RelativeLayout rootLayout
            , Button btnFinish
            , Button btnNext
            , ViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.btnFinish = btnFinish;
        this.btnNext = btnNext;
        this.viewPager = viewPager;
    }
}
