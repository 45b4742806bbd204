/*
 * Declares the view fields of the store detail screen's binding, along with the store whose name,
 * address and two opening times fill four of its text views. ActivityStoreBindingImpl maps the
 * inflated views into an array, picks each one out by slot and passes it to this constructor. The
 * constructor only stores those references and registers the included search layout binding, so
 * that binding is invalidated and refreshed together with this one. setStore is left to the
 * subclass, which records the store, marks it dirty and schedules the pass that writes the texts.
 */
package com.cyvitix.databinding;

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

import com.cyvitix.model.StoreZERO;
import com.google.android.gms.ads.AdView;

/**
 * Base for the store detail screen. It holds its views, the included search layout binding and the
 * store shown.
 */
public abstract class ActivityStoreBinding extends ViewDataBinding {

    /**
     * Taken from slot 24, the last slot of the subclass's bindings array, where it is found by its
     * view id.
     */
    public final AdView adView;

    public final LinearLayout detailLayout;

    public final FrameLayout directionHolder;

    public final FrameLayout frameHolder;

    public final ImageView imgBack;

    public final ImageView imgDirection;

    /**
     * A binding of an included layout rather than a view. ActivityStoreBindingImpl forwards
     * invalidation, pending checks and execution to it.
     */
    public final CellSearchLayoutBinding searchLayout;

    public final LinearLayout callLayout;

    public final LinearLayout mapHolderMain;

    public final LinearLayout mapHolder;

    /**
     * A ListView. The list screen's base has a RecyclerView under the same name, so code that sets
     * adapters cannot be shared between the two.
     */
    public final ListView medicineList;

    public final AppCompatTextView medicineText;

    public final ListView alternativeList;

    /**
     * Taken from slot 2, the view that holds the included search layout. It is found by tag rather
     * than by id.
     */
    public final RelativeLayout toolbarRelative;

    public final LinearLayout toolbarLayout;

    public final ScrollView scrollView;

    public final ImageView searchButton;

    public final CardView searchCard;

    public final LinearLayout searchContainer;

    /**
     * addressText, openTime1Text, storeNameText and openTime2Text are the only views whose content
     * executeBindings writes. Every other field is a plain reference for the screen's own code.
     */
    public final AppCompatTextView addressText;

    public final AppCompatTextView openTime1Text;

    /**
     * Found by id at slot 17 and never written by the binding, unlike the four store text views
     * around it.
     */
    public final AppCompatTextView medicineNamesText;

    public final AppCompatTextView storeNameText;

    public final AppCompatTextView openTime2Text;

    /**
     * Read in executeBindings. A null store leaves the four store text views empty.
     */
    protected StoreZERO store;

    /**
     * Views arrive by position from the subclass's bindings array. Several share a type, so a
     * swapped argument still compiles.
     */
    protected ActivityStoreBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , AdView adView
            , LinearLayout detailLayout
            , FrameLayout directionHolder
            , FrameLayout frameHolder
            , ImageView imgBack
            , ImageView imgDirection
            , CellSearchLayoutBinding searchLayout
            , LinearLayout callLayout
            , LinearLayout mapHolderMain
            , LinearLayout mapHolder
            , ListView medicineList
            , AppCompatTextView medicineText
            , ListView alternativeList
            , RelativeLayout toolbarRelative
            , LinearLayout toolbarLayout
            , ScrollView scrollView
            , ImageView searchButton
            , CardView searchCard
            , LinearLayout searchContainer
            , AppCompatTextView addressText
            , AppCompatTextView openTime1Text
            , AppCompatTextView medicineNamesText
            , AppCompatTextView storeNameText
            , AppCompatTextView openTime2Text
    ) {
        // The subclass passes 1 as the local field count.
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.detailLayout = detailLayout;
        this.directionHolder = directionHolder;
        this.frameHolder = frameHolder;
        this.imgBack = imgBack;
        this.imgDirection = imgDirection;
        this.searchLayout = searchLayout;
        // Must follow the assignment above, since it registers the field's value as an included
        // binding of this one.
        setContainedBinding(this.searchLayout);
        this.callLayout = callLayout;
        this.mapHolderMain = mapHolderMain;
        this.mapHolder = mapHolder;
        this.medicineList = medicineList;
        this.medicineText = medicineText;
        this.alternativeList = alternativeList;
        this.toolbarRelative = toolbarRelative;
        this.toolbarLayout = toolbarLayout;
        this.scrollView = scrollView;
        this.searchButton = searchButton;
        this.searchCard = searchCard;
        this.searchContainer = searchContainer;
        this.addressText = addressText;
        this.openTime1Text = openTime1Text;
        this.medicineNamesText = medicineNamesText;
        this.storeNameText = storeNameText;
        this.openTime2Text = openTime2Text;
    }

    /**
     * The subclass stores the value, sets dirty bit 0x2 and schedules a rebind. The four texts
     * change only when that pass runs.
     */
    public abstract void setStore(StoreZERO store);
}
