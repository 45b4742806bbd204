/*
 * Maps the fifteen layouts that have bindings to their binding classes for the data binding
 * runtime. sLayoutIds pairs each root tag with an R.layout id, and getDataBinder checks the same
 * fifteen ids in an if-else chain to build the matching Impl. The runtime first turns a root
 * view's tag into a layout id with getLayoutId, then passes that id to getDataBinder, so a layout
 * added to one table must also be added to the other. The only state is the map, which the static
 * block loads once when the class initializes.
 */
package androidx.databinding;

import android.view.View;

import com.cyvitix.R;
import com.cyvitix.databinding.ActivityAddStockDefinationBindingImpl;
import com.cyvitix.databinding.ActivityNotificationDetailBindingImpl;
import com.cyvitix.databinding.ActivityAddStockBindingImpl;
import com.cyvitix.databinding.ActivitySliderBindingImpl;
import com.cyvitix.databinding.ActivityFeedBackBindingImpl;
import com.cyvitix.databinding.ActivityVideoBindingImpl;
import com.cyvitix.databinding.ActivityReminderListBindingImpl;
import com.cyvitix.databinding.ActivityShopsDetailBindingImpl;
import com.cyvitix.databinding.CellSearchLayoutBindingImpl;
import com.cyvitix.databinding.ActivityStoreBindingImpl;
import com.cyvitix.databinding.CellStoreNearByBindingImpl;
import com.cyvitix.databinding.ActivityStoreDetailNearbyBindingImpl;
import com.cyvitix.databinding.ActivityStoreNearByBindingImpl;
import com.cyvitix.databinding.ActivityRegisterStoreBindingImpl;
import com.cyvitix.databinding.ActivityTermsAndConditionsBindingImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Normally generated into the app by the data binding compiler. DataBindingUtil creates this
 * class by name and asks it for the binding of each layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The "layout/<name>_0" tag of each layout's root, to the layout id.
     */
    private static final Map<String, Integer> sLayoutIds = new HashMap<>();

    static {
        // Filled once when the class loads and never changed afterwards, so getLayoutId can read
        // it without a lock. Keys follow the pattern layout/<name>_0, and a tag spelled any other
        // way is not found.
        sLayoutIds.put("layout/activity_slider_0", R.layout.activity_slider);
        sLayoutIds.put("layout/activity_shops_detail_0", R.layout.activity_shops_detail);
        sLayoutIds.put("layout/activity_store_near_by_0", R.layout.activity_store_near_by);
        sLayoutIds.put("layout/activity_store_0", R.layout.activity_store);
        sLayoutIds.put("layout/cell_search_layout_0", R.layout.cell_search_layout);
        sLayoutIds.put("layout/activity_store_detail_nearby_0", R.layout.activity_store_detail_nearby);
        sLayoutIds.put("layout/activity_register_store_0", R.layout.activity_register_store);
        sLayoutIds.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
        sLayoutIds.put("layout/activity_terms_and_conditions_0", R.layout.activity_terms_and_conditions);
        sLayoutIds.put("layout/activity_video_0", R.layout.activity_video);
        sLayoutIds.put("layout/activity_reminder_list_0", R.layout.activity_reminder_list);
        sLayoutIds.put("layout/activity_notification_detail_0", R.layout.activity_notification_detail);
        sLayoutIds.put("layout/activity_add_stock_0", R.layout.activity_add_stock);
        sLayoutIds.put("layout/activity_add_stock_defination_0", R.layout.activity_add_stock_defination);
        // The order of the puts has no effect, because a HashMap lookup goes by key alone.
        sLayoutIds.put("layout/cell_store_near_by_0", R.layout.cell_store_near_by);
    }

    /**
     * Returns the binding for a layout with a single root. Each branch compares the id by value
     * and builds a new binding around view, so two calls with the same view give two separate
     * objects.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // R ids are not constants here, so no switch.
        if (layoutId == R.layout.activity_slider) {
            // Each Impl constructor walks view itself, so view must be the root inflated from the
            // matching layout. A view from another layout may fail one of the Impl's casts.
            return new ActivitySliderBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.activity_shops_detail) {
            return new ActivityShopsDetailBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.activity_store_near_by) {
            return new ActivityStoreNearByBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.activity_store) {
            return new ActivityStoreBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.cell_search_layout) {
            return new CellSearchLayoutBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.activity_store_detail_nearby) {
            return new ActivityStoreDetailNearbyBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.activity_register_store) {
            return new ActivityRegisterStoreBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.activity_feed_back) {
            return new ActivityFeedBackBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.activity_terms_and_conditions) {
            return new ActivityTermsAndConditionsBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.activity_video) {
            return new ActivityVideoBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.activity_reminder_list) {
            return new ActivityReminderListBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.activity_notification_detail) {
            return new ActivityNotificationDetailBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.activity_add_stock) {
            return new ActivityAddStockBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.activity_add_stock_defination) {
            return new ActivityAddStockDefinationBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.cell_store_near_by) {
            return new CellStoreNearByBindingImpl(bindingComponent, view);
        }
        // Reached for any id not in the chain, including the 0 that getLayoutId returns for an
        // unknown tag. Null tells the caller that this mapper has no binding for the id.
        return null;
    }

    /**
     * Only layouts with a merge root bind several views; none of these layouts has one.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Every layout id gives null here, whether or not it is in sLayoutIds.
        return null;
    }

    /**
     * "layout/activity_store_0" gives R.layout.activity_store; an unknown tag gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // The null check is needed because unboxing a missing entry straight to int would throw
        // NullPointerException.
        Integer layoutId = sLayoutIds.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * No code asks for variable names, so there is no table of them.
     */
    @Override
    public String convertBrIdToString(int id) {
        // Null for every id, known or unknown.
        return null;
    }
}
