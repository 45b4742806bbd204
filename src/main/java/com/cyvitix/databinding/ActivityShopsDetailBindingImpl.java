/*
 * Connects the shop search layout and applies its one variable, the adapter, to the list.
 * setAdapter and setVariable record the adapter and set bit 0x1. invalidateAll sets bit 0x2 for a
 * full rebind. executeBindings swaps the flags out under a lock and passes the current adapter to
 * the list when either bit is set. The root and the list have their tags cleared in the
 * constructor before setRootTag attaches the binding.
 */
package com.cyvitix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitix.R;
import com.cyvitix.adapter.StoreNearByAdapter;
import com.google.android.gms.ads.AdView;

/**
 * Dirty bits: 0x1 means the adapter changed, 0x2 means a full rebind. Either one resets the list's
 * adapter.
 */
public class ActivityShopsDetailBindingImpl extends ActivityShopsDetailBinding {

    /**
     * No included layouts, so no nested bindings are created.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 has no id entry: the list is found through its layout tag, which the constructor
        // then clears. Slot 0 is the root, 7 slots in all.
        sViewsWithIds.put(R.id.relToolbars, 2);
        sViewsWithIds.put(R.id.imgHome, 3);
        sViewsWithIds.put(R.id.edSearch, 4);
        sViewsWithIds.put(R.id.search, 5);
        sViewsWithIds.put(R.id.adView, 6);
    }

    /**
     * Starts at -1, all bits set; the constructor's invalidateAll replaces it with 2 before any
     * bindings run.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mRootLayout;

    public ActivityShopsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityShopsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AdView) bindings[6]
                , (AppCompatEditText) bindings[4]
                , (ImageView) bindings[3]
                , (RecyclerView) bindings[1]
                , (LinearLayout) bindings[2]
                , (ImageView) bindings[5]
        );
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Clears the tag through which mapBindings found the list for slot 1.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // 3 is the variable id of the adapter
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows the variable was not taken.
        if (3 == variableId) {
            setAdapter((StoreNearByAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(StoreNearByAdapter adapter) {
       // The field is written before the flag is raised. A pass that sees the 0x1 bit therefore
       // reads the new adapter.
       this.adapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 3 must match the id checked in setVariable.
        notifyPropertyChanged(3);
        // Schedules executeBindings. Several setAdapter calls before it runs collapse into one
        // pass that applies only the last adapter.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are taken. Example: setAdapter(a) on clean flags gives 0x1, and 0x1
        // & 0x3 = 1, so a is set on the list. After construction the flags are 2, and 2 & 0x3 = 2.
        StoreNearByAdapter adapter = this.adapter;
        // 0x3 covers both the adapter bit and the full-rebind bit. The first pass therefore sets
        // the adapter even if setAdapter was never called, in which case it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including a lone 0x1 from setAdapter, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting drops a pending adapter bit, but 0x2 alone still triggers the adapter
            // step.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered (localFieldCount 0), so this never requests a rebind.
        return false;
    }
}
