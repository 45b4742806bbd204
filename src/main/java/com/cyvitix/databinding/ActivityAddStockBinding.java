/*
 * Declares the views of the medicine form layout as public final fields of an abstract
 * ViewDataBinding. ActivityAddStockBindingImpl finds those views and passes them up through the
 * single constructor. Code that uses the binding reads the fields directly, and nothing in this
 * class changes them after construction.
 */
package com.cyvitix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.jaredrummler.materialspinner.MaterialSpinner;

/**
 * Holds direct references to the views of the medicine form. Every field is final and is set once
 * in the constructor.
 */
public abstract class ActivityAddStockBinding extends ViewDataBinding {
  /**
   * NonNull only records a promise. The constructor does not check for null, so a view absent from
   * the layout would leave null in its field.
   */
  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final MaterialCardView thirdCard;

  @NonNull
  public final MaterialCardView fourthCard;

  @NonNull
  public final MaterialCardView fifthCard;

  @NonNull
  public final AppCompatEditText nameEdit;

  @NonNull
  public final AppCompatEditText phoneEdit;

  @NonNull
  public final AppCompatEditText noteEdit;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * rightLayout and leftLayout share one type, so the compiler cannot catch their arguments being
   * swapped. The same holds for the two spinners and the two text views.
   */
  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final MaterialSpinner firstSpinner;

  @NonNull
  public final MaterialSpinner secondSpinner;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * The parameter order differs from the field order: leftLayout comes before firstSpinner and
   * secondSpinner. Callers must pass arguments in this parameter order.
   */
  protected ActivityAddStockBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView firstCard, MaterialCardView secondCard, MaterialCardView thirdCard,
      MaterialCardView fourthCard, MaterialCardView fifthCard, AppCompatEditText nameEdit,
      AppCompatEditText phoneEdit, AppCompatEditText noteEdit, ImageView imageView,
      RecyclerView recyclerView, RelativeLayout rightLayout, RelativeLayout leftLayout,
      MaterialSpinner firstSpinner, MaterialSpinner secondSpinner, AppCompatTextView titleText,
      AppCompatTextView subtitleText) {
    // _localFieldCount goes to the base class as the number of observable fields it tracks. The
    // Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.fourthCard = fourthCard;
    this.fifthCard = fifthCard;
    this.nameEdit = nameEdit;
    this.phoneEdit = phoneEdit;
    this.noteEdit = noteEdit;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    // Fields are assigned by name, so the different parameter order does not mix them up.
    this.rightLayout = rightLayout;
    this.firstSpinner = firstSpinner;
    this.secondSpinner = secondSpinner;
    this.leftLayout = leftLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
