/*
 * Maps the store list layout into its binding and hands the bound StoreNearByAdapter to the
 * RecyclerView. mapBindings fills a 7-slot array from the id table and view tags. The private
 * constructor casts that array into the base fields and forces a first pass. Later, setAdapter
 * sets bit 0x1 and schedules another pass. executeBindings takes and clears the flags under the
 * object lock and calls setAdapter on the RecyclerView whenever either bit was set, even when the
 * adapter is null.
 */
package com.cyvitix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitix.R;
import com.cyvitix.adapter.StoreNearByAdapter;
import com.google.android.gms.ads.AdView;

public class ActivityStoreNearByBindingImpl extends ActivityStoreNearByBinding  {

    /**
     * Null, because the layout includes no other layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each number is a slot in the bindings array and must match the casts in the constructor.
        // Slots 0 and 1 are found through their tags instead, which is why those tags are cleared
        // below.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.imgHome, 3);
        sViewsWithIds.put(R.id.edSearch, 4);
        sViewsWithIds.put(R.id.search, 5);
        sViewsWithIds.put(R.id.adView, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityStoreNearByBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 7 covers slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityStoreNearByBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, found by tag, becomes the RecyclerView. The other views come from the id slots 2
        // to 6.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Slot 0 is the root RelativeLayout. The shown code uses it only to clear its tag.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recycler.setTag(null);
        // Tags the root with this binding so it can be found from the view later.
        setRootTag(root);
        // Forces a first pass, so the adapter state is applied even if setAdapter is never called.
        invalidateAll();
    }



    @Override
    public void setAdapter(@Nullable StoreNearByAdapter adapter) {
    	// Stored outside the lock. executeBindings reads it only after taking the flags, so the
    	// next pass hands this value to the RecyclerView.
    	this.mAdapter = adapter;
        synchronized(this) {
            // Bit 0x1 marks the adapter as changed. The RecyclerView only gets it when
            // executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        // 3 is the binding id of the adapter variable
        notifyPropertyChanged(3);
        // Schedules a pass rather than running one now. Two setAdapter calls before that pass
        // leave only the last adapter applied.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the adapter's variable id. Any other id returns false and changes nothing.
        if (3 == variableId) {
            setAdapter((StoreNearByAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a change made during this pass sets
            // new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, after the flags were taken, so this pass applies one adapter value.
        com.cyvitix.adapter.StoreNearByAdapter adapter = mAdapter;
        // 0x3 covers both the adapter bit and the invalidate-all bit, so a full invalidation also
        // reapplies the adapter.
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after construction the flags are 0x2, and setAdapter(a) makes them 0x3.
            // Since 0x3 & 0x3 is nonzero, the RecyclerView gets a. With no setAdapter call it gets
            // null on the first pass.
            this.recycler.setAdapter(adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This overwrites the flags rather than OR-ing into them. A pending adapter change is
            // still applied because executeBindings tests 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's flags count, as there is no included binding.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so only setAdapter and invalidateAll trigger a rebind.
        return false;
    }
}
