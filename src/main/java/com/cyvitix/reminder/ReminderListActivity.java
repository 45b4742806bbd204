/*
 * Lists every stored reminder and lets the user delete one or open AddStockActivity to add more.
 * onCreate sets up the binding and transitions. loadReminders then turns each row of
 * tableBasicInfo into a ReminderItem and attaches a ReminderAdapter whose delete callback leads to
 * deleteReminder. A delete cancels each alarm recorded for the tablet and removes its rows from
 * all three tables. It then drops the item from the in-memory list and refreshes the adapter. The
 * reminders list is shared with the adapter, so any change made here must be followed by a notify.
 */
package com.cyvitix.reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyvitix.R;
import com.cyvitix.databinding.ActivityReminderListBinding;

import java.util.ArrayList;
import java.util.List;

public class ReminderListActivity extends AppCompatActivity {

    ActivityReminderListBinding binding;
    /**
     * Stays null when loadReminders finds no rows, since it returns before creating the adapter.
     */
    ReminderAdapter reminderAdapter;

    private void onBackClick(View v){
        onBackPressed();
    }

    private void onAddClick(View v){
        startActivity(new Intent(ReminderListActivity.this, AddStockActivity.class));
    }

    private void deleteReminder(int position){
        ReminderDatabase database = new ReminderDatabase(ReminderListActivity.this);
        // The list position maps to a tabletId, and the database rows are found through that id.
        Cursor res = database.findByTabletId(reminders.get(position).getTabletId());
        if (res.getCount() == 0) {
            Log.e(logTag, "getAllRecordFromTableInfo: record is 0" );
        } else {
            while (res.moveToNext()) {

                String tabletid = res.getString(res.getColumnIndex("tabletId"));
                String tabletname = res.getString(res.getColumnIndex("tabletname"));
                String instructuin = res.getString(res.getColumnIndex("instructuin"));
                // Each alarm row for the tablet carries the intentId that serves as the
                // PendingIntent request code.
                Cursor dat = database.queryMillisecondsByTablet(tabletid);
                if (dat.getCount() != 0) {
                    while (dat.moveToNext()) {
                        String intentId = dat.getString(dat.getColumnIndex("intentId"));
                        // Also deletes the matching time-slot rows, so they are gone before
                        // deleteReminder runs.
                        cancelAlarm(instructuin, tabletname, intentId, database);

                    }
                }
                dat.close();

                // Removes the reminder and any remaining time-slot and alarm rows for this tablet.
                database.deleteReminder(tabletid);
            }
        }
        res.close();

        // The in-memory list is trimmed even when no database row was found, keeping the screen in
        // step with the tap.
        reminders.remove(position);
        // A full refresh rebinds every card, which also renews the position each delete button
        // captured.
        reminderAdapter.notifyDataSetChanged();
        database.close();

    }

    private void onReminderDelete(int position){
        Log.e(logTag, "onCreate: " + position);
        deleteReminder(position);
    }

    String logTag = "ReminderListActivity";

    public void cancelAlarm(String instructions, String tabName, String randomNum, ReminderDatabase database ){
        Log.e(logTag, "ALARAM MANAGER REMOVE IDS : " + randomNum + " tabName " + tabName + " instructions " + instructions);
        Intent intent = new Intent(getApplicationContext(), AlertReciver.class);
        intent.putExtra("instructions",instructions);
        intent.putExtra("tabName",tabName);
        // Cancelling only works if this PendingIntent matches the scheduled one. That means the
        // same request code and an Intent equal by action, data, type, component and categories;
        // extras do not count. intentId must be integer text or parseInt throws.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), Integer.parseInt(randomNum),
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        // Removes the time-slot rows scheduled under this intentId along with the alarm.
        database.deleteTimeSlotByIntentId(randomNum+"");
    }

    public void loadReminders(){
        ReminderDatabase database = new ReminderDatabase(this);
        Cursor res = database.queryAll();

        // An empty table leaves the list empty and attaches no adapter.
        if (res.getCount() == 0) {
            Log.e(logTag, "getAllRecordFromTableInfo: record is 0" );
            res.close();
            database.close();
            return;
        }
        while (res.moveToNext()) {
            String tabletId =  res.getString(res.getColumnIndex("tabletId"));
            String tabletname =  res.getString(res.getColumnIndex("tabletname"));
            String teblateType =  res.getString(res.getColumnIndex("teblateType"));
            String qtyPerDose =  res.getString(res.getColumnIndex("qtyPerDose"));
            String qtyType =  res.getString(res.getColumnIndex("qtyType"));
            String scheduleName =  res.getString(res.getColumnIndex("scheduleName"));
            String startDate =  res.getString(res.getColumnIndex("startDate"));
            String endDate =  res.getString(res.getColumnIndex("endDate"));
            String instructuin =  res.getString(res.getColumnIndex("instructuin"));
            String timeSlotId =  res.getString(res.getColumnIndex("timeSlotId"));
            String howManyDays =  res.getString(res.getColumnIndex("howManyDays"));
            String totTablet =  res.getString(res.getColumnIndex("totTablet"));

            // Appending "" turns a null column into the text "null" instead of a null field.
            ReminderItem item = new ReminderItem(tabletId+"", tabletname+"", teblateType+"", qtyPerDose+"", qtyType+"", scheduleName+"", startDate+"", endDate+"", instructuin+"", timeSlotId+"", howManyDays+"", totTablet+"");
            reminders.add(item);

        }
        res.close();
        database.close();

        Log.e(logTag, "getAllRecordFromTableInfo: " + reminders.size() );

        // The lambda routes the adapter's delete taps back to this activity.
        reminderAdapter = new ReminderAdapter(ReminderListActivity.this, reminders, pos -> onReminderDelete(pos));
        LinearLayoutManager layoutManager = new LinearLayoutManager(ReminderListActivity.this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(reminderAdapter);
    }

    List<ReminderItem> reminders = new ArrayList<>();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called right after super finishes the activity, so the exit uses the right-slide
        // animations.
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reminder_list);
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        binding.plusButton.setOnClickListener(v -> onAddClick(v));
        binding.imageView.setOnClickListener(v -> onBackClick(v));
        // Runs after setContentView because it attaches the adapter to binding.recyclerView.
        loadReminders();
    }
}
