/*
 * Concrete binding for the search box. mapBindings fills three slots from the root, and the
 * private constructor casts slots 1 and 2 to the edit text and the image view and slot 0 to the
 * root LinearLayout, then marks the binding dirty. With no variables, rebinding only clears the
 * flag.
 */
package com.cyvitix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.cyvitix.R;

public class CellSearchLayoutBindingImpl extends CellSearchLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root, so the two views take 1 and 2 and mapBindings gets 3 slots.
        sViewsWithIds.put(R.id.edSearch, 1);
        sViewsWithIds.put(R.id.search, 2);
    }

    /**
     * -1 sets every bit, so hasPendingBindings is true even before invalidateAll replaces the
     * value with 1.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mRootLayout;

    public CellSearchLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CellSearchLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatEditText) bindings[1]
                , (ImageView) bindings[2]
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag so setRootTag can attach this binding to it.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // the layout declares no variables
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    // the layout observes no fields
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
            // Replaces the flags rather than OR-ing into them, which is enough because any nonzero
            // value means pending.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the lock the writers use, so the 64-bit value is never read in the middle of
        // an update.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
