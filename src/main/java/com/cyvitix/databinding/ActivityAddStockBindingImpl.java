/*
 * Builds the medicine form binding from an inflated root. mapBindings walks the view tree once and
 * uses sViewsWithIds to put each matching view into its numbered slot; the private constructor
 * then casts those slots into the base class fields. After that only mDirtyFlags changes, always
 * under this object's lock: invalidateAll sets it and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reports whether it is set.
 */
package com.cyvitix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvitix.R;

/**
 * Binds activity_add_stock. This layout has no variables, so binding only looks up views; each id
 * is named after the field it fills.
 */
public class ActivityAddStockBindingImpl extends ActivityAddStockBinding  {

    /**
     * Null because this layout includes no other layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots must match the constructor casts. Slot 0 is the root layout.
        sViewsWithIds.put(R.id.rightLayout, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.leftLayout, 4);
        sViewsWithIds.put(R.id.subtitleText, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.firstCard, 7);
        sViewsWithIds.put(R.id.noteEdit, 8);
        sViewsWithIds.put(R.id.thirdCard, 9);
        sViewsWithIds.put(R.id.phoneEdit, 10);
        sViewsWithIds.put(R.id.secondSpinner, 11);
        sViewsWithIds.put(R.id.fourthCard, 12);
        sViewsWithIds.put(R.id.firstSpinner, 13);
        sViewsWithIds.put(R.id.fifthCard, 14);
        sViewsWithIds.put(R.id.nameEdit, 15);
        sViewsWithIds.put(R.id.secondCard, 16);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * mapBindings runs before the private constructor so the base class receives all the views,
     * already found, in one super call.
     */
    public ActivityAddStockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 17 covers slots 0 through 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityAddStockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts go in the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[13]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Slot 0 holds the root itself. This cast fails at construction if the layout's root is
        // not a RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the root's layout tag now that mapping has used it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so the binding can be found from that view later.
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 and requests a rebind, whose executeBindings then resets it to
        // 0.
        invalidateAll();
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    // the layout observes no fields
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id, so a field change never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are cleared under the lock. No views are updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any earlier bits, so after this call exactly bit 0, the only flag in the
            // mapping, is set.
            mDirtyFlags = 0x1L;
        }
        // Called outside the synchronized block, so this object's monitor is not held while the
        // rebind is requested.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After construction the value is only ever 0 or 0x1. The all-ones initial value is
            // replaced by the constructor's invalidateAll().
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
