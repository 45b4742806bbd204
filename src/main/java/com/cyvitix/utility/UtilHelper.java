/*
 * Static helpers used across screens for date arithmetic, keyboard and network checks, blank-input
 * tests and a one-way analytics post. daysBetween reads DATE_FORMAT on each call, so changing that
 * public field changes which strings it accepts.
 */
package com.cyvitix.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvitix.model.MedicineAnalysisRequestDTO;
import com.cyvitix.model.MedicineAnalysisRessponseDTO;
import com.cyvitix.network.ApiClient;
import com.cyvitix.network.MedicineApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class UtilHelper extends AppCompatActivity {

    public static String DATE_FORMAT = "dd-MM-yyyy";
    /**
     * hh is the 12-hour clock, paired with the a marker for AM or PM.
     */
    public static String DATE_TIME_FORMAT = "dd-MM-yyyy hh:mm a";


    /**
     * Counts both ends: dates two days apart give 2 + 1 = 3, and the same date gives 1. Returns ""
     * when either date does not match dd-MM-yyyy. The dates are read in UTC, so a daylight-saving
     * change between them cannot shorten the span below whole days.
     */
    public static String daysBetween(String firstDate, String secondDate) {

        // A fresh formatter on each call is never shared between threads. Parsing is lenient by
        // default, so a day such as 32 rolls into the next month instead of failing.
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date d1 = null;
        Date d2 = null;
        long difference = 0;

        try {
            d1 = sdf.parse(firstDate);
            d2 = sdf.parse(secondDate);

            difference = d2.getTime() - d1.getTime();
        } catch (ParseException e) {
            Log.e("UtilHelper", "validations: error");
            e.printStackTrace();
            return "";
        }

        // 86,400,000 fits in an int, so this product does not overflow before widening to long. A
        // two-day gap gives 172,800,000 / 86,400,000 = 2, and a second date one day before the
        // first gives -1, so the result is "0".
        long daysInMilli = 1000 * 60 * 60 * 24;

        long elapsedDays = difference / daysInMilli;
        difference = difference % daysInMilli;

        long elapsedHours = difference / (1000 * 60 * 60);
        difference = difference % (1000 * 60 * 60);

        long elapsedMinutes = difference / (1000 * 60);
        difference = difference % (1000 * 60);

        long elapsedSeconds = difference / 1000;
        elapsedDays += 1;

        return "" + elapsedDays;

    }

    public static void hideKeyboard(Context context, View view) {

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides only when the input method reports an active view, using the given view's window
        // token.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void analyzeMedicines(List<String> storeIds) {

        // The request is enqueued and both callbacks are empty, so the result and any failure are
        // dropped.
        MedicineAnalysisRequestDTO request = new MedicineAnalysisRequestDTO(storeIds);
        ApiClient.getClient().create(MedicineApi.class).sendAnalytics(request).enqueue(new Callback<MedicineAnalysisRessponseDTO>() {
            @Override
            public void onResponse(Call<MedicineAnalysisRessponseDTO> call, Response<MedicineAnalysisRessponseDTO> response) {

            }

            @Override
            public void onFailure(Call<MedicineAnalysisRessponseDTO> call, Throwable t) {

            }
        });

    }

    public static boolean isNetworkAvailable(Context context) {

        // CONNECTIVITY_SERVICE resolves unqualified because the class extends AppCompatActivity, a
        // Context subclass.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static boolean isEmpty(EditText myEditText) {
        // Whitespace-only text counts as empty, since trim() strips it first.
        return myEditText.getText().toString().trim().length() == 0;
    }
}
