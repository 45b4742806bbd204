/*
 * Shows the terms page from a URL resource in an AdvancedWebView under a blocking loading dialog,
 * which the web client closes when the page finishes. Accepting stores "isFirstTime" as "1", bumps
 * two ad counters, opens the main screen and finishes. A page error hides the accept button
 * instead. The static isActive flag follows the visible lifetime: true from onStart, false on
 * stop, destroy or acceptance.
 */
package com.cyvitix.ui.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.cyvitix.R;
import com.cyvitix.activity.MainActivity;
import com.cyvitix.databinding.ActivityTermsAndConditionsBinding;
import com.cyvitix.prefs.AppPreferences;
import com.cyvitix.ui.slider.HomeFragment;

import im.delight.android.webview.AdvancedWebView;

public class TermsAndConditions extends AppCompatActivity
        implements AdvancedWebView.Listener {
    ActivityTermsAndConditionsBinding binding;
    ProgressDialog loadingDialog;
    AppPreferences prefs;
    String logTag = "TermsAndConditions";
    boolean initialLoad = true;
    boolean loadFailed=false;
    static boolean isActive = false;

    /**
     * The flag is written before leaving so later launches read it; both counters rise by one per
     * acceptance.
     */
    private void acceptTerms(View view) {
        prefs.putString("isFirstTime", "1");
        Intent intent = new Intent(this, MainActivity.class);
        HomeFragment.adCounter++;
        AppPreferences.incrementCount(this);
        startActivity(intent);
        isActive = false;

        finish();
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        Log.e(logTag, "onPageError: ");
        // INVISIBLE rather than GONE keeps the layout in place while leaving no way to accept
        // terms that failed to load.
        binding.finishButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPageFinished(String url) {
        Log.e(logTag, "onPageFinished: ");
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        Log.e(logTag, "onPageStarted: ");
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
        Log.e(logTag, "onDownloadRequested: ");
    }

    @Override
    public void onExternalPageRequest(String url) {
        Log.e(logTag, "onExternalPageRequest: ");
    }

    /**
     * Relies on onCreate having created the dialog, which it does before calling this.
     */
    public void showLoading() {
        loadingDialog.setTitle("Loading");
        loadingDialog.setMessage("Wait while loading...");
        loadingDialog.setCancelable(false); // disable dismiss by tapping outside of the dialog
        loadingDialog.show();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the web view in addition to the default handling.
        binding.webView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_terms_and_conditions);
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        loadingDialog = new ProgressDialog(this);
        prefs = new AppPreferences(this);

        binding.webView.setBackgroundColor(Color.TRANSPARENT);

        showLoading();

        binding.finishButton.setOnClickListener(this::acceptTerms);
        // The listener is attached before the load starts, so page callbacks from this load reach
        // it. On a normal load, the dialog closes through the web client set just after.
        binding.webView.setListener(this, this);
        binding.webView.loadUrl(getString(R.string.url_terms));
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoading();
            }
        });
    }
    @Override
    protected void onDestroy() {
        // Dismissing before destruction keeps the dialog from outliving its window if the page
        // never finished.
        loadingDialog.dismiss();
        super.onDestroy();
        isActive = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        isActive = true;

    }

    @Override
    protected void onStop() {
        super.onStop();
        isActive = false;

    }
}
