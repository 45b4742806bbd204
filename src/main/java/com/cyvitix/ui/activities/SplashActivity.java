package com.cyvitix.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.FacebookSdk;
import com.cyvitix.R;
import com.cyvitix.activity.MainActivity;
import com.cyvitix.prefs.AppPreferences;
import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public class SplashActivity extends AppCompatActivity {
    AppPreferences prefs;
    String firstTimeFlag;
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_splash);
        prefs = new AppPreferences(this);
        // TermsAndConditions sets this to "1" on acceptance. Never set reads as "", "1" leads to
        // the main screen, and any other value leads to the slider.
        firstTimeFlag = prefs.getString("isFirstTime");

        initFacebookSdk();

        // Every path waits 3000 ms (3 s) and then finishes, so back never returns to the splash.
        // Leaving the splash before then (onDestroy) drops the wait.
        // The null case (getString never gives null) and the other-value case both open
        // SliderActivity.
        if (firstTimeFlag == null) {
            handler.postDelayed(() -> {
                openOnboardingScreen();
            }, 3000);
        } else if (firstTimeFlag != null && firstTimeFlag.equals("1")) {
            handler.postDelayed(() -> {
                openMainScreen();
            }, 3000);
        } else {
            handler.postDelayed(() -> {
                openSliderScreen();
            }, 3000);
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initFacebookSdk() {
        FacebookSdk.setAutoLogAppEventsEnabled(true);
    }

    private void openSliderScreen() {
        Intent intent = new Intent(this, SliderActivity.class);
        startActivity(intent);
        finish();
    }

    private void openMainScreen() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }


    private void openOnboardingScreen() {
        Intent intent = new Intent(this, SliderActivity.class);
        startActivity(intent);
        finish();
    }
}
