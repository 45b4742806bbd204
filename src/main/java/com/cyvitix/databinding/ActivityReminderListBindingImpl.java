/*
 * Connects the reminder list layout to its base class. The public constructor has mapBindings fill
 * a 5-slot array from sViewsWithIds, and the private constructor casts the slots into the four
 * base fields and keeps the root. With no variables, the dirty flags carry a single bit:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * checks it.
 */
package com.cyvitix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitix.R;

/**
 * Binding for a layout with no variables. It only exposes the four views held by the base class.
 */
public class ActivityReminderListBindingImpl extends ActivityReminderListBinding  {

    /**
     * No included layouts, so mapping creates no nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers index the array built by mapBindings. Slot 0 is the root, so ids take 1 to
        // 4 and the array size below is 5.
        sViewsWithIds.put(R.id.relToolbar, 1);
        sViewsWithIds.put(R.id.imgToolbar, 2);
        sViewsWithIds.put(R.id.recReminder, 3);
        sViewsWithIds.put(R.id.fltPlus, 4);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 1.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mRootLayout;

    public ActivityReminderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A view whose id is missing from the layout leaves its slot null, and a null slot becomes
        // a null base field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityReminderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (R.id.fltPlus) is cast to AppCompatImageView for plusButton. If the layout puts a
        // different view type there, this throws ClassCastException.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[4]
                , (ImageView) bindings[2]
                , (RecyclerView) bindings[3]
                , (RelativeLayout) bindings[1]
        );
        // Slot 0 is the root view; its tag is cleared before setRootTag stores this binding on it.
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // the layout declares no variables
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The same true result comes back for every id, and nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to apply, the flags are only read and cleared so hasPendingBindings
        // turns false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of ORing, since 1 is the only bit used here.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed fields, so no field change can reach this.
        return false;
    }
}
