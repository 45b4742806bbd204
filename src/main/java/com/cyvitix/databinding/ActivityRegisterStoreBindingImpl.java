/*
 * Connects the store registration layout to its base fields in two steps. The public constructor
 * has mapBindings walk the view tree and fill a 20-slot array, using viewIndexById to put each
 * view with an id in its slot. The private constructor then casts the slots into the base fields.
 * With no variables and no observed fields, the dirty flags hold a single bit: invalidateAll sets
 * it and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it
 * is set.
 */
package com.cyvitix.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvitix.R;

/**
 * Binds the store registration layout: 20 view slots and no variables.
 */
public class ActivityRegisterStoreBindingImpl extends ActivityRegisterStoreBinding {

    /**
     * With no included layouts, mapBindings has no nested bindings to create.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 0 has no entry here; the private constructor reads it as the layout root from
     * bindings[0].
     */
    private static final android.util.SparseIntArray viewIndexById;
    // slot of each view id in the bindings array
    static {
        viewIndexById = new android.util.SparseIntArray();
        viewIndexById.put(R.id.toolbar, 1);
        viewIndexById.put(R.id.lenImagHome, 2);
        viewIndexById.put(R.id.imgHome, 3);
        viewIndexById.put(R.id.edSearch, 4);
        viewIndexById.put(R.id.scroll, 5);
        viewIndexById.put(R.id.cardStorename, 6);
        viewIndexById.put(R.id.edStoreName, 7);
        viewIndexById.put(R.id.cardMobileHolder, 8);
        viewIndexById.put(R.id.edMobileNo, 9);
        viewIndexById.put(R.id.cardMsgHolder, 10);
        viewIndexById.put(R.id.edMessage, 11);
        viewIndexById.put(R.id.txtStoreLocationTitle, 12);
        viewIndexById.put(R.id.cardMapHolder, 13);
        viewIndexById.put(R.id.relButtonHolder, 14);
        viewIndexById.put(R.id.txtAgree, 15);
        viewIndexById.put(R.id.btnYes, 16);
        viewIndexById.put(R.id.btnNo, 17);
        viewIndexById.put(R.id.btnRegister, 18);
        viewIndexById.put(R.id.adView, 19);
    }
    /**
     * Any nonzero value makes hasPendingBindings return true, so the binding counts as pending
     * from the moment it is built.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.RelativeLayout mRootLayout;

    /**
     * @param view The view for which this binding was inflated
     */
    public ActivityRegisterStoreBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 20 is the highest index (19, R.id.adView) plus one for the root.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 20, includes, viewIndexById));
    }
    /**
     * A slot whose view in the layout has a different type than the cast throws ClassCastException
     * here. An id missing from the layout leaves its slot, and so its field, null.
     */
    private ActivityRegisterStoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Button slots are not in id order: noButton is slot 17, registerButton is 18 and
        // yesButton is 16, matching the base parameter order.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[19]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // The layout root in slot 0 goes to mRootLayout. The base rootLayout field holds slot 1
        // (R.id.toolbar).
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that let the root be found, before setRootTag stores this binding on the
        // root view.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the first dirty mark sees every field assigned.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing inside one lock means a mark set by invalidateAll while this runs is
        // either taken now or kept for the next pass, never lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Replaces the flags with the single bit and then requestRebind schedules executeBindings,
     * which clears it again.
     */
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
            // Checks the flag under the same lock that executeBindings and invalidateAll use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Nothing is stored for any id, and the result is true whatever id is passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes localFieldCount 0, so no observed field can report a change here.
        return false;
    }
}
