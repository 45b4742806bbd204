/*
 * Collects free-text feedback and sends it to the server with the user id and coordinates saved in
 * preferences. The send button checks the text and connectivity, opens a blocking loading dialog,
 * then calls sendFeedback. Its Retrofit callback either closes the dialog with an error toast, or
 * clears the text and shows a thanks dialog whose Ok leaves the screen. Entering and leaving play
 * left and right slide transitions. The banner ad loads once at creation, and an interstitial is
 * requested on every resume.
 */
package com.cyvitix.ui.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.cyvitix.R;
import com.cyvitix.databinding.ActivityFeedBackBinding;
import com.cyvitix.model.FeedbackRequest;
import com.cyvitix.model.FeedbackResponse;
import com.cyvitix.network.ApiClient;
import com.cyvitix.network.MedicineApi;
import com.cyvitix.prefs.ApiKeys;
import com.cyvitix.prefs.AppPreferences;
import com.cyvitix.utility.AdManager;
import com.cyvitix.utility.InternetUtils;
import com.cyvitix.utility.UtilHelper;
import com.google.android.gms.ads.AdView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class FeedBack extends AppCompatActivity {
    ActivityFeedBackBinding binding;
    AppPreferences prefs;
    ProgressDialog loadingDialog;
    String userId;
    String latitude;
    String longitude;
    AdManager adManager;
    AdView adView;
    String logTag = "Feedback";

    private void goBack(View view) {
        onBackPressed();
    }

    public void sendFeedback() {
        // Arguments go in the order user id, latitude, text, longitude. The text is read now and
        // sent untrimmed, so " hi " keeps its spaces. enqueue returns at once, and the outcome
        // reaches one of the callbacks below.
        ApiClient.getClient()
                .create(MedicineApi.class)
                .sendFeedback(new FeedbackRequest(userId, latitude, binding.editText.getText()
                        .toString(), longitude)).enqueue(new Callback<FeedbackResponse>() {
            @Override
            public void onResponse(Call<FeedbackResponse> call, Response<FeedbackResponse> response) {
                if (!response.isSuccessful()) {
                    // An error status is a failure: the text stays to be sent again.
                    onFailure(call, new HttpException(response));
                    return;
                }
                // It clears the field and thanks the user.
                hideLoading();
                Log.e(logTag, "onResponse: " + response.body());
                binding.editText.setText("");
                showThanksDialog();
            }

            @Override
            public void onFailure(Call<FeedbackResponse> call, Throwable t) {
                // Closes the dialog the click handler opened; transport errors and the error
                // statuses that onResponse wraps both end here.
                hideLoading();
                Toast.makeText(FeedBack.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * One dialog serves every call, so hideLoading always dismisses the one that shows.
     */
    public void showLoading() {
        if (loadingDialog == null)
            loadingDialog = new ProgressDialog(this);
        loadingDialog.setTitle("Loading");
        loadingDialog.setMessage("Wait while loading...");
        // setCancelable(false) also ignores the back key, so only hideLoading closes the dialog
        // while a request runs.
        loadingDialog.setCancelable(false); // disable dismiss by tapping outside of the dialog
        loadingDialog.show();
    }

    public void hideLoading() {
        // Needs showLoading to have run first, since that is where the dialog is created; the
        // shown calls come only from the send callbacks.
        loadingDialog.dismiss();
    }

    public void showThanksDialog() {
        AlertDialog.Builder ac = new AlertDialog.Builder(this);
        ac.setMessage("Thanks  for your feedback. Your feedback is valuable for us.");
        ac.setTitle("Feedback!");
        // Back or an outside tap closes only the dialog; Ok also leaves the screen.
        ac.setCancelable(true);
        ac.setPositiveButton("Ok.", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                onBackPressed();
            }
        });
        ac.create().show();

    }

    @Override
    public void onBackPressed() {
        // Set after super so the slide plays as this screen closes.
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feed_back);
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        prefs = new AppPreferences(this);
        userId = prefs.getString(ApiKeys.userIdKey);
        latitude = prefs.getString(ApiKeys.latKey);
        longitude = prefs.getString(ApiKeys.longKey);

        // Found directly rather than through the binding, then handed to AdManager, whose banner
        // loads once per creation.
        adView = findViewById(R.id.adView);

        adManager = new AdManager(adView, this);
        adManager.loadBannerAd();
        binding.imageView.setOnClickListener(this::goBack);

        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast toast = null;
                // Checks stop at the first failure. Whitespace-only text such as "   " trims to
                // length 0 and is rejected; after that, two separate connectivity checks run. Only
                // when all pass does the loading dialog open and the send start, with toast left
                // null so no toast shows.
                if (binding.editText.getText()
                        .toString()
                        .trim()
                        .length() == 0) {
                    toast = Toast.makeText(FeedBack.this, "Invalid Message", Toast.LENGTH_SHORT);
                } else {
                    if (!UtilHelper.isNetworkAvailable(FeedBack.this)) {
                        toast = Toast.makeText(FeedBack.this, R.string.no_internet, Toast.LENGTH_SHORT);
                    } else {
                        if (InternetUtils.isInternetAvailable(FeedBack.this)) {
                            showLoading();
                            sendFeedback();
                        } else {
                            toast = Toast.makeText(FeedBack.this,
                                     "Check your internet connection", Toast.LENGTH_SHORT);
                        }

                    }
                }
                if (toast != null) {
                    toast.show();
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        adManager.loadInterstitialAd();
    }
}
