/*
 * Declares the view fields and the store for a store screen whose layout carries a search title,
 * search holders and two RecyclerViews. ActivityStoreDetailNearbyBindingImpl maps the inflated
 * views into array slots and passes them to this constructor, which only stores them. The store
 * given through setStore later supplies the name, address and two opening times that the subclass
 * writes into four text views. All other fields are plain view references for the screen's own
 * code to use.
 */
package com.cyvitix.databinding;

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

import com.cyvitix.model.StoreZERO;
import com.google.android.gms.ads.AdView;

/**
 * Base for the store list screen. Like the detail base, but with recycler views, a search title
 * and no included layout.
 */
public abstract class ActivityStoreDetailNearbyBinding extends ViewDataBinding {

    /**
     * Taken from slot 25, the last slot of the subclass's 26-slot array.
     */
    public final AdView adView;

    public final LinearLayout detailLayout;

    public final FrameLayout directionHolder;

    public final FrameLayout frameHolder;

    public final ImageView imgBack;

    public final ImageView imgDirection;

    public final LinearLayout callLayout;

    /**
     * Taken from slot 11 and found by its view id. The binding writes nothing to it.
     */
    public final LinearLayout searchImageHolder;

    /**
     * Taken from slot 9. Like searchImageHolder, it is a layout reference only.
     */
    public final LinearLayout searchHolder;

    public final LinearLayout mapHolder;

    public final AppCompatTextView medicineText;

    /**
     * A RecyclerView here where the detail base uses a ListView, so the two take different adapter
     * types.
     */
    public final RecyclerView medicineList;

    /**
     * A RecyclerView from slot 17. Its adapter is never set by the binding, so the screen's code
     * must attach one.
     */
    public final RecyclerView alternativeList;

    /**
     * Taken from slot 8. It is a separate view from mainLayout, which is the root.
     */
    public final RelativeLayout mainHolder;

    public final ScrollView scrollView;

    public final ImageView searchButton;

    public final CardView searchCard;

    public final LinearLayout searchContainer;

    /**
     * In ActivityStoreDetailNearbyBindingImpl this is the root view, slot 0.
     */
    public final RelativeLayout mainLayout;

    public final LinearLayout toolbarLayout;

    public final AppCompatTextView addressText;

    public final AppCompatTextView openTime1Text;

    public final AppCompatTextView medicineNamesText;

    /**
     * Found by id at slot 10. It is not among the four views that executeBindings writes, so its
     * text comes from the layout or the screen's code.
     */
    public final AppCompatTextView searchTitleText;

    public final AppCompatTextView storeNameText;

    public final AppCompatTextView openTime2Text;

    /**
     * Read in executeBindings. A null store leaves the four store text views empty.
     */
    protected StoreZERO store;

    /**
     * Seven LinearLayout and seven AppCompatTextView parameters share types. Their order is
     * checked only by position against the subclass call.
     */
    protected ActivityStoreDetailNearbyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , AdView adView
            , LinearLayout detailLayout
            , FrameLayout directionHolder
            , FrameLayout frameHolder
            , ImageView imgBack
            , ImageView imgDirection
            , LinearLayout callLayout
            , LinearLayout searchImageHolder
            , LinearLayout searchHolder
            , LinearLayout mapHolder
            , AppCompatTextView medicineText
            , RecyclerView medicineList
            , RecyclerView alternativeList
            , RelativeLayout mainHolder
            , ScrollView scrollView
            , ImageView searchButton
            , CardView searchCard
            , LinearLayout searchContainer
            , RelativeLayout mainLayout
            , LinearLayout toolbarLayout
            , AppCompatTextView addressText
            , AppCompatTextView openTime1Text
            , AppCompatTextView medicineNamesText
            , AppCompatTextView searchTitleText
            , AppCompatTextView storeNameText
            , AppCompatTextView openTime2Text
    ) {
        // The subclass passes 0 as the local field count, so this binding observes no objects.
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.detailLayout = detailLayout;
        this.directionHolder = directionHolder;
        this.frameHolder = frameHolder;
        this.imgBack = imgBack;
        this.imgDirection = imgDirection;
        this.callLayout = callLayout;
        this.searchImageHolder = searchImageHolder;
        this.searchHolder = searchHolder;
        this.mapHolder = mapHolder;
        this.medicineText = medicineText;
        this.medicineList = medicineList;
        this.alternativeList = alternativeList;
        this.mainHolder = mainHolder;
        this.scrollView = scrollView;
        this.searchButton = searchButton;
        this.searchCard = searchCard;
        this.searchContainer = searchContainer;
        this.mainLayout = mainLayout;
        this.toolbarLayout = toolbarLayout;
        this.addressText = addressText;
        this.openTime1Text = openTime1Text;
        this.medicineNamesText = medicineNamesText;
        this.searchTitleText = searchTitleText;
        this.storeNameText = storeNameText;
        this.openTime2Text = openTime2Text;
    }

    /**
     * ActivityStoreDetailNearbyBindingImpl stores the value, sets its store bit and requests a rebind, so the texts
     * update on the next pass.
     */
    public abstract void setStore(StoreZERO store);
}
