/*
 * Lists saved reminders as one card per ReminderItem, showing the dose, name, day count and total
 * stock. Each card also lays out that reminder's time slots from the database in a table, three
 * per row. Every bind runs a query through the adapter's own ReminderDatabase, fills the shared
 * slots list and builds TableRows by hand inside the card's TableLayout. Delete taps go to the
 * OnDeleteClickListener with the position captured at bind time; the listener owns the actual
 * removal and refresh.
 */
package com.cyvitix.reminder;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitix.R;

import java.util.ArrayList;
import java.util.List;

public class ReminderAdapter extends RecyclerView.Adapter {

    Context context;
    List<ReminderItem> reminders;
    OnDeleteClickListener listener;

    /**
     * Scratch list reused by every populateTimeSlots call; it is cleared at the start of each
     * call, so it only holds the slots of the card bound most recently.
     */
    List<TimeSlotItem> slots = new ArrayList<>();
    ReminderDatabase database;

    public ReminderAdapter(Context context, List<ReminderItem> reminders, OnDeleteClickListener listener) {
        this.context = context;
        this.reminders = reminders;
        this.listener = listener;
        database = new ReminderDatabase(context);
    }

    private void handleDelete(int position, View view){
        // The adapter deletes nothing itself; the listener decides what the position means.
        listener.onDeleteClick(position);
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(int position);
    }

    @Override
    public int getItemCount() {
        return reminders.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createReminderViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createReminderViewHolder is the only source of holders here.
        bindReminder((ReminderViewHolder) holder, position);
    }

    public void bindReminder(ReminderViewHolder viewHolder,final int position) {
        ReminderItem reminderItem = reminders.get(position);

        String qty = reminderItem.getQtyPerDose();
        String qtyType = reminderItem.getQtyType();

        // e.g. qty "2" and qtyType "Tablet" show "2 Tablet".
        viewHolder.stockText.setText(qty+ " " + qtyType);

        String remindName = reminderItem.getTabletName();
        viewHolder.reminderNameText.setText(remindName+"");

        String howManyDays = reminderItem.getHowManyDays();
        // e.g. "5" shows "For 5 Days".
        viewHolder.endDateText.setText("For " + howManyDays + " Days");

        String totQty = reminderItem.getTotTablet();
        viewHolder.totalStockText.setText(totQty+"");

        String timeSlotId = reminderItem.getTimeSlotId();

        // Queries the time-slot table on every bind, so scrolling runs one query per card shown.
        populateTimeSlots(timeSlotId, viewHolder, viewHolder.slotTable);

        // position is captured when the card is bound, and it is what the listener receives.
        viewHolder.deleteButton.setOnClickListener(v -> handleDelete(position, v));
    }

    public void populateTimeSlots(String slotId, ReminderViewHolder viewHolder, TableLayout tableLayout){
        slots.clear();
        String label = "";
        Cursor res = database.queryTimeSlots(slotId);

        // When no rows match, slots stays empty, which yields an empty label and no table rows.
        if (res.getCount() != 0) {
            while (res.moveToNext()) {
                String timeSlotId =  res.getString(res.getColumnIndex("timeSlotId"));
                String timeSlot =  res.getString(res.getColumnIndex("timeSlot"));

                // Slots are built unselected; only the label is used for display here.
                TimeSlotItem slot = new TimeSlotItem(timeSlot, timeSlotId+"", false);
                slots.add(slot);

            }
        }
        res.close();
        // Each label is preceded by two spaces; e.g. labels A and B give "  A  B".
        for (int i = 0; i < slots.size(); i++){
            label = label + "  " + slots.get(i).getLabel() ;
        }

        // Clearing first matters because a recycled card still holds the rows of the reminder it
        // showed before.
        tableLayout.removeAllViews();
        TableRow tableRow = new TableRow(context);
        int count = 0;
        int currentNo = 0;
        for (int i = 0; i < slots.size(); i++){
            count++;
            currentNo++;
            tableRow.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT));
            TextView textView = new TextView(context);
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);

            textView.setText(slots.get(i).getLabel());
            textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            tableRow.addView(textView);

            // A full row of three is added and a fresh row started. The other branches all reduce
            // to one rule: add the unfinished row when the last slot is reached. For 5 slots, slot
            // 3 closes the first row and slot 5 (currentNo == size) closes a row of two. For 6
            // slots, the second row closes via count == 3 and no empty row follows.
            if (count == 3) {
                tableLayout.addView(tableRow);
                tableRow = new TableRow(context);
                count = 0;
            } else if (currentNo == 2){
                if (currentNo == slots.size()){
                    tableLayout.addView(tableRow);
                    tableRow = new TableRow(context);
                    currentNo = 0;
                }
            }else if (currentNo == 5){
                if (currentNo == slots.size()){
                    tableLayout.addView(tableRow);
                    tableRow = new TableRow(context);
                }
            }else if (currentNo == 8){
                if (currentNo == slots.size()){
                    tableLayout.addView(tableRow);
                    tableRow = new TableRow(context);
                }
            }else if (currentNo == 11){
                if (currentNo == slots.size()){
                    tableLayout.addView(tableRow);
                    tableRow = new TableRow(context);
                }
            }else {
                if (currentNo == slots.size()){
                    tableLayout.addView(tableRow);
                    tableRow = new TableRow(context);
                }
            }

        }

        // The space-joined labels go into remainingDaysText, so the same slots appear both as text
        // and in the table.
        viewHolder.remainingDaysText.setText(label);
    }

    public ReminderViewHolder createReminderViewHolder(ViewGroup viewGroup, int viewType) {
        ReminderViewHolder holder = new ReminderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_new_reminder, viewGroup, false));
        return holder;
    }

    class ReminderViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView totalStockText, endDateText, stockText, remainingDaysText, reminderNameText;
        ImageView deleteButton;
        TableLayout slotTable;
        public ReminderViewHolder(View itemView) {
            super(itemView);
            totalStockText = itemView.findViewById(R.id.txtTotTabInStock);
            endDateText = itemView.findViewById(R.id.txtEndDate);
            stockText = itemView.findViewById(R.id.txtTotStock);
            remainingDaysText = itemView.findViewById(R.id.txtToEnd);
            reminderNameText = itemView.findViewById(R.id.txtReminderName);
            deleteButton = itemView.findViewById(R.id.imgDelete);
            slotTable = itemView.findViewById(R.id.tableViewHolder);
        }
    }
}
