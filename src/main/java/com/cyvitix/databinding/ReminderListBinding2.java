/*
 * Binding for an inflated reminder list layout. It finds views by id, passes them to the base
 * class fields and tracks a pending rebind with one dirty bit. The constructor maps the views,
 * tags the root, then calls invalidateAll, so a rebind is requested at once. executeBindings only
 * clears the flags and sets no view values.
 */
package com.cyvitix.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvitix.R;

public class ReminderListBinding2 extends ReminderListBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its index in the array built by mapBindings. Index 0 is kept for the
     * layout root, so the array size passed is 5.
     */
    private static final android.util.SparseIntArray viewIndexById;
    // slot of each view id in the bindings array
    static {
        viewIndexById = new android.util.SparseIntArray();
        viewIndexById.put(R.id.relToolbar, 1);
        viewIndexById.put(R.id.imgToolbar, 2);
        viewIndexById.put(R.id.recReminder, 3);
        viewIndexById.put(R.id.fltPlus, 4);
    }
    /**
     * Starting with every bit set makes hasPendingBindings report true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.RelativeLayout mRootLayout;

    /**
     * @param view The view for which this binding was inflated
     */
    public ReminderListBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, includes, viewIndexById));
    }
    private ReminderListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in base parameter order. plusButton is slot 4 (R.id.fltPlus), recyclerView is
        // slot 3, and rootLayout is slot 1 (R.id.relToolbar). The layout root, slot 0, is kept in
        // mRootLayout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on the root view.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting the flags under the lock means an invalidateAll running at the
        // same time leaves its bit set for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
