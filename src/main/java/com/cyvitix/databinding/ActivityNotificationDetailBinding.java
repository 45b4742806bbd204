/*
 * Declares eleven views of the medicine detail layout as public final fields of an abstract
 * ViewDataBinding. ActivityNotificationDetailBindingImpl finds those views and passes them up
 * through the single constructor, and callers use the fields directly rather than searching the
 * view tree.
 */
package com.cyvitix.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds eleven views of the medicine detail layout. All are final and set once in the constructor.
 */
public abstract class ActivityNotificationDetailBinding extends ViewDataBinding {

    // views
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    /**
     * The three ImageView fields appear in the same top, middle, bottom order in both the fields
     * and the parameters.
     */
    public final android.widget.ImageView topImage;
    public final android.widget.ImageView middleImage;
    public final android.widget.ImageView bottomImage;
    /**
     * rootLayout holds whichever RelativeLayout the subclass passes; it need not be the layout
     * root.
     */
    public final android.widget.RelativeLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatTextView medicineNameText;
    public final androidx.appcompat.widget.AppCompatTextView qtyPerDoseText;
    public final androidx.appcompat.widget.AppCompatTextView descriptionText;
    public final androidx.appcompat.widget.AppCompatTextView tabNameText;
    /**
     * detailTitleText is the last parameter, so it receives the final argument of the subclass's
     * super call.
     */
    public final androidx.appcompat.widget.AppCompatTextView detailTitleText;

    protected ActivityNotificationDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        , android.widget.ImageView topImage
        , android.widget.ImageView middleImage
        , android.widget.ImageView bottomImage
        , android.widget.RelativeLayout rootLayout
        , androidx.appcompat.widget.AppCompatTextView medicineNameText
        , androidx.appcompat.widget.AppCompatTextView qtyPerDoseText
        , androidx.appcompat.widget.AppCompatTextView descriptionText
        , androidx.appcompat.widget.AppCompatTextView tabNameText
        , androidx.appcompat.widget.AppCompatTextView detailTitleText
    ) {
        // Parameter order is what subclasses rely on. Swapping two text view arguments still
        // compiles but fills each field with the other's view.
        super(bindingComponent, root, localFieldCount);
        // These are assignments only. No view is read or modified, so a null argument leaves its
        // field null without any error.
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.topImage = topImage;
        this.middleImage = middleImage;
        this.bottomImage = bottomImage;
        this.rootLayout = rootLayout;
        this.medicineNameText = medicineNameText;
        this.qtyPerDoseText = qtyPerDoseText;
        this.descriptionText = descriptionText;
        this.tabNameText = tabNameText;
        this.detailTitleText = detailTitleText;
    }

}
