/*
 * Builds the add-schedule binding. mapBindings scans the inflated tree, placing the root in slot 0
 * and each view whose id is in viewIndexById in its slot; the private constructor then casts those
 * slots into the base class fields in parameter order. After construction the only mutable state
 * is mDirtyFlags, which invalidateAll, executeBindings and hasPendingBindings read and write only
 * inside synchronized(this). setVariable keeps nothing and onFieldChange reports no change, so
 * invalidateAll is the only method shown that sets a dirty bit.
 */
package com.cyvitix.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvitix.R;

/**
 * Binds the add-schedule layout: 19 view slots, no variables and no observable fields.
 */
public class ActivityAddStockDefinationBindingImpl extends com.cyvitix.databinding.ActivityAddStockDefinationBinding  {

    /**
     * No layouts are included, so mapBindings gets null and builds no nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 0 is the layout root and never appears in this map. The ids here fill slots 1 to 18.
     */
    private static final android.util.SparseIntArray viewIndexById;
    // slot of each view id in the bindings array
    static {
        viewIndexById = new android.util.SparseIntArray();
        viewIndexById.put(R.id.relToolbar, 1);
        viewIndexById.put(R.id.imgToolbar, 2);
        viewIndexById.put(R.id.relCategoryHolder, 3);
        viewIndexById.put(R.id.txtTimeTitle, 4);
        // Slots 5 and 6, recCategorySelect and recTimeSlots, become the base fields recMedList and
        // recSecondary.
        viewIndexById.put(R.id.recCategorySelect, 5);
        viewIndexById.put(R.id.recTimeSlots, 6);
        viewIndexById.put(R.id.txtTitle, 7);
        viewIndexById.put(R.id.crdTabletNameHolder, 8);
        // The edit views go to differently named fields: slot 9 (edStock) to edTabletName, 11
        // (edHowManyDays) to edQuantiti, 14 (edStartDate) to edTablateName and 17 (edEndDate) to
        // edInstruction.
        viewIndexById.put(R.id.edStock, 9);
        viewIndexById.put(R.id.txtTypeHolder, 10);
        viewIndexById.put(R.id.edHowManyDays, 11);
        viewIndexById.put(R.id.txtStartDate, 12);
        viewIndexById.put(R.id.crdStartDate, 13);
        viewIndexById.put(R.id.edStartDate, 14);
        viewIndexById.put(R.id.txtEndDate, 15);
        viewIndexById.put(R.id.crdEndDate, 16);
        viewIndexById.put(R.id.edEndDate, 17);
        // crdSave, in slot 18, is the highest index and becomes the crdLogin field.
        viewIndexById.put(R.id.crdSave, 18);
    }
    /**
     * Starts with all 64 bits set, so hasPendingBindings() reports pending work until
     * executeBindings() first clears it.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.RelativeLayout rootLayout;

    /**
     * @param view The view for which this binding was inflated
     */
    public ActivityAddStockDefinationBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 19 must stay one above the largest index in viewIndexById (18). A larger index would
        // fall outside the array.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 19, includes, viewIndexById));
    }
    private ActivityAddStockDefinationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so nothing observable is tracked. Views go in the base
        // constructor's parameter order, not slot order, so slot 16 comes first. Each cast fails
        // at construction if the layout holds a view of another type.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[18]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[17]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // Slot 0 is the root. This cast fails at construction if the layout's root is not a
        // RelativeLayout.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Removes the root's layout tag after mapping.
        this.rootLayout.setTag(null);
        // Runs after every view field is assigned. invalidateAll() runs last so the first dirty
        // mark sees a complete binding.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Reads and clears the dirty bits under the same lock as invalidateAll() and
     * hasPendingBindings(). A mark made during this read is either consumed here or kept for later.
     */
    @Override
    protected void executeBindings() {
        // The value is copied out so that the lock covers only the read and the reset.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, leaving only bit 0 set. The lock is released before
                // requestRebind() is called.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A long is read under the lock, so a concurrent write is never seen torn.
            if (mDirtyFlags != 0) {
                // After construction mDirtyFlags is only 0 or 0x1, so true here means
                // invalidateAll ran after the last executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every variableId, including a null variable, and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, whatever localFieldId is. With 0 local fields passed to the base class
        // there is nothing to report.
        return false;
    }
}
