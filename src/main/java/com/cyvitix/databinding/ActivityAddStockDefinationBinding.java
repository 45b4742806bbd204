/*
 * Declares the eighteen views of the add-schedule layout as public final fields of an abstract
 * ViewDataBinding. ActivityAddStockDefinationBindingImpl finds those views and hands them to the
 * single constructor. Fields and parameters run in the same alphabetical order, and the subclass's
 * casts follow that order rather than its slot numbers.
 */
package com.cyvitix.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the add-schedule layout. Fields the screen uses keep its names: crdLogin is
 * the save card, edTabletName the stock, edQuantiti the day count, edTablateName the start date,
 * edInstruction the end date, recMedList the repeat choices and recSecondary the time slots.
 */
public abstract class ActivityAddStockDefinationBinding extends ViewDataBinding {

    // views
    public final com.google.android.material.card.MaterialCardView crdEndDate;
    public final com.google.android.material.card.MaterialCardView crdLogin;
    public final com.google.android.material.card.MaterialCardView crdStartDate;
    /**
     * crdTabletNameHolder, crdStartDate and crdEndDate are filled from ids with the same names,
     * while crdLogin is filled from a differently named id.
     */
    public final com.google.android.material.card.MaterialCardView crdTabletNameHolder;
    public final androidx.appcompat.widget.AppCompatEditText edInstruction;
    public final androidx.appcompat.widget.AppCompatEditText edQuantiti;
    public final androidx.appcompat.widget.AppCompatEditText edTablateName;
    public final androidx.appcompat.widget.AppCompatEditText edTabletName;
    public final android.widget.ImageView imgToolbar;
    public final androidx.recyclerview.widget.RecyclerView recMedList;
    public final androidx.recyclerview.widget.RecyclerView recSecondary;
    public final android.widget.RelativeLayout relCategoryHolder;
    public final android.widget.RelativeLayout relToolbar;
    public final androidx.appcompat.widget.AppCompatTextView txtEndDate;
    public final androidx.appcompat.widget.AppCompatTextView txtStartDate;
    /**
     * txtTimeTitle, txtTitle and txtTypeHolder are also filled from ids with the same names,
     * unlike the four edit fields.
     */
    public final androidx.appcompat.widget.AppCompatTextView txtTimeTitle;
    public final androidx.appcompat.widget.AppCompatTextView txtTitle;
    public final androidx.appcompat.widget.AppCompatTextView txtTypeHolder;

    /**
     * Four MaterialCardView, four AppCompatEditText, two RecyclerView, two RelativeLayout and five
     * AppCompatTextView parameters sit side by side by type. A swapped pair of the same type still
     * compiles and binds the wrong views.
     */
    protected ActivityAddStockDefinationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.google.android.material.card.MaterialCardView crdEndDate
        , com.google.android.material.card.MaterialCardView crdLogin
        , com.google.android.material.card.MaterialCardView crdStartDate
        , com.google.android.material.card.MaterialCardView crdTabletNameHolder
        , androidx.appcompat.widget.AppCompatEditText edInstruction
        , androidx.appcompat.widget.AppCompatEditText edQuantiti
        , androidx.appcompat.widget.AppCompatEditText edTablateName
        , androidx.appcompat.widget.AppCompatEditText edTabletName
        , android.widget.ImageView imgToolbar
        , androidx.recyclerview.widget.RecyclerView recMedList
        , androidx.recyclerview.widget.RecyclerView recSecondary
        , android.widget.RelativeLayout relCategoryHolder
        , android.widget.RelativeLayout relToolbar
        , androidx.appcompat.widget.AppCompatTextView txtEndDate
        , androidx.appcompat.widget.AppCompatTextView txtStartDate
        , androidx.appcompat.widget.AppCompatTextView txtTimeTitle
        , androidx.appcompat.widget.AppCompatTextView txtTitle
        , androidx.appcompat.widget.AppCompatTextView txtTypeHolder
    ) {
        // Java requires this super call before the field assignments. It passes localFieldCount on
        // to the base class, and the Impl gives 0.
        super(bindingComponent, root, localFieldCount);
        this.crdEndDate = crdEndDate;
        this.crdLogin = crdLogin;
        this.crdStartDate = crdStartDate;
        this.crdTabletNameHolder = crdTabletNameHolder;
        this.edInstruction = edInstruction;
        this.edQuantiti = edQuantiti;
        this.edTablateName = edTablateName;
        this.edTabletName = edTabletName;
        this.imgToolbar = imgToolbar;
        this.recMedList = recMedList;
        this.recSecondary = recSecondary;
        this.relCategoryHolder = relCategoryHolder;
        this.relToolbar = relToolbar;
        this.txtEndDate = txtEndDate;
        this.txtStartDate = txtStartDate;
        this.txtTimeTitle = txtTimeTitle;
        this.txtTitle = txtTitle;
        this.txtTypeHolder = txtTypeHolder;
    }

}
