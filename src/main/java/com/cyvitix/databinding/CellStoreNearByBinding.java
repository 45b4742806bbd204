/*
 * Abstract base binding for one store row. It holds four final text views for the address, the two
 * opening times and the store name, plus the mutable mStore that the subclass's setStore fills and
 * its binding pass reads.
 */
package com.cyvitix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvitix.model.StoreZERO;

/**
 * View references for one row of the store list (cell_store_near_by), plus the store it shows.
 */
public abstract class CellStoreNearByBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView addressText;

  @NonNull
  public final AppCompatTextView openTime1Text;

  @NonNull
  public final AppCompatTextView storeNameText;

  @NonNull
  public final AppCompatTextView openTime2Text;

  /**
   * Set only through setStore and read when bindings run.
   */
  protected StoreZERO mStore;

  /**
   * The arguments run address, open time 1, store name, open time 2; the subclass passes slots 2,
   * 3, 1 and 4 in that order.
   */
  protected CellStoreNearByBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView addressText, AppCompatTextView openTime1Text, AppCompatTextView storeNameText,
      AppCompatTextView openTime2Text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText = addressText;
    this.openTime1Text = openTime1Text;
    this.storeNameText = storeNameText;
    this.openTime2Text = openTime2Text;
  }

  public abstract void setStore(@Nullable StoreZERO store);
}
