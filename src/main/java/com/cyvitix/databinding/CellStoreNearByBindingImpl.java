/*
 * Concrete binding for a store row. With no id map, mapBindings finds the root and the four text
 * views by their layout tags, and the constructor then clears those tags. setStore records the
 * store, sets dirty bit 0x1, notifies variable 1 and requests a rebind, while invalidateAll sets
 * bit 0x2 instead. executeBindings takes and clears the flags under a lock and, when either bit is
 * set, copies the store's four strings into the text views.
 */
package com.cyvitix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvitix.model.StoreZERO;

public class CellStoreNearByBindingImpl extends CellStoreNearByBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, because every bound view is located through its binding tag rather than an id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public CellStoreNearByBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root and slots 1 to 4 are the text views, all found by their tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CellStoreNearByBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the store name, 2 the address, 3 open time 1 and 4 open time 2.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.addressText.setTag(null);
        this.openTime1Text.setTag(null);
        this.storeNameText.setTag(null);
        this.openTime2Text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setStore(@Nullable StoreZERO store) {
        this.mStore = store;
        synchronized(this) {
            // Set under the same lock as executeBindings, so the bit cannot be lost between that
            // method's read and its reset.
            mDirtyFlags |= 0x1L;
        }
        // 1 is the binding id of the store variable
        notifyPropertyChanged(1);
        // Only requests a pass; the texts change when executeBindings runs, not here.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the store's variable id, the one StoreNearByAdapter sets for each row.
        if (1 == variableId) {
            setStore((StoreZERO) variable);
        }
        else {
            // Any other id returns false, which tells the caller this binding has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    // the layout observes no fields
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, after the flags are taken, so one pass uses a single store for all four
        // texts.
        StoreZERO store = mStore;
        String openTime2 = null;
        String openTime1 = null;
        String storeName = null;
        String address = null;
        // With a null store the strings stay null and the four text views are cleared.
        if ((dirtyFlags & 0x3L) != 0) {

                if (store != null) {
                    address = store.getAddress1();
                    openTime2 = store.getStoreOpen2();
                    openTime1 = store.getStoreOpen1();
                    storeName = store.getStoreName();
                }
        }
        // 0x3 covers both bits. After setStore the flags are 0x1 and after invalidateAll they are
        // 0x2; either gives a nonzero AND, so all four texts are rewritten together.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, address);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.openTime1Text, openTime1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeNameText, storeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.openTime2Text, openTime2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): store
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with 0x2. A pending 0x1 is dropped, but 0x2 alone already makes
            // the next pass rewrite all four texts.
            mDirtyFlags = 0x2L;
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

}
