/*
 * Drives the medicine-reminder screens under Robolectric and checks what they leave behind: rows
 * in ReminderDatabase, alarms held by the shadow AlarmManager and notifications held by the shadow
 * NotificationManager. Tests either seed rows directly with store, or save through the definition
 * form with save, then act through simulated touches, picker dialogs and snackbars. Small readers
 * turn cards, slot lists and tables back into strings, so each check compares one value. The
 * before and after hooks wrap every test in UTC, so the dates and trigger times built by day and
 * at never depend on the machine's zone.
 */
package com.cyvitix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitix.activity.MainActivity;
import com.cyvitix.reminder.ADdStockDefinationActivity;
import com.cyvitix.reminder.AddStockActivity;
import com.cyvitix.reminder.AlertReciver;
import com.cyvitix.reminder.DoseRecord;
import com.cyvitix.reminder.NotificationDetailActivity;
import com.cyvitix.reminder.ReminderDatabase;
import com.cyvitix.reminder.ReminderItem;
import com.cyvitix.reminder.ReminderListActivity;
import com.cyvitix.utility.UtilHelper;
import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTimePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

/**
 * Medicine reminders, from the home button to the list, the two add forms, the saved
 * alarms, their notification, taking a dose and deleting a reminder.
 */
@RunWith(RobolectricTestRunner.class)
public class RemindersTest {

    /**
     * Robolectric gives each test a fresh application, so the database, the alarms and the
     * notifications start empty in every test.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Read when the instance is built, before inUtc runs. JUnit builds one instance per test, so
     * this holds the machine's own zone for restoreZone to put back.
     */
    private final TimeZone zone = TimeZone.getDefault();

    // Tests run in one zone whatever the machine's; the daylight-saving test sets its own.
    @Before
    public void inUtc() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void restoreZone() {
        // After hooks run even when a test fails, so the New York zone set by the daylight-saving
        // test cannot leak into later tests.
        TimeZone.setDefault(zone);
    }

    @Test
    public void homeReminderButtonListsEachStoredReminderAsACard() {
        // Four slots, a stock of 20 and a dose of 2. Four slots let the card show one full row and
        // one partial row.
        store("tablet_1", "20", "2", "06:00 AM", "07:00 AM", "08:00 AM", "09:00 AM");
        TestServer.port();
        TestServer.signApp(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.imgReminder).performClick();
        // The shadow only records the intent and starts nothing, so the test builds the list
        // activity itself from that intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ReminderListActivity.class.getName(), next.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(ReminderListActivity.class, next).setup().get();
        View card = cards(list).getChildAt(0);
        assertEquals("2 Tabs", text(card, R.id.txtTotStock));
        assertEquals("Crocin", text(card, R.id.txtReminderName));
        assertEquals("For 5 Days", text(card, R.id.txtEndDate));
        assertEquals("20", text(card, R.id.txtTotTabInStock));
        // Slots are laid three to a row, so four slots give a full row of three and then a row of
        // one.
        assertEquals("[[06:00 AM, 07:00 AM, 08:00 AM], [09:00 AM]]", table(card));
    }

    @Test
    public void plusOpensAddFormWhosePickedTypeUnitsAndScheduleGoToTheNextForm() {
        Activity list = Robolectric.buildActivity(ReminderListActivity.class).setup().get();
        list.findViewById(R.id.fltPlus).performClick();
        Activity add = Robolectric.buildActivity(AddStockActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        RecyclerView types = add.findViewById(R.id.recyclerView);
        // Type index 1 is the one whose units begin with Caps and whose tabType extra is Capsule.
        // The tapped card turns colorPrimary.
        tap(types, 1);
        assertEquals(app.getColor(R.color.colorPrimary),
                ((CardView) types.getChildAt(1)).getCardBackgroundColor().getDefaultColor());
        MaterialSpinner units = add.findViewById(R.id.secondSpinner);
        assertEquals(Arrays.asList("Caps", "g", "mg", "mcg"), units.getItems());
        // The ids do not match what they hold: noteEdit takes the name, phoneEdit the dose and
        // nameEdit the instructions, as the extras checked below show.
        fill(add, R.id.noteEdit, "Crocin");
        fill(add, R.id.phoneEdit, "2");
        fill(add, R.id.nameEdit, "After food");
        choose(units, "mg");
        choose(add.findViewById(R.id.firstSpinner), "Every 2 days");
        // secondCard acts as the form's next button.
        add.findViewById(R.id.secondCard).performClick();
        Intent next = shadowOf(add).getNextStartedActivity();
        assertEquals(ADdStockDefinationActivity.class.getName(), next.getComponent().getClassName());
        // Joining the six extras in a fixed order lets one assertion check them all: name, type,
        // dose, unit, schedule and instructions.
        assertEquals("Crocin Capsule 2 mg Every 2 days After food", String.join(" ",
                next.getStringExtra("tabName"), next.getStringExtra("tabType"), next.getStringExtra("qtyDose"),
                next.getStringExtra("qtyType"), next.getStringExtra("scheduleId"), next.getStringExtra("instructions")));
    }

    @Test
    public void saveStoresReminderSlotsAndOneAlarmPerSlotAndDayThenReturnsToMain() {
        ADdStockDefinationActivity a = Robolectric.buildActivity(ADdStockDefinationActivity.class, form()).setup().get();
        // Repeat choice 1 gives two hourly slots, 06:00 AM and 07:00 AM. Tapping slot 1 opens a
        // time picker, and setTime then replaces 07:00 AM with 15:30, which the list shows as 3:30
        // PM with no leading zero.
        tap(a.findViewById(R.id.recCategorySelect), 1);
        tap(a.findViewById(R.id.recTimeSlots), 1);
        setTime(15, 30);
        assertEquals("[06:00 AM, 3:30 PM]", slots(a).toString());
        fill(a, R.id.edStock, "20");
        pickDate(a, R.id.edStartDate, 0);
        pickDate(a, R.id.edEndDate, 2);
        // Start today and end two days on are counted inclusively, so the days field fills itself
        // with 3.
        assertEquals("3", ((EditText) a.findViewById(R.id.edHowManyDays)).getText().toString());
        a.findViewById(R.id.crdSave).performClick();

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Every saved column is matched, so finding one row proves the whole record was stored.
        // The column names are used exactly as the schema spells them.
        String id = only("select tabletId from tableBasicInfo where tabletname='Crocin' and qtyPerDose='2'"
                + " and qtyType='Tabs' and totTablet='20' and howManyDays='3' and instructuin='After food'"
                + " and startDate=? and endDate=?", day(0), day(2));
        assertEquals("06:00 AM,3:30 PM", only("select group_concat(timeSlot) from tableTimeStemp where tabletid=?", id));
        // Two slots over three days give six expected times, today through two days on, each at
        // 06:00 and 15:30.
        Set<Long> expected = new HashSet<>();
        for (int d = 0; d < 3; d++) {
            expected.add(at(d, 6, 0));
            expected.add(at(d, 15, 30));
        }
        Set<Long> times = new HashSet<>();
        // Each alarm must be a broadcast to AlertReciver carrying this tablet's id. Its ids extra
        // and its trigger time must also match exactly one tableMilisecond row.
        for (ScheduledAlarm alarm : alarms()) {
            Intent sent = shadowOf(alarm.operation).getSavedIntent();
            assertTrue(shadowOf(alarm.operation).isBroadcast());
            assertEquals(AlertReciver.class.getName(), sent.getComponent().getClassName());
            assertEquals(id, sent.getStringExtra("tebletUniquieId"));
            assertEquals("1", only("select count(*) from tableMilisecond where tabletid=? and intentId=? and milisecond=?",
                    id, sent.getStringExtra("ids"), "" + alarm.triggerAtTime));
            times.add(alarm.triggerAtTime);
        }
        // Six alarms together with set equality also show that no two alarms share a time.
        assertEquals(6, alarms().size());
        assertEquals(expected, times);
    }

    @Test
    public void firedAlarmNotifiesAndItsNotificationOpensThatReminder() {
        // Two one-day, one-slot reminders give one alarm each. save waits for the next second, so
        // the two tablet ids differ.
        Set<String> saved = new HashSet<>(Arrays.asList(save(0, "20", 1), save(0, "30", 1)));
        for (ScheduledAlarm alarm : alarms()) {
            // fireAlarm sends the alarm's pending broadcast. Idling the main looper afterwards
            // lets the receiver run and post its notification.
            shadowOf(app.getSystemService(AlarmManager.class)).fireAlarm(alarm);
        }
        ShadowLooper.idleMainLooper();
        Set<String> opened = new HashSet<>();
        for (Notification shown : notifications()) {
            assertEquals("Crocin", shown.extras.getString(Notification.EXTRA_TITLE));
            assertEquals("After food", shown.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
            Intent open = shadowOf(shown.contentIntent).getSavedIntent();
            assertEquals(NotificationDetailActivity.class.getName(), open.getComponent().getClassName());
            opened.add(open.getStringExtra("id"));
        }
        // One notification per reminder, and each one opens the detail screen for its own tablet
        // id.
        assertEquals(2, notifications().size());
        assertEquals(saved, opened);
    }

    @Test
    public void takeLowersStockByOneDoseAndStoresDaysLeft() {
        // One slot, a stock of 20 and a dose of 2. store sets howManyDays to 5, the span from
        // today to four days on counted inclusively.
        store("tablet_1", "20", "2", "06:00 AM");
        Activity detail = Robolectric.buildActivity(NotificationDetailActivity.class,
                new Intent(app, NotificationDetailActivity.class).putExtra("id", "tablet_1")).setup().get();
        assertEquals("Crocin", TestServer.text(detail, R.id.txtTitle));
        assertEquals("Pending Medicine Stock : 20", TestServer.text(detail, R.id.txtMedicineName));
        assertEquals("Qty Per Dose : 2", TestServer.text(detail, R.id.txtQtyPerDose));
        assertEquals("After food", TestServer.text(detail, R.id.txtDescription));
        detail.findViewById(R.id.btnTake).performClick();
        // Taking a dose gives 20 minus 2, so 18 tablets remain. howManyDays reads 5 after the
        // take.
        assertEquals("18 5", only("select totTablet || ' ' || howManyDays from tableBasicInfo where tabletId='tablet_1'"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void deletingACardCancelsItsAlarmsRemovesItsRowsAndItNotifiesNoMore() {
        // The first reminder uses choice 0 for two days, which makes two alarms. The second uses
        // choice 1 for one day, which also makes two alarms.
        String first = save(0, "20", 2);
        // The first reminder's alarm intent is read while it is the only one scheduled, so it can
        // be re-sent after the delete.
        Intent firstAlarm = shadowOf(alarms().get(0).operation).getSavedIntent();
        String second = save(1, "30", 1);
        ReminderListActivity list = Robolectric.buildActivity(ReminderListActivity.class).setup().get();
        // The second card's table is kept before the delete, to show that the card which moves up
        // to position 0 is unchanged.
        String secondSlots = table(cards(list).getChildAt(1));
        cards(list).getChildAt(0).findViewById(R.id.imgDelete).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, cards(list).getAdapter().getItemCount());
        assertEquals(secondSlots, table(cards(list).getChildAt(0)));
        // Only the second reminder's two alarms may remain.
        assertEquals(2, alarms().size());
        for (ScheduledAlarm alarm : alarms()) {
            assertEquals(second, shadowOf(alarm.operation).getSavedIntent().getStringExtra("tebletUniquieId"));
        }
        // Robolectric matches PendingIntents without their kind; the cancel must ask for the
        // broadcast kind that scheduleAlarm set, or a device keeps the alarm.
        assertNull(PendingIntent.getActivity(app, Integer.parseInt(firstAlarm.getStringExtra("ids")),
                new Intent(app, AlertReciver.class), PendingIntent.FLAG_NO_CREATE));
        // The three counts add up to 0 only when no row for the first tablet is left in any of the
        // three tables.
        assertEquals("0", only("select (select count(*) from tableBasicInfo where tabletId=?)"
                + " + (select count(*) from tableTimeStemp where tabletid=?)"
                + " + (select count(*) from tableMilisecond where tabletid=?)", first, first, first));
        // Re-sending the old alarm must post nothing now that its rows are gone. The id checks
        // behind this are tested separately further down.
        app.sendBroadcast(firstAlarm);
        ShadowLooper.idleMainLooper();
        assertEquals(0, notifications().size());

        // Deleting the last card must empty the list, the reminder table and the scheduled alarms.
        cards(list).getChildAt(0).findViewById(R.id.imgDelete).performClick();
        assertEquals(0, cards(list).getAdapter().getItemCount());
        assertEquals("0", only("select count(*) from tableBasicInfo"));
        assertEquals(0, alarms().size());
    }

    @Test
    public void addFormChecksAnswerInOrderAndEachTypeOffersItsUnits() {
        Activity add = Robolectric.buildActivity(AddStockActivity.class).setup().get();
        add.findViewById(R.id.secondCard).performClick();
        // Checked first: pressing next before any type is picked.
        assertEquals("Select any medicine", snack(add));
        RecyclerView types = add.findViewById(R.id.recyclerView);
        MaterialSpinner units = add.findViewById(R.id.secondSpinner);
        // The first unit offered for each of the five types, by index.
        String[] firstUnits = {"Tabs", "Caps", "ML", "Puffs", "Drops"};
        for (int i = 0; i < 5; i++) {
            tap(types, i);
            assertEquals(firstUnits[i], units.getItems().get(0));
        }
        // After tapping all five types in turn, only the last stays selected, so the first four
        // must be back to white.
        int white = app.getColor(R.color.white);
        for (int i = 0; i < 4; i++) {
            assertEquals(white, ((CardView) types.getChildAt(i)).getCardBackgroundColor().getDefaultColor());
        }
        // Each press of next shows the first check still unmet, and the loop then answers it. The
        // message texts are compared exactly as shown.
        String[] messages = {"Tablet name can not blank", "Quantity per does can not blank", "Select schedule",
                "Instruction can not blank"};
        // A 0 marks the schedule step, which is answered through the spinner rather than a text
        // field.
        int[] fields = {R.id.noteEdit, R.id.phoneEdit, 0, R.id.nameEdit};
        for (int i = 0; i < 4; i++) {
            add.findViewById(R.id.secondCard).performClick();
            assertEquals(messages[i], snack(add));
            if (fields[i] != 0) {
                fill(add, fields[i], "1");
            } else {
                choose(add.findViewById(R.id.firstSpinner), "Every 7 days");
            }
        }
        // The last answer is filled in but next is never pressed again, so nothing may have been
        // started.
        assertNull(shadowOf(add).getNextStartedActivity());
    }

    @Test
    public void definitionChecksAnswerInOrderAndNothingIsSavedUntilTheyPass() {
        ADdStockDefinationActivity a = Robolectric.buildActivity(ADdStockDefinationActivity.class, form()).setup().get();
        // Answer i satisfies message i: stock goes first to 0, which trips the zero check, then to
        // 10. The last answer is empty because the end date is the final check.
        String[] messages = {"Please select repeat in day", "Total tablet in stock can not black",
                "Total tablet in stock can not 0", "For how many days can not blank", "For how many days can not be 0",
                "Select start date", "Select end date"};
        Runnable[] answers = {() -> tap(a.findViewById(R.id.recCategorySelect), 0), () -> fill(a, R.id.edStock, "0"),
                () -> fill(a, R.id.edStock, "10"), () -> fill(a, R.id.edHowManyDays, "0"),
                () -> fill(a, R.id.edHowManyDays, "2"), () -> pickDate(a, R.id.edStartDate, 0),
                () -> { }};
        for (int i = 0; i < messages.length; i++) {
            a.findViewById(R.id.crdSave).performClick();
            assertEquals(messages[i], snack(a));
            answers[i].run();
        }
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(0, alarms().size());
        assertEquals("0", only("select count(*) from tableBasicInfo"));
    }

    @Test
    public void repeatChoicesGiveHourlySlotsFromSixAndCustomTakesUpToTwelve() {
        ADdStockDefinationActivity a = Robolectric.buildActivity(ADdStockDefinationActivity.class, form()).setup().get();
        // Choices 0 to 3 give one to four hourly slots, always starting at 06:00 AM.
        for (int i = 0; i < 4; i++) {
            tap(a.findViewById(R.id.recCategorySelect), i);
            assertEquals(Arrays.asList("06:00 AM", "07:00 AM", "08:00 AM", "09:00 AM").subList(0, i + 1), slots(a));
        }
        // Choice 4 opens the custom dialog. 13 is rejected and the dialog stays open, while 12 is
        // accepted and closes it.
        tap(a.findViewById(R.id.recCategorySelect), 4);
        Dialog custom = ShadowDialog.getLatestDialog();
        ((EditText) custom.findViewById(R.id.edForgot)).setText("13");
        custom.findViewById(R.id.crdSubmit).performClick();
        assertEquals("Repeat in day under 12", snack(a));
        assertTrue(custom.isShowing());
        ((EditText) custom.findViewById(R.id.edForgot)).setText("12");
        custom.findViewById(R.id.crdSubmit).performClick();
        assertFalse(custom.isShowing());
        RecyclerView slots = a.findViewById(R.id.recTimeSlots);
        // The adapter count is used here because twelve rows need not all be laid out as children.
        assertEquals(12, slots.getAdapter().getItemCount());

        // Reopening the custom dialog and closing it with no answer hides the slot list.
        tap(a.findViewById(R.id.recCategorySelect), 4);
        ShadowDialog.getLatestDialog().findViewById(R.id.imgClose).performClick();
        assertEquals(View.GONE, slots.getVisibility());
    }

    @Test
    public void customRepeatIgnoresSpacesAndRejectsANumberTooBigForAnInt() {
        ADdStockDefinationActivity a = Robolectric.buildActivity(ADdStockDefinationActivity.class, form()).setup().get();
        tap(a.findViewById(R.id.recCategorySelect), 4);
        Dialog custom = ShadowDialog.getLatestDialog();
        ((EditText) custom.findViewById(R.id.edForgot)).setText("99999999999");
        custom.findViewById(R.id.crdSubmit).performClick();
        assertEquals("Repeat in day under 12", snack(a));
        assertTrue(custom.isShowing());
        ((EditText) custom.findViewById(R.id.edForgot)).setText(" 5 ");
        custom.findViewById(R.id.crdSubmit).performClick();
        assertFalse(custom.isShowing());
        assertEquals(5, ((RecyclerView) a.findViewById(R.id.recTimeSlots)).getAdapter().getItemCount());
    }

    // Each alarm needs its own request code, or a later one replaces it and a dose goes unrung.
    @Test
    public void twelveCustomSlotsForThirtyDaysKeepAll360AlarmsExactAndAllowedWhileIdle() {
        ADdStockDefinationActivity a = Robolectric.buildActivity(ADdStockDefinationActivity.class, form()).setup().get();
        tap(a.findViewById(R.id.recCategorySelect), 4);
        Dialog custom = ShadowDialog.getLatestDialog();
        ((EditText) custom.findViewById(R.id.edForgot)).setText("12");
        custom.findViewById(R.id.crdSubmit).performClick();
        fill(a, R.id.edStock, "20");
        pickDate(a, R.id.edStartDate, 0);
        pickDate(a, R.id.edEndDate, 29);
        a.findViewById(R.id.crdSave).performClick();
        // Twelve slots over thirty days, with start and end 29 days apart counted inclusively,
        // must give 360 alarms.
        assertEquals(12 * 30, alarms().size());
        for (ScheduledAlarm alarm : alarms()) {
            // A zero window together with the while-idle flag is what the shadow records for an
            // exact alarm allowed while idle.
            assertEquals(0, alarm.getWindowLengthMs());
            assertTrue(alarm.isAllowWhileIdle());
        }
    }

    // New York moves its clocks forward on 8 March 2026, so that span is an hour short of 9 days.
    @Test
    public void dayCountsStayWholeAcrossASpringDaylightSavingChange() {
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        // The first to the tenth counted inclusively is 10, even though the span in milliseconds
        // falls short across the change.
        assertEquals("10", UtilHelper.daysBetween("01-03-2026", "10-03-2026"));
        ADdStockDefinationActivity a = Robolectric.buildActivity(ADdStockDefinationActivity.class, form()).setup().get();
        // Setting the text skips the date picker, so the day count is asked for directly.
        fill(a, R.id.edStartDate, "01-03-2026");
        fill(a, R.id.edEndDate, "10-03-2026");
        a.calculateDays();
        assertEquals("10", ((EditText) a.findViewById(R.id.edHowManyDays)).getText().toString());
    }

    @Test
    public void pickedTimesShowInTwelveHoursAndAlarmsRingAtThem() {
        ADdStockDefinationActivity a = Robolectric.buildActivity(ADdStockDefinationActivity.class, form()).setup().get();
        tap(a.findViewById(R.id.recCategorySelect), 1);
        // Slot 0 is set to 00:15 and slot 1 to 12:40. The midnight hour shows as 12 AM and noon as
        // 12 PM.
        tap(a.findViewById(R.id.recTimeSlots), 0);
        setTime(0, 15);
        tap(a.findViewById(R.id.recTimeSlots), 1);
        setTime(12, 40);
        assertEquals("[12:15 AM, 12:40 PM]", slots(a).toString());
        fill(a, R.id.edStock, "10");
        fill(a, R.id.edHowManyDays, "1");
        // Start and end are both tomorrow with one day, so alarms are expected only tomorrow, at
        // 00:15 and at 12:40.
        pickDate(a, R.id.edStartDate, 1);
        pickDate(a, R.id.edEndDate, 1);
        a.findViewById(R.id.crdSave).performClick();
        Set<Long> times = new HashSet<>();
        for (ScheduledAlarm alarm : alarms()) {
            times.add(alarm.triggerAtTime);
        }
        assertEquals(new HashSet<>(Arrays.asList(at(1, 0, 15), at(1, 12, 40))), times);
    }

    @Test
    public void alarmNotifiesOnlyWhileBothItsTabletAndItsIdAreStored() {
        save(0, "20", 1);
        Intent alarm = shadowOf(alarms().get(0).operation).getSavedIntent();
        // The first copy carries an ids value that is not stored and the second a tablet id that
        // is not stored. Neither copy may notify, but the unchanged intent must.
        app.sendBroadcast(new Intent(alarm).putExtra("ids", "0"));
        app.sendBroadcast(new Intent(alarm).putExtra("tebletUniquieId", "tablet_0"));
        ShadowLooper.idleMainLooper();
        assertEquals(0, notifications().size());
        app.sendBroadcast(alarm);
        ShadowLooper.idleMainLooper();
        assertEquals(1, notifications().size());
    }

    @Test
    public void takeNeverLowersStockBelowZero() {
        // A stock of 1 with a dose of 2 would come to minus 1, so the stored stock must stop at 0.
        store("tablet_1", "1", "2", "06:00 AM");
        Activity detail = Robolectric.buildActivity(NotificationDetailActivity.class,
                new Intent(app, NotificationDetailActivity.class).putExtra("id", "tablet_1")).setup().get();
        detail.findViewById(R.id.btnTake).performClick();
        assertEquals("0", only("select totTablet from tableBasicInfo where tabletId='tablet_1'"));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void cardsLayTimeSlotsThreeToARowWithoutEmptyRows() {
        // Labels 1, 2, 3 and so on stand in for times, so rows of two, five and six slots can be
        // read back plainly.
        store("tablet_2", "9", "1", "1", "2");
        store("tablet_5", "9", "1", "1", "2", "3", "4", "5");
        store("tablet_6", "9", "1", "1", "2", "3", "4", "5", "6");
        Activity list = Robolectric.buildActivity(ReminderListActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("[[1, 2]]", table(cards(list).getChildAt(0)));
        assertEquals("[[1, 2, 3], [4, 5]]", table(cards(list).getChildAt(1)));
        assertEquals("[[1, 2, 3], [4, 5, 6]]", table(cards(list).getChildAt(2)));
        // txtToEnd lists every slot, each with two leading spaces.
        assertEquals("  1  2  3  4  5  6", text(cards(list).getChildAt(2), R.id.txtToEnd));
    }

    // A stored reminder "Crocin", dose in Tabs, running from today for 5 days.
    private void store(String id, String stock, String dose, String... slots) {
        // Writes rows straight to the database without going through the forms, so no alarms are
        // scheduled.
        ReminderDatabase db = new ReminderDatabase(app);
        // The time id "time_" plus the tablet id links the reminder row to its slot rows. The
        // howManyDays value of 5 matches today through four days on.
        db.insertReminder(new ReminderItem(id, "Crocin", "Tablet", dose, "Tabs", "Everyday", day(0), day(4),
                "After food", "time_" + id, "5", stock));
        for (String slot : slots) {
            db.insertTimeSlot(new DoseRecord("time_" + id, id, slot, "0", "1"));
        }
    }

    // Saves a reminder through the definition form: repeat choice, stock, days from today. Returns
    // its tablet id.
    private String save(int choice, String stock, int days) {
        ADdStockDefinationActivity a = Robolectric.buildActivity(ADdStockDefinationActivity.class, form()).setup().get();
        tap(a.findViewById(R.id.recCategorySelect), choice);
        fill(a, R.id.edStock, stock);
        pickDate(a, R.id.edStartDate, 0);
        // The end date is days minus 1 because the span is counted inclusively: 1 day puts start
        // and end both today.
        pickDate(a, R.id.edEndDate, days - 1);
        a.findViewById(R.id.crdSave).performClick();
        // Tablet ids are the clock's seconds; the next save must get its own.
        long second = System.currentTimeMillis() / 1000;
        while (System.currentTimeMillis() / 1000 == second) {
            // Sleeps in 10 ms steps until the clock's second changes.
            LockSupport.parkNanos(10_000_000);
        }
        // The ids rise with the clock, so max returns the reminder just saved.
        return only("select max(tabletId) from tableBasicInfo");
    }

    private Intent form() {
        return new Intent(app, ADdStockDefinationActivity.class).putExtra("tabName", "Crocin")
                .putExtra("tabType", "Tablet").putExtra("qtyDose", "2").putExtra("qtyType", "Tabs")
                .putExtra("scheduleId", "Everyday").putExtra("instructions", "After food");
    }

    /**
     * Returns the first column of the first row. Each caller's query yields a single row, such as
     * a count or a group_concat.
     */
    private String only(String sql, String... args) {
        Cursor c = new ReminderDatabase(app).getReadableDatabase().rawQuery(sql, args);
        c.moveToFirst();
        String value = c.getString(0);
        c.close();
        return value;
    }

    private List<ScheduledAlarm> alarms() {
        // Only alarms that are still scheduled; a cancel removes an alarm from this list.
        return shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
    }

    private List<Notification> notifications() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    /**
     * Uses the dd-MM-yyyy form the forms show and store, in whatever zone is currently the
     * default.
     */
    private static String day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, fromToday);
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(c.getTime());
    }

    /**
     * Seconds and milliseconds are zeroed so the value equals an alarm's exact trigger time, for
     * example today at 06:00:00.000.
     */
    private static long at(int fromToday, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, fromToday);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static void pickDate(Activity a, int field, int fromToday) {
        // Clicking the field opens the picker. Calendar.MONTH is zero-based, which is also what
        // updateDate expects.
        a.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, fromToday);
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the listener posts, such as updating the day count.
        ShadowLooper.idleMainLooper();
    }

    private static void setTime(int hour, int minute) {
        // Needs a time picker already open, which a slot tap provides.
        TimePickerDialog picker = (TimePickerDialog) ShadowTimePickerDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void fill(Activity a, int field, String value) {
        ((EditText) a.findViewById(field)).setText(value);
    }

    // Opens the spinner and picks the row showing item, as a finger does.
    private static void choose(MaterialSpinner spinner, String item) {
        spinner.expand();
        for (int i = 0; i < spinner.getListView().getCount(); i++) {
            if (item.equals(spinner.getListView().getItemAtPosition(i).toString())) {
                // The click is made with a null view, since the listener is expected to go by
                // position.
                spinner.getListView().performItemClick(null, i, i);
                return;
            }
        }
        fail(item + " not offered");
    }

    // A finger tap on item pos: RecyclerItemClickListener reads taps from touch events. A second
    // past the last one, so taps are not read as a double tap.
    private static void tap(RecyclerView list, int pos) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // findViewByPosition returns null for an item that is not laid out, so pos must be on
        // screen.
        View item = list.getLayoutManager().findViewByPosition(pos);
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        // Down and up 10 ms apart at the item's centre read as a single tap.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    private static List<String> slots(Activity a) {
        RecyclerView list = a.findViewById(R.id.recTimeSlots);
        List<String> labels = new ArrayList<>();
        // Reads only the rows laid out as children, so a long list can come back short.
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.add(text(list.getChildAt(i), R.id.txtCategoryName));
        }
        return labels;
    }

    private static RecyclerView cards(Activity list) {
        // Idling first lets pending adapter updates and layout finish before the cards are read.
        ShadowLooper.idleMainLooper();
        return list.findViewById(R.id.recReminder);
    }

    /**
     * Gives the rows as nested lists, for example "[[1, 2, 3], [4, 5]]".
     */
    private static String table(View card) {
        TableLayout table = card.findViewById(R.id.tableViewHolder);
        List<List<String>> rows = new ArrayList<>();
        for (int r = 0; r < table.getChildCount(); r++) {
            TableRow row = (TableRow) table.getChildAt(r);
            List<String> cells = new ArrayList<>();
            for (int i = 0; i < row.getChildCount(); i++) {
                cells.add(((TextView) row.getChildAt(i)).getText().toString());
            }
            rows.add(cells);
        }
        return rows.toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String snack(Activity a) {
        // Idling lets a pending snackbar appear. The result is null when no snackbar is shown.
        ShadowLooper.idleMainLooper();
        TextView shown = a.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return shown == null ? null : shown.getText().toString();
    }
}
