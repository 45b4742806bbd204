/*
 * Builds the medicine detail binding. mapBindings fills a twelve-slot array from the inflated
 * root, and the private constructor casts slots 1 to 11 into the base fields in parameter order
 * and keeps slot 0 as mRootLayout. After construction only mDirtyFlags changes, always under
 * synchronized(this): invalidateAll sets it to 0x1 and requests a rebind, executeBindings resets
 * it to 0, and hasPendingBindings reports it.
 */
package com.cyvitix.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvitix.R;

/**
 * Binds the medicine detail layout: 12 view slots and no variables.
 */
public class ActivityNotificationDetailBindingImpl extends ActivityNotificationDetailBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIndexById;
    // slot of each view id in the bindings array
    static {
        viewIndexById = new android.util.SparseIntArray();
        viewIndexById.put(R.id.relToolbar, 1);
        viewIndexById.put(R.id.imgToolbar, 2);
        // Slot 3 (txtTabName) becomes tabNameText and slot 4 (txtTitle) becomes detailTitleText.
        // Slots 5 (imgLine) and 8 (imgLine1) become topImage and middleImage.
        viewIndexById.put(R.id.txtTabName, 3);
        viewIndexById.put(R.id.txtTitle, 4);
        viewIndexById.put(R.id.imgLine, 5);
        viewIndexById.put(R.id.txtMedicineName, 6);
        viewIndexById.put(R.id.txtQtyPerDose, 7);
        viewIndexById.put(R.id.imgLine1, 8);
        viewIndexById.put(R.id.txtDescription, 9);
        viewIndexById.put(R.id.btnTake, 10);
        viewIndexById.put(R.id.btnLeave, 11);
    }
    /**
     * invalidateAll() overwrites this with 0x1 at the end of the constructor, so after
     * construction the field holds only 0 or 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.RelativeLayout mRootLayout;

    /**
     * @param view The view for which this binding was inflated
     */
    public ActivityNotificationDetailBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 12 is the highest index (11, R.id.btnLeave) plus one for the root in slot 0.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, includes, viewIndexById));
    }
    private ActivityNotificationDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in base parameter order. titleText gets slot 11 (R.id.btnLeave), subtitleText
        // gets slot 10 (R.id.btnTake), and bottomImage gets slot 2 (R.id.imgToolbar).
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // The layout root in slot 0 is kept here, apart from the base rootLayout field, which
        // holds slot 1.
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        // Removes the layout tag from the root after mapping.
        this.mRootLayout.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Runs last, after every field is assigned.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits instead of adding to them. With only one flag defined,
                // the result is the same either way.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so this monitor is not held while the rebind is requested.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id while storing nothing, so a caller cannot tell from the result
        // that the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so there is never a change to report.
        return false;
    }
}
