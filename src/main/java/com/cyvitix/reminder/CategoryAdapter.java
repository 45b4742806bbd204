/*
 * Renders a list of TimeSlotItem entries as cards whose colors show each item's selected flag.
 * RecyclerView asks onCreateViewHolder for a card inflated from cell_reminder_category.
 * onBindViewHolder then casts it to CategoryViewHolder, and bindCategory fills in the label and
 * colors from the item at that position. The item list is shared by reference with whoever built
 * the adapter, so a flag changed there only shows once the adapter is told to rebind.
 */
package com.cyvitix.reminder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitix.R;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * Held by reference, not copied; getItemCount and bindCategory read it directly on every call.
     */
    List<TimeSlotItem> items;

    public CategoryAdapter(Context context, List<TimeSlotItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCategoryViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createCategoryViewHolder is the only source of holders for this
        // adapter.
        bindCategory((CategoryViewHolder) holder, position);
    }

    public void bindCategory(CategoryViewHolder viewHolder,final int position) {
        viewHolder.nameText.setText(items.get(position).getLabel());

        boolean selected = items.get(position).isSelected();

        // Both branches set the background and the text color, so a recycled card that was
        // selected before never keeps stale colors.
        if (selected) {
            viewHolder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            viewHolder.nameText.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            viewHolder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.white));
            viewHolder.nameText.setTextColor(context.getResources().getColor(R.color.commun_text_color));
        }
    }

    public CategoryViewHolder createCategoryViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        CategoryViewHolder holder = new CategoryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_reminder_category, viewGroup, false));
        return holder;
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        MaterialCardView cardView;
        AppCompatTextView nameText;
        public CategoryViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.crdCard);
            nameText = itemView.findViewById(R.id.txtCategoryName);
        }
    }
}
