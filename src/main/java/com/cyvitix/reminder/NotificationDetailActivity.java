/*
 * Shows one medicine's stored details and lets the user record a taken dose; the screen is opened
 * with the tabletId in the "id" extra. onCreate builds the view and loads the row through
 * loadMedicine. loadMedicine also keeps two values in fields: the stock left after one dose and
 * the end date. takeMedicine later writes those back through ReminderDatabase.updateReminder, so
 * loadMedicine must run before takeMedicine, as the order in onCreate ensures.
 */
package com.cyvitix.reminder;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.cyvitix.R;
import com.cyvitix.databinding.ActivityNotificationDetailBinding;
import com.cyvitix.utility.UtilHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class NotificationDetailActivity extends AppCompatActivity {

    ActivityNotificationDetailBinding binding;
    ReminderDatabase database;
    /**
     * Stock after one dose, computed in loadMedicine; stays 0 when no row was found.
     */
    int remainingStock;
    String medicineId;

    private void onBackClick(View view){
        onBackPressed();
    }

    private void onTakeClick(View view){
        takeMedicine(medicineId);
        onBackPressed();
    }

    private void onCloseClick(View v){
        onBackPressed();
    }

    String logTag = "NotificationDetailActivity";
    String endDate;

    public void loadMedicine(String tabletId){
        Cursor res = database.findByTabletId(tabletId);
        if (res.getCount() == 0) {
            Log.e(logTag, "getAllRecordFromTableInfo: record is 0" );
            res.close();
            return;
        }
        // If several rows share the tabletId, each pass overwrites the views and fields, so the
        // last row wins.
        while (res.moveToNext()) {
            String  tabletId_ = res.getString(res.getColumnIndex("tabletId"));
            String  tabletName = res.getString(res.getColumnIndex("tabletname"));
            String  instruction = res.getString(res.getColumnIndex("instructuin"));
            String  qtyPerDose = res.getString(res.getColumnIndex("qtyPerDose"));
            String  curtotTablet = res.getString(res.getColumnIndex("totTablet"));
            endDate = res.getString(res.getColumnIndex("endDate"));
            binding.qtyPerDoseText.setText("Pending Medicine Stock : " + curtotTablet);
            // Both columns must hold integer text or parseInt throws NumberFormatException; e.g.
            // totTablet "20" and qtyPerDose "2" give 18.
            remainingStock =  Integer.parseInt(curtotTablet) - Integer.parseInt(qtyPerDose);
            binding.descriptionText.setText("Qty Per Dose : " + qtyPerDose);
            binding.medicineNameText.setText(instruction+"");
            binding.detailTitleText.setText(tabletName+"");
        }
        res.close();

    }

    public void takeMedicine(String tabletId){
        Calendar today = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat(UtilHelper.DATE_FORMAT);
        String curntDate = simpleDateFormat.format(today.getTime());

        // Compares today's date, formatted with UtilHelper.DATE_FORMAT, against the stored
        // endDate; the result is saved as the reminder's howManyDays value.
        String remainingDays = UtilHelper.daysBetween(curntDate, endDate);
        Log.e(logTag, "takeMedicine: " + remainingDays );
        // Clamps negative stock; e.g. 1 left with a dose of 2 gives -1, which is saved as 0.
        if (remainingStock <= 0){
            remainingStock = 0;
        }
        database.updateReminder(tabletId, remainingStock+"", remainingDays);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_detail);
        database = new ReminderDatabase(NotificationDetailActivity.this);
        medicineId = getIntent().getStringExtra("id");
        binding.bottomImage.setOnClickListener(v -> onCloseClick(v));
        // Shows the raw id until loadMedicine replaces it with the tablet name, when a row exists.
        binding.detailTitleText.setText(medicineId);
        loadMedicine(medicineId);
        // Tapping subtitleText saves the dose and then closes the screen.
        binding.subtitleText.setOnClickListener(v -> onTakeClick(v));
        binding.titleText.setOnClickListener(v -> onBackClick(v));

    }
}
