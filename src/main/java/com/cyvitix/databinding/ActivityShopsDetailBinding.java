/*
 * Base for the shop search screen's binding. It holds final references to the ad, search field,
 * home image, list, toolbar layout and search button, plus a mutable adapter. A subclass passes
 * the views once through the constructor. Afterwards the adapter is supplied through setAdapter
 * and applied to the list when bindings run.
 */
package com.cyvitix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitix.adapter.StoreNearByAdapter;
import com.google.android.gms.ads.AdView;

/**
 * Base for search-screen bindings. It holds the views and the adapter, and subclasses decide how
 * setAdapter reaches the list.
 */
public abstract class ActivityShopsDetailBinding extends ViewDataBinding {

    public final AdView adView;

    public final AppCompatEditText searchEditText;

    public final ImageView imgHome;

    /**
     * The list that receives the adapter when a subclass binds it.
     */
    public final RecyclerView recyclerView;

    public final LinearLayout toolbarLayout;

    public final ImageView searchButton;

    /**
     * Protected so a subclass can read it in executeBindings. It is written through setAdapter.
     */
    protected StoreNearByAdapter adapter;

    /**
     * The adapter is not a constructor parameter, so it stays null until setAdapter runs.
     */
    protected ActivityShopsDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , AdView adView
            , AppCompatEditText searchEditText
            , ImageView imgHome
            , RecyclerView recyclerView
            , LinearLayout toolbarLayout
            , ImageView searchButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.searchEditText = searchEditText;
        this.imgHome = imgHome;
        this.recyclerView = recyclerView;
        this.toolbarLayout = toolbarLayout;
        this.searchButton = searchButton;
    }

    /**
     * ActivityShopsDetailBindingImpl stores the value, marks it dirty and requests a rebind, so the list sees it
     * on the next pass.
     */
    public abstract void setAdapter(StoreNearByAdapter adapter);
}
