/*
 * Declares eight views of a form layout as public final fields of an abstract ViewDataBinding,
 * filled once by ActivityFeedBackBindingImpl through the constructor. Code that shows the form
 * reads these fields instead of searching the view tree.
 */
package com.cyvitix.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for form layouts. Subclasses pass each view in once through the constructor.
 */
public abstract class ActivityFeedBackBinding extends ViewDataBinding {

    // views
    public final com.google.android.gms.ads.AdView adView;
    public final android.widget.Button actionButton;
    public final androidx.cardview.widget.CardView cardView;
    public final android.widget.EditText editText;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final android.widget.ImageView imageView;
    public final android.widget.LinearLayout linearLayout;
    /**
     * rootLayout is an ordinary field like the others and need not be the layout's root view; the
     * subclass decides which view it holds.
     */
    public final android.widget.RelativeLayout rootLayout;

    protected ActivityFeedBackBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.google.android.gms.ads.AdView adView
        , android.widget.Button actionButton
        , androidx.cardview.widget.CardView cardView
        , android.widget.EditText editText
        , androidx.appcompat.widget.AppCompatTextView titleText
        , android.widget.ImageView imageView
        , android.widget.LinearLayout linearLayout
        , android.widget.RelativeLayout rootLayout
    ) {
        // The fields are final and set only here, so they never change after construction.
        super(bindingComponent, root, localFieldCount);
        // Each assignment copies one reference. No view is created or changed here.
        this.adView = adView;
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.editText = editText;
        this.titleText = titleText;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.rootLayout = rootLayout;
    }

}
