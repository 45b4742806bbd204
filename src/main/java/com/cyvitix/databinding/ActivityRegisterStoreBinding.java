/*
 * Gives the store registration screen typed, final handles to nineteen of its views, so screen
 * code reads fields instead of looking views up by id. A subclass finds the views and passes them
 * to the protected constructor. The constructor hands the root and field count to ViewDataBinding,
 * then copies each view into its field, and the references never change after that. The class
 * declares no variables and no abstract methods, so all binding behaviour comes from the subclass.
 */
package com.cyvitix.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the store registration views: three buttons, four cards, three input fields, their headers
 * and an ad view. All are final and set once.
 */
public abstract class ActivityRegisterStoreBinding extends ViewDataBinding {

    // views
    public final com.google.android.gms.ads.AdView adView;
    /**
     * noButton, registerButton and yesButton all have the Button type, so only their position in
     * the constructor keeps them apart.
     */
    public final android.widget.Button noButton;
    public final android.widget.Button registerButton;
    public final android.widget.Button yesButton;
    /**
     * The four CardView fields, mapCard through storeCard, are filled from four same-typed
     * parameters in this order.
     */
    public final androidx.cardview.widget.CardView mapCard;
    public final androidx.cardview.widget.CardView mobileCard;
    public final androidx.cardview.widget.CardView messageCard;
    public final androidx.cardview.widget.CardView storeCard;
    public final androidx.appcompat.widget.AppCompatEditText messageEdit;
    public final androidx.appcompat.widget.AppCompatEditText mobileEdit;
    /**
     * searchText is an AppCompatTextView placed between edit fields; code that reads typed input
     * should not cast it to AppCompatEditText.
     */
    public final androidx.appcompat.widget.AppCompatTextView searchText;
    public final androidx.appcompat.widget.AppCompatEditText storeNameEdit;
    public final android.widget.ImageView imageHome;
    public final android.widget.LinearLayout headerLayout;
    public final android.widget.RelativeLayout buttonHolderLayout;
    public final android.widget.ScrollView scrollView;
    /**
     * Filled from the constructor argument in this position, not from root, so it can be a
     * different view from the layout root.
     */
    public final android.widget.RelativeLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatTextView agreeText;
    public final androidx.appcompat.widget.AppCompatTextView storeLocationTitleText;

    /**
     * localFieldCount goes unchanged to ViewDataBinding, which uses it to size its tracking of
     * observed fields; a subclass that observes nothing passes 0.
     */
    protected ActivityRegisterStoreBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.google.android.gms.ads.AdView adView
        , android.widget.Button noButton
        , android.widget.Button registerButton
        , android.widget.Button yesButton
        , androidx.cardview.widget.CardView mapCard
        , androidx.cardview.widget.CardView mobileCard
        , androidx.cardview.widget.CardView messageCard
        , androidx.cardview.widget.CardView storeCard
        , androidx.appcompat.widget.AppCompatEditText messageEdit
        , androidx.appcompat.widget.AppCompatEditText mobileEdit
        , androidx.appcompat.widget.AppCompatTextView searchText
        , androidx.appcompat.widget.AppCompatEditText storeNameEdit
        , android.widget.ImageView imageHome
        , android.widget.LinearLayout headerLayout
        , android.widget.RelativeLayout buttonHolderLayout
        , android.widget.ScrollView scrollView
        , android.widget.RelativeLayout rootLayout
        , androidx.appcompat.widget.AppCompatTextView agreeText
        , androidx.appcompat.widget.AppCompatTextView storeLocationTitleText
    ) {
        // Subclasses rely on parameter order. Swapping two same-typed parameters, such as noButton
        // and yesButton, still compiles but puts each view in the other's field.
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.noButton = noButton;
        this.registerButton = registerButton;
        this.yesButton = yesButton;
        this.mapCard = mapCard;
        this.mobileCard = mobileCard;
        this.messageCard = messageCard;
        this.storeCard = storeCard;
        this.messageEdit = messageEdit;
        this.mobileEdit = mobileEdit;
        this.searchText = searchText;
        this.storeNameEdit = storeNameEdit;
        this.imageHome = imageHome;
        this.headerLayout = headerLayout;
        this.buttonHolderLayout = buttonHolderLayout;
        this.scrollView = scrollView;
        this.rootLayout = rootLayout;
        this.agreeText = agreeText;
        this.storeLocationTitleText = storeLocationTitleText;
    }

}
