/*
 * Wraps a SQLite database opened through SQLiteAssetHelper from the asset file vonpharmacare.db at
 * version 1, and serves the reads and writes the reminder screens use. Reminders live in
 * tableBasicInfo, keyed by tabletId. Their time slots live in tableTimeStemp and their alarm
 * records in tableMilisecond, both tied back through a tabletid column. Query methods return open
 * Cursors that the caller must close, while the insert and update methods close the SQLiteDatabase
 * they used.
 */
package com.cyvitix.reminder;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class ReminderDatabase extends SQLiteAssetHelper {

   /**
    * Table names are public so the SQL here and callers share one spelling; they must match the
    * tables in the asset database.
    */
   public static String basicInfoTable = "tableBasicInfo";
   public static String timeStampTable = "tableTimeStemp";
   public static String cartTable = "cart";
   public static String millisecondTable = "tableMilisecond";
    String logTag = "MyDatabase";

   public ReminderDatabase(Context context) {
      // Name and version handed to SQLiteAssetHelper, which expects a matching database file among
      // the app's assets.
      super(context, "vonpharmacare.db", null, 1);
   }

   public Cursor queryAll() {
      // Reads also go through getWritableDatabase; the returned Cursor keeps the database in use
      // until it is closed.
      return this.getWritableDatabase().rawQuery("select * from " + basicInfoTable, null);
   }

   public Cursor findByTabletId(String id) {
      // The id is bound as a parameter, so callers pass it as plain text with no quoting.
      return this.getWritableDatabase().rawQuery("select * from " + basicInfoTable + " where tabletId=?", new String[]{String.valueOf(id)});
   }

   public void insertTimeSlot(DoseRecord doseRecord) {
      try {
         SQLiteDatabase db = this.getWritableDatabase();
         ContentValues cv = new ContentValues();
         // Column names here must match the schema of the shipped database exactly, spelling
         // included.
         cv.put("timeSlotId", doseRecord.getTimeSlotId());
         cv.put("tabletid", doseRecord.getTabletId());

         cv.put("timeSlot", doseRecord.getTimeSlot());

         cv.put("take", doseRecord.getTake());
         cv.put("intentId", doseRecord.getIntentId());
         db.insert(timeStampTable, null, cv);
         // Failures never reach the caller: insert returns -1 without throwing on a failed row,
         // and any exception is only logged.
         db.close();
      } catch (Exception e) {

         Log.e(logTag, "addRecordToTableInfo: error while inserting data");
      }

   }

   public void insertReminder(ReminderItem reminderItem) {
      try {
         SQLiteDatabase db = this.getWritableDatabase();
         ContentValues cv = new ContentValues();
         cv.put("tabletname", reminderItem.getTabletName());
         cv.put("teblateType", reminderItem.getTabletType());
         cv.put("qtyType", reminderItem.getQtyType());
         cv.put("qtyPerDose", reminderItem.getQtyPerDose());
         cv.put("scheduleName", reminderItem.getScheduleName());
         cv.put("instructuin", reminderItem.getInstruction());
         cv.put("startDate", reminderItem.getStartDate());
         cv.put("endDate", reminderItem.getEndDate());
         cv.put("tabletId", reminderItem.getTabletId());
         cv.put("timeSlotId", reminderItem.getTimeSlotId());
         cv.put("howManyDays", reminderItem.getHowManyDays());
         // Values are stored as given; qtyPerDose and totTablet are later parsed with
         // Integer.parseInt by NotificationDetailActivity, so they need integer text.
         cv.put("totTablet", reminderItem.getTotTablet());
         db.insert(basicInfoTable, null, cv);
         db.close();
      } catch (Exception e) {
         Log.e(logTag, "addRecordToTableInfo: error while inserting data");
      }

   }

   public void insertMilisecond(String millisecond, String randomNum, String tabletid) {
      try {
         SQLiteDatabase db = this.getWritableDatabase();
         ContentValues cv = new ContentValues();
         cv.put("milisecond", millisecond);
         cv.put("intentId", randomNum);
         cv.put("tabletid", tabletid);
         // Each row links an alarm's intentId to its tablet, so ReminderListActivity can cancel
         // those alarms when the reminder is deleted.
         db.insert(ReminderDatabase.millisecondTable, null, cv);
         db.close();
      } catch (Exception e) {
         Log.e(logTag, "addMiliSecondToDatabase: Exception");
         Log.e(logTag, "addRecordTotableMiliSecondTable: error while inserting data");
      }

   }

   public Cursor queryAllMilliseconds() {
      return this.getWritableDatabase().rawQuery("select * from " + millisecondTable, null);
   }

   public Cursor queryMillisecondsByTablet(String tabletId) {
      return this.getWritableDatabase().rawQuery("select * from " + millisecondTable + " where tabletid=?", new String[]{String.valueOf(tabletId)});
   }

   public void updateReminder(String tabletId, String tabletQty, String howMuchDays) {
      SQLiteDatabase db = this.getWritableDatabase();
      // Values are bound as strings; when no tabletId matches, the update changes nothing and does
      // not throw.
      db.execSQL("UPDATE " + basicInfoTable + " SET totTablet =?, howManyDays= ?  where tabletId =  ? ",
              new Object[]{String.valueOf(tabletQty), String.valueOf(howMuchDays), String.valueOf(tabletId)});
      db.close();
   }

   /**
    * Removes the reminder with its time-slot and alarm rows.
    */
   public void deleteReminder(String tabletId) {
      // A statement that matches no rows is not an error; it simply deletes nothing.
      this.getWritableDatabase().execSQL("delete from " + basicInfoTable + " where tabletId=?", new Object[]{String.valueOf(tabletId)});
      this.getWritableDatabase().execSQL("delete from " + timeStampTable + " where tabletid=?", new Object[]{String.valueOf(tabletId)});
      this.getWritableDatabase().execSQL("delete from " + millisecondTable + " where tabletid=?", new Object[]{String.valueOf(tabletId)});
   }

   public void deleteTimeSlotByIntentId(String intentId) {
      this.getWritableDatabase().delete(timeStampTable, "intentId=" + intentId, null);
   }

   public Cursor queryTimeSlots(String timeSlotId) {
      // Called once per bound card by ReminderAdapter, which closes the Cursor.
      return this.getWritableDatabase().rawQuery("select * from " + timeStampTable + " where timeSlotId=?", new String[]{String.valueOf(timeSlotId)});
   }

}
