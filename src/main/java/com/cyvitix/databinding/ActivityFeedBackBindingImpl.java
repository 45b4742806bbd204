/*
 * Builds the form binding from an inflated root. mapBindings fills a nine-slot array with the root
 * in slot 0 and the eight ids of viewIndexById after it, and the private constructor casts slots 1
 * to 8 into the base fields in parameter order. The one mutable field, mDirtyFlags, changes only
 * under this object's lock: invalidateAll sets it to 0x1 and requests a rebind, and
 * executeBindings resets it to 0.
 */
package com.cyvitix.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvitix.R;

/**
 * Binds the register form layout: 9 view slots and no variables.
 */
public class ActivityFeedBackBindingImpl extends ActivityFeedBackBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIndexById;
    // slot of each view id in the bindings array
    static {
        viewIndexById = new android.util.SparseIntArray();
        viewIndexById.put(R.id.toolbar, 1);
        viewIndexById.put(R.id.lenImagHome, 2);
        viewIndexById.put(R.id.imgBack, 3);
        // The casts follow the base constructor, not the id names. For example, slot 4 (edSearch)
        // becomes titleText, slot 6 (edMessage) becomes editText, and slot 2 (lenImagHome) becomes
        // linearLayout.
        viewIndexById.put(R.id.edSearch, 4);
        viewIndexById.put(R.id.cardStorename, 5);
        viewIndexById.put(R.id.edMessage, 6);
        viewIndexById.put(R.id.btnRegister, 7);
        viewIndexById.put(R.id.adView, 8);
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll() replaces this with 0x1 before
     * the constructor returns.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.RelativeLayout mRootLayout;

    /**
     * @param view The view for which this binding was inflated
     */
    public ActivityFeedBackBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 9 is the largest index in viewIndexById (8) plus one for the root in slot 0.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, includes, viewIndexById));
    }
    private ActivityFeedBackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base rootLayout field receives slot 1 (R.id.toolbar). The layout root in slot 0 is
        // kept in mRootLayout instead.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[8]
            , (android.widget.Button) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Slot 0 must be a RelativeLayout, or this cast throws ClassCastException.
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the dirty mark is set only once all fields exist.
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
                // Only bit 0 remains set after this, whatever was pending before.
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
        // Accepts every id and stores nothing, so a caller setting a variable sees success with no
        // effect.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
