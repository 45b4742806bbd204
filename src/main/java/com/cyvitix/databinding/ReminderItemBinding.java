/*
 * Binding type for a reminder list row. It exposes the row's line image and its three text views:
 * reminder name, total stock and end date. A subclass finds those views and passes them to the
 * constructor.
 */
package com.cyvitix.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ReminderItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView lineImage;

  @NonNull
  public final AppCompatTextView endDate;

  @NonNull
  public final AppCompatTextView reminderName;

  @NonNull
  public final AppCompatTextView totalStock;

  protected ReminderItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView lineImage, AppCompatTextView endDate, AppCompatTextView reminderName,
      AppCompatTextView totalStock) {
    // The four views are final and set once, here.
    super(_bindingComponent, _root, _localFieldCount);
    this.lineImage = lineImage;
    this.endDate = endDate;
    this.reminderName = reminderName;
    this.totalStock = totalStock;
  }
}
