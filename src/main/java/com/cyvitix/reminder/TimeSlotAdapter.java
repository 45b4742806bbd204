/*
 * Shows a list of TimeSlotItem labels as plain text cells, one per item, from cell_time_slots.
 * RecyclerView creates holders through createSlotViewHolder, and bindSlot sets the label for each
 * position; unlike CategoryAdapter, the selected flag is not drawn.
 */
package com.cyvitix.reminder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitix.R;

import java.util.List;

public class TimeSlotAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * Held by reference; changes made by the owner appear only after the adapter is notified.
     */
    List<TimeSlotItem> slots;

    public TimeSlotAdapter(Context context, List<TimeSlotItem> slots) {
        this.context = context;
        this.slots = slots;
    }

    @Override
    public int getItemCount() {
        return slots.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSlotViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSlot((SlotViewHolder) holder, position);
    }

    public void bindSlot(SlotViewHolder viewHolder,final int position) {
        viewHolder.nameText.setText(slots.get(position).getLabel());
    }

    public SlotViewHolder createSlotViewHolder(ViewGroup viewGroup, int viewType) {
        SlotViewHolder holder = new SlotViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_time_slots, viewGroup, false));
        return holder;
    }

    class SlotViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView nameText;
        public SlotViewHolder(View itemView) {
            super(itemView);
            // cell_time_slots must contain a view with id txtCategoryName, or nameText is null and
            // bindSlot throws a NullPointerException.
            nameText = itemView.findViewById(R.id.txtCategoryName);
        }
    }
}
