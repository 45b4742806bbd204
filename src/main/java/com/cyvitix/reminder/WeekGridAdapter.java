/*
 * Fills a grid with a fixed 52 cells that reuse the cell_reminder_category card layout. Each cell
 * is drawn in the selected style, with a primary background and white text. RecyclerView creates
 * holders through createWeekCellViewHolder, and bindWeekCell only recolors them.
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

public class WeekGridAdapter extends RecyclerView.Adapter {

    Context context;
    List<String> labels;

    public WeekGridAdapter(Context context, List<String> labels) {
        this.context = context;
        this.labels = labels;
    }

    @Override
    public int getItemCount() {
        // The count is this constant rather than the size of labels, so the grid has 52 cells
        // whatever the list holds.
        return 52;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createWeekCellViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindWeekCell((WeekCellViewHolder) holder, position);
    }

    public void bindWeekCell(WeekCellViewHolder viewHolder,final int position) {
        // Every position gets the same colors; bind sets no text, so each cell shows whatever text
        // the layout defines.
        viewHolder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        viewHolder.textView.setTextColor(context.getResources().getColor(R.color.white));
    }

    public WeekCellViewHolder createWeekCellViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        WeekCellViewHolder holder = new WeekCellViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_reminder_category, viewGroup, false));
        return holder;
    }

    class WeekCellViewHolder extends RecyclerView.ViewHolder {
        MaterialCardView cardView;
        AppCompatTextView textView;
        public WeekCellViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.crdCard);
            textView = itemView.findViewById(R.id.txtCategoryName);
        }
    }
}
