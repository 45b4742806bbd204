/*
 * Holds typed, final references to the reminder list screen's add button, image, list and a
 * layout. A subclass finds the four views and passes them once through the protected constructor,
 * which forwards the root and field count to ViewDataBinding.
 */
package com.cyvitix.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Same shape as ReminderListBaseBinding. The fields are final and set once by a subclass
 * constructor.
 */
public abstract class ActivityReminderListBinding extends ViewDataBinding {

    // views
    public final androidx.appcompat.widget.AppCompatImageView plusButton;
    public final android.widget.ImageView imageView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.RelativeLayout rootLayout;

    protected ActivityReminderListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatImageView plusButton
        , android.widget.ImageView imageView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.RelativeLayout rootLayout
    ) {
        // Runs before any field is assigned, as Java requires for the super call; the four fields
        // are written right after it.
        super(bindingComponent, root, localFieldCount);
        this.plusButton = plusButton;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }

}
