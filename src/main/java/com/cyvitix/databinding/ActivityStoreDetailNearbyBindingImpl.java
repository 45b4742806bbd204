/*
 * Builds the binding for the store list layout from its inflated views and writes the current
 * store's name, address and opening times into four text views. The static id table and
 * mapBindings fill a 26-slot array, which the private constructor casts into the base fields. The
 * constructor then clears the mapping tags and forces a first pass. setStore and invalidateAll set
 * bits in mDirtyFlags under the object lock and schedule a pass. executeBindings takes and clears
 * those bits and, if 0x1 or 0x2 was set, reads the store once and writes all four texts.
 */
package com.cyvitix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitix.R;
import com.cyvitix.model.StoreZERO;
import com.google.android.gms.ads.AdView;

/**
 * Dirty bits: 0x1 means the store changed, 0x2 means a full rebind, and the mask 0x3 covers both.
 * Unlike the detail binding, the store uses bit 0x1 and there is no included layout.
 */
public class ActivityStoreDetailNearbyBindingImpl extends ActivityStoreDetailNearbyBinding  {

    /**
     * Null, because this layout includes no other layout, so mapBindings creates no child
     * bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled once in the static block and shared by all instances. Each slot number here must
     * match the cast made on that slot in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids take 5 to 25. Slot 0 is the root and slots 1 to 4 are the store text views found by
        // tag, so mapBindings gets 26 slots.
        sViewsWithIds.put(R.id.toolbars, 5);
        sViewsWithIds.put(R.id.imgBack, 6);
        sViewsWithIds.put(R.id.scr, 7);
        sViewsWithIds.put(R.id.relMainHolder, 8);
        sViewsWithIds.put(R.id.lenSearchHolder, 9);
        sViewsWithIds.put(R.id.txtSearchTitle, 10);
        sViewsWithIds.put(R.id.lenSeachImageHolder, 11);
        sViewsWithIds.put(R.id.search_layout, 12);
        sViewsWithIds.put(R.id.search_card_view, 13);
        sViewsWithIds.put(R.id.medicine, 14);
        sViewsWithIds.put(R.id.search, 15);
        sViewsWithIds.put(R.id.detail_card_view, 16);
        sViewsWithIds.put(R.id.recyclerview_for_medi_av_not, 17);
        sViewsWithIds.put(R.id.lenmapHolder, 18);
        sViewsWithIds.put(R.id.txtMedicineNames, 19);
        sViewsWithIds.put(R.id.lenCall, 20);
        sViewsWithIds.put(R.id.direction, 21);
        sViewsWithIds.put(R.id.imgDirection, 22);
        sViewsWithIds.put(R.id.frmMedicineHolder, 23);
        sViewsWithIds.put(R.id.recMedicineList, 24);
        sViewsWithIds.put(R.id.adView, 25);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1;

    public ActivityStoreDetailNearbyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 26 slots, numbered 0 to 25. One fewer and slot 25, the AdView, would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private ActivityStoreDetailNearbyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes to mainLayout, so the root is held by the base class rather than a separate
        // field.
        super(bindingComponent, root, 0
                , (AdView) bindings[25]
                , (LinearLayout) bindings[16]
                , (FrameLayout) bindings[21]
                , (FrameLayout) bindings[23]
                , (ImageView) bindings[6]
                , (ImageView) bindings[22]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[18]
                , (AppCompatTextView) bindings[14]
                , (RecyclerView) bindings[24]
                , (RecyclerView) bindings[17]
                , (RelativeLayout) bindings[8]
                , (ScrollView) bindings[7]
                , (ImageView) bindings[15]
                , (CardView) bindings[13]
                , (LinearLayout) bindings[12]
                , (RelativeLayout) bindings[0]
                , (LinearLayout) bindings[5]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[19]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[4]
        );
        // Clears the root's tag and those of the four tagged text views before setRootTag marks
        // the root.
        this.mainLayout.setTag(null);
        // addressText, openTime1Text, storeNameText and openTime2Text come from slots 2, 3, 1 and
        // 4, the views found by tag.
        this.addressText.setTag(null);
        this.openTime1Text.setTag(null);
        this.storeNameText.setTag(null);
        this.openTime2Text.setTag(null);
        // Tags the root with this binding so it can later be found from the view.
        setRootTag(root);
        // Sets 0x2, so the first pass writes the texts even before setStore. Example: a later
        // setStore makes the flags 0x3. executeBindings masks 0x3 with 0x3, writes the texts once
        // and resets the flags to 0.
        invalidateAll();
    }

    // 2 is the variable id of the store
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 2 must match the id passed to notifyPropertyChanged in setStore. Any other id returns
        // false.
        if (2 == variableId) {
            setStore((StoreZERO) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStore(StoreZERO store) {
       // Stored outside the lock. executeBindings reads the field only after taking the flags, so
       // the next pass uses this value.
       this.store = store;
        synchronized (this) {
            // The lock keeps this OR from interleaving with the read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding that variable 2 changed. The texts update
        // later, on the scheduled pass.
        notifyPropertyChanged(2);
        // Schedules a pass rather than running it now, so repeated calls before it runs write the
        // texts once, from the last store.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all four strings come from one store object in this pass.
        StoreZERO store = this.store;
        String openTime2 = null;
        String openTime1 = null;
        String storeName = null;
        String address = null;
        // With a null store the strings stay null and the four text views are cleared.
        if ((dirtyFlags & 0x3L) != 0) {

                if (store != null) {
                    // read store.address1
                    address = store.getAddress1();
                    // read store.storeOpen2
                    openTime2 = store.getStoreOpen2();
                    // read store.storeOpen1
                    openTime1 = store.getStoreOpen1();
                    // read store.storeName
                    storeName = store.getStoreName();
                }
        }
        // Same mask as the read above, so the texts are written exactly when they were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, address);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.openTime1Text, openTime1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeNameText, storeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.openTime2Text, openTime2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags count. There is no included binding to ask.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting drops a pending store bit, but 0x2 alone still rewrites the texts from
            // the current store.
            mDirtyFlags = 0x2L;
        }
        // Schedules the pass that writes the texts from the current store.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so only setStore and invalidateAll lead to a rebind.
        return false;
    }
}
