/*
 * Abstract base binding for the search box. The edit text and the search button image are final
 * fields, set once from the subclass's slots after ViewDataBinding receives the component, root
 * and local field count.
 */
package com.cyvitix.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the search box included by the store detail screen (cell_search_layout).
 */
public abstract class CellSearchLayoutBinding extends ViewDataBinding {

    public final AppCompatEditText searchEditText;

    public final ImageView searchButton;

    protected CellSearchLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , AppCompatEditText searchEditText
            , ImageView searchButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.searchEditText = searchEditText;
        this.searchButton = searchButton;
    }
}
