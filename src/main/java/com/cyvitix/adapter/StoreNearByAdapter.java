/*
 * Shows nearby stores in a RecyclerView and asks for the next page when the last row is bound.
 * Binding the final position calls the load-more listener once. A loading flag blocks repeat calls
 * until addStores appends the page, and setHasMore(false) stops further requests. Each row is a
 * data-bound cell holding one StoreZERO.
 */
package com.cyvitix.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitix.R;
import com.cyvitix.databinding.CellStoreNearByBinding;
import com.cyvitix.model.StoreZERO;

import java.util.List;

public class StoreNearByAdapter extends RecyclerView.Adapter {
    List<StoreZERO> stores;
    Context context;
    OnLoadMoreListener loadMoreListener;
    /**
     * Set when a page is requested and cleared only by addStores, so at most one request is
     * outstanding at a time.
     */
    boolean loading = false;
    RecyclerView recyclerView;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    boolean hasMore = true;

    public StoreNearByAdapter(
        List<StoreZERO> stores,
        Context context,
        RecyclerView recyclerView
    ) {
        this.stores = stores;
        this.context = context;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createStoreViewHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindStore((StoreViewHolder) holder, position);
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void bindStore(StoreViewHolder holder, int position) {
        // With 20 stores, binding position 19 triggers one load. Binding 19 again while loading is
        // true does nothing, and after addStores brings the count to 40 the trigger moves to 39.
        if (position >= getItemCount() - 1 && hasMore && !loading && loadMoreListener != null) {
            //bottom of list!
            loading = true;
            loadMoreListener.onLoadMore();
        }
        holder.bind(stores.get(position));
    }

    public void addStores(List<StoreZERO> stores) {
        // Appends to the same list object given to the constructor, so the caller's list grows
        // too.
        this.stores.addAll(stores);
        notifyDataSetChanged();
        Log.e("addAll<><><>", "notifyDataChanged: " + this.stores.size());
        // Cleared even when an empty page arrives, so the next bind of the last row asks again
        // unless hasMore was set to false.
        loading = false;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public class StoreViewHolder extends RecyclerView.ViewHolder {
        public CellStoreNearByBinding binding;

        public StoreViewHolder(CellStoreNearByBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Object obj) {
            binding.setVariable(1, obj);
            binding.executePendingBindings();
        }
    }

    public StoreViewHolder createStoreViewHolder(ViewGroup parent, int viewType) {
        CellStoreNearByBinding binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.getContext()),
            R.layout.cell_store_near_by, parent, false);
        return new StoreViewHolder(binding);
    }
}
