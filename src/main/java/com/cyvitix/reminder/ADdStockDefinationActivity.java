/*
 * Second step of adding a medicine: the user picks how many times a day to take it, sets each
 * time, enters the stock and day count, and picks start and end dates. Tapping a repeat choice
 * fills timeSlots and shows them in recSecondary. Picking dates writes into the two date fields,
 * and an end-date pick recalculates the day count. On submit, validateAndSave checks the fields,
 * then saveRecords expands every slot over every day into epoch-millisecond entries in
 * generatedDates. It schedules one exact alarm per entry and stores the reminder and its slots in
 * ReminderDatabase. The medicine details arrive as intent extras from the previous screen and are
 * read once in onCreate.
 */
package com.cyvitix.reminder;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyvitix.R;
import com.cyvitix.activity.MainActivity;
import com.cyvitix.databinding.ActivityAddStockDefinationBinding;
import com.cyvitix.utility.RecyclerItemClickListener;
import com.cyvitix.utility.UtilHelper;
import com.google.android.material.snackbar.Snackbar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

public class ADdStockDefinationActivity extends AppCompatActivity {
    ActivityAddStockDefinationBinding binding;
    CategoryAdapter choiceAdapter;
    Dialog dialog;
    TimeSlotAdapter timeSlotAdapter;
    /**
     * Slots for the current repeat choice, in order. When alarms are made, each label is a clock
     * time joined to the start date, and saveRecords writes one DoseRecord per slot.
     */
    List<TimeSlotItem> timeSlots = new ArrayList<>();
    /**
     * The five repeat choices built in setupChoiceList. At most one is selected at a time, because
     * onChoiceClick clears them all before marking one.
     */
    List<TimeSlotItem> choices = new ArrayList<>();
    /**
     * Set as a side effect of applyTime, so it holds the half of the day of the last picked time.
     */
    String amPm;
    /**
     * This field and the next five are filled from intent extras in readIntentExtras. A missing
     * extra leaves a field null, and the "" + joins in saveRecords turn that into the text "null".
     */
    String tabName;
    String tabType;
    String qtyDose;
    String qtyType;
    String scheduleId;
    String instructions;

    ReminderDatabase database;
    /**
     * Set in saveRecords to "tablet_" plus a seconds timestamp. It ties the alarms, the stored
     * millisecond rows and the reminder row together, and AlertReciver matches on it ignoring
     * case.
     */
    String tabletId;
    /**
     * Set next to tabletId from the same kind of timestamp; it links the DoseRecord rows to the
     * ReminderItem.
     */
    String timeKey;
    String slotCount;
    String totalTablets;
    String durationDays;
    String startDate;
    String endDate;
    String durationText;
    WeekGridAdapter stockAdapter;
    /**
     * Epoch-millisecond entries built by generateDates. Nothing here clears it, so it keeps the
     * entries from every generateDates call during this activity's life.
     */
    List<TimeSlotItem> generatedDates = new ArrayList();
    String TAG = "ADdStockDefinationActivity";

    /**
     * Turns the 24-hour picker value into a 12-hour label. For example, 0 becomes 12 AM, 12 stays
     * 12 PM, and 13:30 becomes 1:30 PM. The minute is appended as a plain int, and the label
     * replaces the text of the slot at position.
     */
    private void applyTime(int position, TimePicker timePicker, int hourOfDay, int minute) {
        if (hourOfDay == 0) {
            this.amPm = "AM";
            hourOfDay += 12;
        } else if (hourOfDay == 12) {
            this.amPm = "PM";
        } else if (hourOfDay > 12) {
            this.amPm = "PM";
            hourOfDay -= 12;
        } else {
            this.amPm = "AM";
        }
        this.timeSlots.get(position).setLabel(hourOfDay + ":" + minute + " " + this.amPm);
        this.timeSlotAdapter.notifyDataSetChanged();
        Log.e(">>>>", "onTimeSet: " + hourOfDay + ":" + minute + " " + this.amPm);
    }

    /**
     * A which of 1 writes the start date into edTablateName and stops. Any other value writes the
     * end date into edInstruction and recomputes the day count, so only an end-date pick triggers
     * calculateDays. The month is zero-based, as Calendar.set expects.
     */
    private void applyDate(int which, SimpleDateFormat simpleDateFormat, DatePicker datePicker, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth);
        if (which == 1) {
            this.binding.edTablateName.setText(simpleDateFormat.format(calendar.getTime()));
            return;
        }
        this.binding.edInstruction.setText(simpleDateFormat.format(calendar.getTime()));
        calculateDays();
    }

    /**
     * Closing the custom dialog without a number also hides the slot row, because no slots were
     * built for the Custom choice.
     */
    private void dismissDialog(View view) {
        dialog.dismiss();
        binding.recSecondary.setVisibility(View.GONE);
    }


    private void onTimeSlotClick(View view, int position) {
        showTimePicker(position);
    }

    /**
     * Empty input does nothing and the dialog stays open. Spaces around the number are ignored. A
     * value above 12, or text that is not a number fitting an int, is rejected with a message.
     */
    private void onCustomRepeatConfirm(AppCompatEditText edForgot, View v) {
        if (edForgot.getText().toString().trim().length() != 0) {
            try {
                if (Integer.parseInt(edForgot.getText().toString().trim()) <= 12) {
                    dialog.dismiss();
                    // Dismiss first; createTimeSlots then replaces the slot list and attaches a
                    // fresh adapter to recSecondary.
                    createTimeSlots(edForgot.getText().toString().trim());
                } else {
                    showSnackbar("Repeat in day under 12", binding.relToolbar, ADdStockDefinationActivity.this);
                }
            } catch (NumberFormatException e) {
                showSnackbar("Repeat in day under 12", binding.relToolbar, ADdStockDefinationActivity.this);
            }

        }
    }

    /**
     * Also used by AddStockActivity. The cast assumes the snackbar view sits in a FrameLayout
     * parent, and gravity TOP moves the red bar to the top of that parent.
     */
    public static void showSnackbar(String str, RelativeLayout relativeLayout, Context context) {
        Snackbar snackbar = Snackbar.make(relativeLayout, str, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(context.getResources().getColor(R.color.red_for_button));
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
        layoutParams.gravity = Gravity.TOP;
        snackbarView.setLayoutParams(layoutParams);
        snackbar.show();
    }

    private void onSubmitClick(View view) {
        validateAndSave();
    }

    /**
     * Clearing first keeps the selection single. The slot row is then shown and filled for this
     * position; index 4 (Custom) opens the count dialog instead.
     */
    private void onChoiceClick(View view, int position) {
        clearChoices();
        choices.get(position).setSelected(true);
        choiceAdapter.notifyDataSetChanged();
        binding.recSecondary.setVisibility(View.VISIBLE);
        setTimeSlots(position);
    }

    /**
     * Builds count slots on the hour, starting at 1 and zero-padded below 10. For example, count 3
     * gives 01:00 AM, 02:00 AM and 03:00 AM, and count 12 ends with 10:00 AM, 11:00 AM and 12:00
     * AM. A count of 0 or less leaves the list empty. The adapter is rebuilt and attached on every
     * pass.
     */
    private void createTimeSlots(String count) {
        timeSlots.clear();
        try {
            String str;
            for (int j = 0; j < Integer.parseInt(count); j++) {
                // When j is above 8, the hour j + 1 already has two digits.
                if (j > 8) {
                    str = "";
                } else {
                    str = "0";
                }
                timeSlots.add(new TimeSlotItem(str + (j + 1) + ":00 AM", "", false, randomId()));
                timeSlotAdapter = new TimeSlotAdapter(this, timeSlots);
                binding.recSecondary.setAdapter(timeSlotAdapter);
            }
        } catch (Exception e) {
            Log.e(this.TAG, "createTimeSlot: exception");

        }
    }

    /**
     * item is the choice position. Positions 0 to 3 give one to four slots an hour apart, starting
     * at 06:00 AM. Any other position opens the custom count dialog and returns before the final
     * adapter is set.
     */
    private void setTimeSlots(int item) {
        timeSlots.clear();
        LinearLayoutManager horizontalLayoutManager =
                new LinearLayoutManager(ADdStockDefinationActivity.this, LinearLayoutManager.HORIZONTAL, false);
        // The layout manager is set on every choice tap, replacing any earlier one.
        binding.recSecondary.setLayoutManager(horizontalLayoutManager);
        binding.recSecondary.setAdapter(timeSlotAdapter);
        if (item == 0) {
            timeSlots.add(new TimeSlotItem("06:00 AM", "", false, randomId()));
            timeSlotAdapter = new TimeSlotAdapter(ADdStockDefinationActivity.this, timeSlots);
        } else if (item == 1) {
            timeSlots.add(new TimeSlotItem("06:00 AM", "", false, randomId()));
            timeSlots.add(new TimeSlotItem("07:00 AM", "", false, randomId()));
            timeSlotAdapter = new TimeSlotAdapter(ADdStockDefinationActivity.this, timeSlots);
        } else if (item == 2) {
            timeSlots.add(new TimeSlotItem("06:00 AM", "", false, randomId()));
            timeSlots.add(new TimeSlotItem("07:00 AM", "", false, randomId()));
            timeSlots.add(new TimeSlotItem("08:00 AM", "", false, randomId()));
            timeSlotAdapter = new TimeSlotAdapter(ADdStockDefinationActivity.this, timeSlots);
        } else if (item == 3) {
            timeSlots.add(new TimeSlotItem("06:00 AM", "", false, randomId()));
            timeSlots.add(new TimeSlotItem("07:00 AM", "", false, randomId()));
            timeSlots.add(new TimeSlotItem("08:00 AM", "", false, randomId()));
            timeSlots.add(new TimeSlotItem("09:00 AM", "", false, randomId()));
            timeSlotAdapter = new TimeSlotAdapter(ADdStockDefinationActivity.this, timeSlots);
        } else {
            showCustomRepeatDialog();
            return;
        }
        binding.recSecondary.setAdapter(timeSlotAdapter);
    }


    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Opens at the current time in 12-hour mode and writes the chosen time into slot i.
     */
    private void showTimePicker(int i) {
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY);
        int minute = now.get(Calendar.MINUTE);
        new TimePickerDialog(this, 5, (timePicker, hourOfDay, selectedMinute) -> applyTime(i, timePicker, hourOfDay, selectedMinute), hour, minute, false).show();
    }

    private void onEndDateClick(View view) {
        showDatePicker(2);
    }

    /**
     * which selects the target field: 1 for start and 2 for end, passed on to applyDate. Both
     * fields use UtilHelper.DATE_FORMAT, the same pattern calculateDays parses.
     */
    private void showDatePicker(int which) {
        SimpleDateFormat sdf = new SimpleDateFormat(UtilHelper.DATE_FORMAT, Locale.US);
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog mDatePicker = new DatePickerDialog(this, 5, (datePicker, year, month, dayOfMonth) -> applyDate(which, sdf, datePicker, year, month, dayOfMonth), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        mDatePicker.show();
        // The minimum is set after show, one second before now, so today stays selectable and
        // earlier days do not.
        mDatePicker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
    }

    private void onStartDateClick(View view) {
        showDatePicker(1);
    }

    /**
     * Reuses a single-input dialog layout to enter a custom number of times per day. The dialog
     * can't be cancelled by Back or an outside tap, so only the submit card or the close icon ends
     * it.
     */
    private void showCustomRepeatDialog() {
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialogue_forgotpassword);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        AppCompatTextView txtRegisterSuccess = dialog.findViewById(R.id.txtRegisterSuccess);
        ImageView imgClose = dialog.findViewById(R.id.imgClose);
        CardView crdSubmit = dialog.findViewById(R.id.crdSubmit);
        AppCompatEditText edForgot = dialog.findViewById(R.id.edForgot);
        edForgot.setHint("Enter Repeat day");
        txtRegisterSuccess.setText("Time");


        crdSubmit.setOnClickListener(v -> onCustomRepeatConfirm(edForgot, v));
        imgClose.setOnClickListener(v -> dismissDialog(v));

        dialog.show();
    }


    private void clearChoices() {
        for (int i = 0; i < choices.size(); i++) {
            choices.get(i).setSelected(false);
        }
    }

    /**
     * One touch listener serves the whole slot row. It keeps working when setTimeSlots or
     * createTimeSlots swap the adapter, because positions index timeSlots directly.
     */
    private void setupTimeSlotList() {
        binding.recSecondary.addOnItemTouchListener(new RecyclerItemClickListener(this, (view, position) ->
                onTimeSlotClick(view, position)));
    }

    /**
     * Checks run in a fixed order, and only the first failure is reported. The field names don't
     * match their use: edTabletName holds the total stock, edQuantiti the day count, edTablateName
     * the start date and edInstruction the end date.
     */
    private void validateAndSave() {
        if (noChoiceSelected()) {
            showMessage("Please select repeat in day");
        } else if (binding.edTabletName.getText().toString().trim().length() == 0) {
            showMessage("Total tablet in stock can not black");
        } else if (binding.edTabletName.getText().toString().trim().equals("0")) {
            showMessage("Total tablet in stock can not 0");
        } else if (binding.edQuantiti.getText().toString().trim().length() == 0) {
            showMessage("For how many days can not blank");
        } else if (binding.edQuantiti.getText().toString().trim().equals("0")) {
            showMessage("For how many days can not be 0");
        } else if (binding.edTablateName.getText().toString().trim().length() == 0) {
            showMessage("Select start date");
        } else if (binding.edInstruction.getText().toString().trim().length() == 0) {
            showMessage("Select end date");
        } else {
            // Clearing the task means Back from MainActivity doesn't return to either add screen.
            saveRecords();
            Intent intent = new Intent(ADdStockDefinationActivity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        }
    }

    /**
     * True when no repeat choice is marked selected, which includes an empty list.
     */
    private boolean noChoiceSelected() {
        boolean none = false;
        int selectedCount = 0;
        for (int i = 0; i < choices.size(); i++) {
            if (choices.get(i).selected) {
                selectedCount++;
            }
        }
        if (selectedCount == 0) {
            none = true;
        }
        return none;
    }

    /**
     * Adds one entry for each day offset from 0 to totalDays - 1. For example, totalDays 3 adds
     * three entries. Each label holds epoch milliseconds as text. Entries pile up in
     * generatedDates across calls, and a parse failure stops only this call.
     */
    public void generateDates(int totalDays, String dateAndTime) {
        String millis = null;
        int dayOffset = 0;
        while (true) {
            try {

                // The bound is checked before any work, so a totalDays of 0 or less adds nothing.
                if (dayOffset >= totalDays) {
                    return;
                }

                SimpleDateFormat sdfcurnt = new SimpleDateFormat(UtilHelper.DATE_TIME_FORMAT, Locale.US);
                Calendar now = Calendar.getInstance();
                // Each pass reparses the same start text and then adds dayOffset days. Calendar
                // rolls over months and years, so the 31st plus one day becomes the 1st of the
                // next month.
                now.setTime(sdfcurnt.parse(dateAndTime));
                now.add(Calendar.DATE, dayOffset);
                SimpleDateFormat sdf = new SimpleDateFormat(UtilHelper.DATE_TIME_FORMAT);

                // Formatting and then reparsing drops any part of the time that the pattern
                // doesn't hold, before the epoch milliseconds are taken.
                Date dat = sdf.parse(sdf.format(now.getTime()));
                millis = "" + dat.getTime();

                TimeSlotItem timeSlotItem = new TimeSlotItem(millis, "1", false, randomId());
                generatedDates.add(timeSlotItem);
                Log.e(TAG, "manageDates: list generated for mili second");
            } catch (Exception e) {
                Log.e(TAG, "manageDates: exceptions ");
                return;
            }
            dayOffset++;
        }

    }

    /**
     * Records the alarm in the database first, so AlertReciver can find a row for this tablet and
     * id and show the notification. The request code is randomId, and a later alarm with the same
     * code replaces this PendingIntent and its extras. Any failure is logged, and the save goes on
     * with the next alarm.
     */
    public void scheduleAlarm(long timeInMillis, int randomId, String instructions, String tabName, String tabletUniqueId) {

        try {
            database.insertMilisecond("" + timeInMillis, "" + randomId, "" + tabletUniqueId);
            Log.e(TAG, "ALARAM MANAGER ADDED ids : " + randomId + "  miliSecond  " + timeInMillis);

            AlarmManager alarmManager;
            Context context;
            context = getApplicationContext();
            alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            Intent intent1 = new Intent(context, AlertReciver.class);

            intent1.putExtra("instructions", instructions);

            intent1.putExtra("tabName", tabName);

            intent1.putExtra("ids", "" + randomId);

            // This key is spelled exactly as AlertReciver reads it, so both sides must change
            // together.
            intent1.putExtra("tebletUniquieId", "" + tabletUniqueId);

            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, randomId, intent1, PendingIntent.FLAG_UPDATE_CURRENT);


            // Exact at every level: from M on it also rings while the device idles, KitKat to
            // Lollipop use setExact, and below KitKat set() is already exact.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent);
            }

        } catch (Exception e) {
            Log.e(TAG, "setAlarm: Exception");
            e.printStackTrace();
        }
    }

    public void showMessage(String message) {
        showSnackbar(message, binding.relToolbar, this);
    }

    /**
     * edTablateName and edInstruction open date pickers on tap instead of taking typed text.
     */
    public void setupListeners() {
        binding.edTablateName.setOnClickListener(v -> onStartDateClick(v));
        binding.edInstruction.setOnClickListener(v -> onEndDateClick(v));
        binding.imgToolbar.setOnClickListener(v -> onBackClick(v));
        binding.crdLogin.setOnClickListener(v -> onSubmitClick(v));
    }

    /**
     * Each choice's second field is its index as text. The touch listener passes the position to
     * onChoiceClick, which treats 4 as Custom.
     */
    public void setupChoiceList() {
        choices.add(new TimeSlotItem("1 Time", "0", false));
        choices.add(new TimeSlotItem("2 Time", "1", false));
        choices.add(new TimeSlotItem("3 Time", "2", false));
        choices.add(new TimeSlotItem("4 Time", "3", false));
        choices.add(new TimeSlotItem("Custom", "4", false));

        choiceAdapter = new CategoryAdapter(this, choices);


        LinearLayoutManager horizontalLayoutManager =
                new LinearLayoutManager(ADdStockDefinationActivity.this, LinearLayoutManager.HORIZONTAL, false);
        binding.recMedList.setLayoutManager(horizontalLayoutManager);

        binding.recMedList.setAdapter(choiceAdapter);

        binding.recMedList.addOnItemTouchListener(new RecyclerItemClickListener(this, (view, position) ->
                onChoiceClick(view, position)));
    }

    /**
     * Counts days inclusively. For example, a start of the 1st and an end of the 5th gives 4 days
     * apart, written as 5. The dates are read in UTC, so a daylight-saving change between them
     * cannot shorten the span below whole days. A parse failure leaves the field unchanged. Hours,
     * minutes and seconds are only printed.
     */
    public void calculateDays() {
        SimpleDateFormat format = new SimpleDateFormat(UtilHelper.DATE_FORMAT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date start = format.parse(binding.edTablateName.getText().toString());
            Date end = format.parse(binding.edInstruction.getText().toString());
            long difference = end.getTime() - start.getTime();
            long diffSeconds = difference / 1000 % 60;
            long diffMinutes = difference / (60 * 1000) % 60;
            long diffHours = difference / (60 * 60 * 1000) % 24;
            long diffDays = difference / (24 * 60 * 60 * 1000);
            binding.edQuantiti.setText("" + (diffDays + 1));
            System.out.printf("%d days, %d hours, %d minutes, %d seconds%n",
                    diffDays + 1, diffHours, diffMinutes, diffSeconds);

        } catch (ParseException e) {
            Log.e(TAG, "validations: error");
            e.printStackTrace();
        }
    }

    /**
     * Integer.parseInt requires edQuantiti to hold an int. For example, 3 slots over 5 days give
     * 15 generated entries and 15 alarms. Alarms are scheduled before any rows are written. A
     * failure while writing rows is only logged and does not cancel the alarms.
     */
    public void saveRecords() {
        // Both keys come from second-resolution timestamps under different prefixes.
        timeKey = "time_" + currentTimestamp();
        tabletId = "tablet_" + currentTimestamp();
        slotCount = "" + timeSlots.size();

        totalTablets = binding.edTabletName.getText().toString();
        durationDays = binding.edQuantiti.getText().toString();
        startDate = binding.edTablateName.getText().toString();
        endDate = binding.edInstruction.getText().toString();
        durationText = binding.edQuantiti.getText().toString();

        for (int k = 0; k < timeSlots.size(); k++) {
            // The start date and slot label, joined by a space, must match
            // UtilHelper.DATE_TIME_FORMAT. Otherwise generateDates stops and adds nothing for that
            // slot.
            generateDates(Integer.parseInt(binding.edQuantiti.getText().toString()),
                    binding.edTablateName.getText().toString() + " " + timeSlots.get(k).getLabel());
        }
        for (int m = 0; m < generatedDates.size(); m++) {
            // The label is read as epoch milliseconds, and the extra is parsed as the int request
            // code for this alarm.
            scheduleAlarm(Long.parseLong(generatedDates.get(m).getLabel()),
                    Integer.parseInt(generatedDates.get(m).getExtra()),
                    "" + instructions, "" + tabName, tabletId);

        }

        try {
            ReminderItem reminderItem = new ReminderItem(tabletId, "" + tabName, "" + tabType, "" + qtyDose,
                    "" + qtyType, "" + scheduleId, "" + startDate, "" + endDate, "" + instructions, timeKey, "" + durationDays, "" + totalTablets);

            for (int n = 0; n < timeSlots.size(); n++) {
                // Each slot row starts with "0" and carries the slot's own extra value.
                DoseRecord doseRecord = new DoseRecord(timeKey, tabletId, timeSlots.get(n).getLabel(), "0",
                        timeSlots.get(n).getExtra());
                database.insertTimeSlot(doseRecord);
            }
            database.insertReminder(reminderItem);
        } catch (Exception e) {
            Log.e(TAG, "gatherAllInformation: error while inserting data");
        }


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The right-side animation pairs with the left-side one set in onCreate.
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_stock_defination);
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

        // The database must exist before any save. readIntentExtras must run before saveRecords
        // reads the medicine fields.
        database = new ReminderDatabase(this);
        readIntentExtras();
        stockAdapter = new WeekGridAdapter(this, new ArrayList<>());
        setupChoiceList();

        setupTimeSlotList();
        setupListeners();
    }

    public void readIntentExtras() {
        Intent intent = getIntent();
        tabName = intent.getStringExtra("tabName");
        tabType = intent.getStringExtra("tabType");
        qtyDose = intent.getStringExtra("qtyDose");
        qtyType = intent.getStringExtra("qtyType");
        scheduleId = intent.getStringExtra("scheduleId");
        instructions = intent.getStringExtra("instructions");
    }

    public String currentTimestamp() {
        // Whole seconds since the epoch, as text.
        Long tsLong = System.currentTimeMillis() / 1000;
        String ts = tsLong.toString();
        return ts;
    }

    /**
     * Returns 1 to Integer.MAX_VALUE inclusive, so the many alarms of one save are very unlikely
     * to share a request code. Values can still repeat.
     */
    public String randomId() {
        Random rand = new Random();
        return "" + (rand.nextInt(Integer.MAX_VALUE) + 1);
    }
}
