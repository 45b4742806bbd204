/*
 * Maps the inflated store detail layout into the binding's fields and pushes the current store's
 * name, address and opening times into four text views. The static tables tell mapBindings which
 * array slot each view or included layout goes to. The private constructor casts those slots into
 * the base class fields, clears the mapping tags and calls invalidateAll. After that, setStore and
 * invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings takes and clears those bits, writes the texts when 0x2 or 0x4 is set, and runs
 * the included search layout's bindings on every pass.
 */
package com.cyvitix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.cyvitix.R;
import com.cyvitix.model.StoreZERO;
import com.google.android.gms.ads.AdView;

/**
 * Dirty bits: 0x2 means the store changed, 0x4 means a full rebind, and both feed the same text
 * update. Bit 0x1 is never set or tested here.
 */
public class ActivityStoreBindingImpl extends ActivityStoreBinding  {

    /**
     * Tells mapBindings which view includes another layout and which slot receives that layout's
     * binding. It is built once and shared by every instance.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots for the views that are found by id rather than by tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // 25 slots. The view at slot 2 includes cell_search_layout, whose binding is stored at
        // slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(
                2
                , new String[] {"cell_search_layout"}
                , new int[] {6}
                , new int[] {R.layout.cell_search_layout});
        sViewsWithIds = new SparseIntArray();
        // Ids take 7 to 24. Slots 1 to 5 are views found by tag (slot 2 being the include's
        // parent) and slot 6 is the included binding.
        sViewsWithIds.put(R.id.relToolbars, 7);
        sViewsWithIds.put(R.id.imgBack, 8);
        sViewsWithIds.put(R.id.scroll, 9);
        sViewsWithIds.put(R.id.search_layout, 10);
        sViewsWithIds.put(R.id.search_card_view, 11);
        sViewsWithIds.put(R.id.medicine, 12);
        sViewsWithIds.put(R.id.search, 13);
        sViewsWithIds.put(R.id.detail_card_view, 14);
        sViewsWithIds.put(R.id.recyclerview_for_medi_av_not, 15);
        sViewsWithIds.put(R.id.lenmapHolder, 16);
        sViewsWithIds.put(R.id.txtMedicineNames, 17);
        sViewsWithIds.put(R.id.lenCall, 18);
        sViewsWithIds.put(R.id.lenMapHolderMain, 19);
        sViewsWithIds.put(R.id.direction, 20);
        sViewsWithIds.put(R.id.imgDirection, 21);
        sViewsWithIds.put(R.id.frmHolder, 22);
        sViewsWithIds.put(R.id.lstMedicine, 23);
        sViewsWithIds.put(R.id.adView, 24);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll overwrites it with 0x4.
     * Example: invalidateAll leaves 0x4, and a following setStore ORs in 0x2 to give 0x6. The next
     * executeBindings reads 0x6, and 0x6 & 0x6 is nonzero, so it writes the texts and leaves the
     * flags at 0.
     */
    private long mDirtyFlags = -1;
    /**
     * The root view from slot 0. The shown code uses it only to clear its tag.
     */
    private final RelativeLayout mRootLayout;

    public ActivityStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree once and returns a 25-element array filled as
        // sIncludes and sViewsWithIds describe. The private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private ActivityStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five AppCompatTextView arguments share a type, so a wrong index compiles and shows text
        // in the wrong view.
        super(bindingComponent, root, 1
                , (AdView) bindings[24]
                , (LinearLayout) bindings[14]
                , (FrameLayout) bindings[20]
                , (FrameLayout) bindings[22]
                , (ImageView) bindings[8]
                , (ImageView) bindings[21]
                , (CellSearchLayoutBinding) bindings[6]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[16]
                , (ListView) bindings[23]
                , (AppCompatTextView) bindings[12]
                , (ListView) bindings[15]
                , (RelativeLayout) bindings[2]
                , (LinearLayout) bindings[7]
                , (ScrollView) bindings[9]
                , (ImageView) bindings[13]
                , (CardView) bindings[11]
                , (LinearLayout) bindings[10]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[17]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[5]
        );
        // Slot 0 is the root view itself.
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Slots 1 to 5 were found by tag. Those tags are cleared once mapped, before setRootTag
        // marks the root.
        this.toolbarRelative.setTag(null);
        this.addressText.setTag(null);
        this.openTime1Text.setTag(null);
        this.storeNameText.setTag(null);
        this.openTime2Text.setTag(null);
        // Tags the root with this binding, so the binding can later be looked up from the view.
        setRootTag(root);
        // Sets the full-rebind bit and invalidates the included binding. The first pass therefore
        // writes all four texts even before setStore is called, as nulls while no store is set.
        invalidateAll();
    }

    // 2 is the variable id of the store
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers that set variables by id learn from the return value whether this binding knows
        // the id.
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
       // The store is written outside the lock. executeBindings reads it only after taking and
       // clearing the flags.
       this.store = store;
        synchronized (this) {
            // Sets only the store bit. The lock keeps this OR from interleaving with the
            // read-and-clear in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners registered on this binding that variable 2 changed. The views
        // themselves change only on the scheduled pass.
        notifyPropertyChanged(2);
        // Schedules a pass rather than running executeBindings now. Several setStore calls before
        // that pass lead to a single text update with the last store.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so all four strings come from the same store object for this
        // pass.
        StoreZERO store = this.store;
        String openTime2 = null;
        String openTime1 = null;
        String storeName = null;
        String address = null;
        // With a null store all four strings stay null, so the text views are cleared.
        if ((dirtyFlags & 0x6L) != 0) {

                // A store whose getters return null clears the matching views, just as a null
                // store does.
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
        // Same mask as above, so the texts are written whenever values were read, including after
        // a null store.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, address);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.openTime1Text, openTime1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeNameText, storeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.openTime2Text, openTime2);
        }
        // Runs the included layout's pending bindings on every pass, whatever this binding's flags
        // are.
        executeBindingsOn(searchLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding's own flags are checked under its lock. The included binding is asked only
        // afterwards and outside that lock.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout keeps this binding pending too.
        if (searchLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Also invalidates the included binding, so a full rebind refreshes both.
        searchLayout.invalidateAll();
        // Schedules one pass covering this binding. Its executeBindings also runs the included
        // binding, which was invalidated just above.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so only setStore and invalidateAll ever lead to a rebind.
        return false;
    }
}
