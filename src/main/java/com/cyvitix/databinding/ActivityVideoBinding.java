/*
 * Abstract base binding for a screen with a toolbar, search field, home image, back layout, list
 * and banner ad. Each view is a final public field assigned once in the protected constructor,
 * which first passes the component, root and local field count to ViewDataBinding.
 */
package com.cyvitix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

/**
 * View references for the reminder list screen. It has no variables.
 */
public abstract class ActivityVideoBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final AppCompatEditText searchEdit;

  @NonNull
  public final ImageView imageHome;

  @NonNull
  public final LinearLayout lenBackLayout;

  /**
   * The list the screen fills; this binding only holds the reference and sets no adapter.
   */
  @NonNull
  public final RecyclerView storeRecycler;

  @NonNull
  public final LinearLayout toolbarLayout;

  /**
   * Argument order (ad, search, home image, back layout, recycler, toolbar) must match the casts
   * used by callers.
   */
  protected ActivityVideoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AdView adView, AppCompatEditText searchEdit, ImageView imageHome,
      LinearLayout lenBackLayout, RecyclerView storeRecycler, LinearLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.searchEdit = searchEdit;
    this.imageHome = imageHome;
    this.lenBackLayout = lenBackLayout;
    this.storeRecycler = storeRecycler;
    this.toolbarLayout = toolbarLayout;
  }
}
