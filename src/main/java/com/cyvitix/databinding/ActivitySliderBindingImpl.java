/*
 * Connects the onboarding layout to its base fields. The public constructor has mapBindings fill a
 * 4-slot array from sViewsWithIds. The private constructor casts the slots into the base fields,
 * with the root itself as rootLayout. The layout has no variables, so the flags carry one bit:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * checks it.
 */
package com.cyvitix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.cyvitix.R;

public class ActivitySliderBindingImpl extends ActivitySliderBinding  {

    /**
     * No included layouts, so no nested bindings are created.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root, so view ids take 1 to 3 and mapBindings gets 4 slots.
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.btnNext, 2);
        sViewsWithIds.put(R.id.btnFinish, 3);
    }

    /**
     * Starts fully dirty. The constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;

    public ActivitySliderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // An id missing from the layout leaves its slot null, and that null reaches the matching
        // base field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivitySliderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btnFinish comes from slot 3 (R.id.btnFinish) and btnNext from slot 2. A slot whose view
        // type differs from its cast throws ClassCastException.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (Button) bindings[3]
                , (Button) bindings[2]
                , (ViewPager) bindings[1]
        );
        // rootLayout is slot 0, the root view. Its tag is cleared before setRootTag marks the root
        // for this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // the layout declares no variables
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No id is stored, and every id gets true.
        return true;
    }

    @Override
    protected void executeBindings() {
        // No expressions to run. The flags are only cleared so hasPendingBindings turns false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 1, the only bit used, then schedules executeBindings
            // through requestRebind.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero, including the initial -1, means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, since localFieldCount is 0, so a change never triggers a rebind.
        return false;
    }
}
