/*
 * Exposes the reminder detail screen's views as public final fields, so screen code can fill in a
 * reminder's details by field name. A subclass finds the views and calls the protected
 * constructor. The constructor passes the root and field count to ViewDataBinding and then stores
 * each view once. Most details come as a value field and a title field, such as startDateText and
 * startDateTitleText. The class holds no state beyond these references.
 */
package com.cyvitix.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the reminder detail views: a value and a title text for stock, type, days, start date, end
 * date and daily repeat.
 */
public abstract class ActivityReminderDetailBinding extends ViewDataBinding {

    // views
    public final android.widget.ImageView imageView;
    /**
     * Taken from the constructor argument, not from root, so it may be a child of the layout root
     * rather than the root itself.
     */
    public final android.widget.RelativeLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatTextView endDateText;
    public final androidx.appcompat.widget.AppCompatTextView endDateTitleText;
    public final androidx.appcompat.widget.AppCompatTextView howManyDaysText;
    public final androidx.appcompat.widget.AppCompatTextView howManyDaysTitleText;
    /**
     * The medicine type pair is medTypeText and medTypeDetailText, so it does not follow the
     * Text/TitleText naming of the other pairs.
     */
    public final androidx.appcompat.widget.AppCompatTextView medTypeText;
    public final androidx.appcompat.widget.AppCompatTextView medTypeDetailText;
    /**
     * reminderNameText and titleText are separate fields, each set from its own argument, so the
     * two views can be written independently.
     */
    public final androidx.appcompat.widget.AppCompatTextView reminderNameText;
    public final androidx.appcompat.widget.AppCompatTextView repeatInDayText;
    public final androidx.appcompat.widget.AppCompatTextView repeatInDayTitleText;
    public final androidx.appcompat.widget.AppCompatTextView startDateText;
    public final androidx.appcompat.widget.AppCompatTextView startDateTitleText;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView totStockText;
    public final androidx.appcompat.widget.AppCompatTextView totStockTitleText;

    /**
     * localFieldCount is handed unchanged to ViewDataBinding; a subclass with no observed fields
     * passes 0.
     */
    protected ActivityReminderDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView imageView
        , android.widget.RelativeLayout rootLayout
        , androidx.appcompat.widget.AppCompatTextView endDateText
        , androidx.appcompat.widget.AppCompatTextView endDateTitleText
        , androidx.appcompat.widget.AppCompatTextView howManyDaysText
        , androidx.appcompat.widget.AppCompatTextView howManyDaysTitleText
        , androidx.appcompat.widget.AppCompatTextView medTypeText
        , androidx.appcompat.widget.AppCompatTextView medTypeDetailText
        , androidx.appcompat.widget.AppCompatTextView reminderNameText
        , androidx.appcompat.widget.AppCompatTextView repeatInDayText
        , androidx.appcompat.widget.AppCompatTextView repeatInDayTitleText
        , androidx.appcompat.widget.AppCompatTextView startDateText
        , androidx.appcompat.widget.AppCompatTextView startDateTitleText
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView totStockText
        , androidx.appcompat.widget.AppCompatTextView totStockTitleText
    ) {
        // Every parameter after the first two is an AppCompatTextView. A subclass that swaps two
        // of them still compiles and shows text in the wrong field.
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.endDateText = endDateText;
        this.endDateTitleText = endDateTitleText;
        this.howManyDaysText = howManyDaysText;
        this.howManyDaysTitleText = howManyDaysTitleText;
        this.medTypeText = medTypeText;
        this.medTypeDetailText = medTypeDetailText;
        this.reminderNameText = reminderNameText;
        this.repeatInDayText = repeatInDayText;
        this.repeatInDayTitleText = repeatInDayTitleText;
        this.startDateText = startDateText;
        this.startDateTitleText = startDateTitleText;
        this.titleText = titleText;
        this.totStockText = totStockText;
        this.totStockTitleText = totStockTitleText;
    }

}
