/*
 * Connects the reminder detail layout to its base fields. mapBindings fills a 17-slot array, using
 * viewIndexById to place each view with an id, and the private constructor casts the slots in the
 * order the base constructor expects. The layout has no variables and no observed fields. The
 * dirty flags therefore hold one bit: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports it.
 */
package com.cyvitix.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvitix.R;

/**
 * Binds the reminder detail layout: 17 view slots and no variables.
 */
public class ActivityReminderDetailBindingImpl extends ActivityReminderDetailBinding {

    /**
     * No included layouts, so no nested bindings are created while mapping.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 0 has no entry here; it is the layout root, which the private constructor reads from
     * bindings[0].
     */
    private static final android.util.SparseIntArray viewIndexById;
    // slot of each view id in the bindings array
    static {
        viewIndexById = new android.util.SparseIntArray();
        viewIndexById.put(R.id.relToolbar, 1);
        viewIndexById.put(R.id.imgToolbar, 2);
        viewIndexById.put(R.id.txtTitle, 3);
        viewIndexById.put(R.id.txtReminderName, 4);
        viewIndexById.put(R.id.txtTotStockTitle, 5);
        viewIndexById.put(R.id.txtTotStock, 6);
        viewIndexById.put(R.id.txtMedType, 7);
        viewIndexById.put(R.id.txtMedTypeDetail, 8);
        viewIndexById.put(R.id.txtHowManyDaysTitle, 9);
        viewIndexById.put(R.id.txtHoeManyDays, 10);
        viewIndexById.put(R.id.txtStartDateTitle, 11);
        viewIndexById.put(R.id.txtStartDate, 12);
        viewIndexById.put(R.id.txtEndDateTitle, 13);
        viewIndexById.put(R.id.txtEndDate, 14);
        viewIndexById.put(R.id.txtRepeatInDayTitle, 15);
        viewIndexById.put(R.id.txtRepeatInDay, 16);
    }
    /**
     * Starts with all bits set and stays nonzero until the first executeBindings, so
     * hasPendingBindings is true right after construction.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.RelativeLayout mRootLayout;

    /**
     * @param view The view for which this binding was inflated
     */
    public ActivityReminderDetailBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 17 is the highest index (16, R.id.txtRepeatInDay) plus one for the root.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 17, includes, viewIndexById));
    }
    /**
     * Slot 8 (R.id.txtMedTypeDetail) goes to medTypeDetailText and slot 7 goes to medTypeText. A
     * type mismatch between a slot's view and its cast throws ClassCastException, and an id absent
     * from the layout leaves a null field.
     */
    private ActivityReminderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each value comes before its title, as the base expects. endDateText is slot 14 and
        // endDateTitleText is slot 13. howManyDaysText is slot 10 (R.id.txtHoeManyDays).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // The layout root in slot 0 is kept here. The base rootLayout field holds slot 1.
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        // Drops the tag that let mapBindings find the root, before setRootTag attaches this
        // binding to the root view.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after all sixteen base fields are assigned.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under one lock keeps a concurrent invalidateAll from being
        // lost: its bit is either read now or left for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 1 is the only bit this binding uses;
                // requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No id is stored, and the method returns true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0 no field is observed, so a change never triggers a rebind.
        return false;
    }
}
