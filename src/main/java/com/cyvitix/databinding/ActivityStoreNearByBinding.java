/*
 * Holds the store list screen's six view references and the StoreNearByAdapter variable.
 * ActivityStoreNearByBindingImpl supplies the views from its mapped array and implements
 * setAdapter. The adapter given there reaches the RecyclerView only when the next binding pass
 * runs.
 */
package com.cyvitix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitix.adapter.StoreNearByAdapter;
import com.google.android.gms.ads.AdView;

/**
 * View references for the store list, plus the adapter variable that feeds the list.
 */
public abstract class ActivityStoreNearByBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final AppCompatEditText searchEdit;

  @NonNull
  public final ImageView imageHome;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayout toolbarLayout;

  /**
   * Set only through setAdapter and read when bindings run.
   */
  protected StoreNearByAdapter mAdapter;

  /**
   * The subclass passes 0 as the local field count, so no observable objects are tracked.
   */
  protected ActivityStoreNearByBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AdView adView, AppCompatEditText searchEdit, ImageView imageHome, RecyclerView recycler,
      ImageView searchIcon, LinearLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.searchEdit = searchEdit;
    this.imageHome = imageHome;
    // The RecyclerView that receives mAdapter in the subclass's executeBindings. Nothing else on
    // it is set by the binding.
    this.recycler = recycler;
    this.searchIcon = searchIcon;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Null is accepted. Binding null clears the list's adapter on the next rebind.
   */
  public abstract void setAdapter(@Nullable StoreNearByAdapter adapter);
}
