/*
 * Loads Google Mobile Ads banner and interstitial ads, each switched on or off by a string setting
 * read from AppPreferences. loadBannerAd shows and fills the given AdView. loadInterstitialAd
 * loads an interstitial whose listener requests a fresh one after it closes, fails or leaves the
 * app. When an interstitial finishes loading, onAdLoaded compares a persisted counter, raised by
 * callers such as the store list, with the page-count setting to decide whether to show it and
 * reset the counter. Only the two-argument constructor sets adView and the interstitial, so both
 * load methods need an instance built with it.
 */
package com.cyvitix.utility;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvitix.prefs.ApiKeys;
import com.cyvitix.prefs.AppPreferences;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

public class AdManager extends AppCompatActivity
{
     AdView adView;
    /**
     * Static, so every AdManager uses the same unit id for its interstitial.
     */
    public static String adUnitId = "ca-app-pub-0000000000000000/0000000000";
    private InterstitialAd interstitialAd;
    String tag = "AdManager";
    Context context;
    AppPreferences preferences;

    /**
     * Sets only context and preferences; adView and interstitialAd stay null.
     */
    public AdManager(Context context) {
        this.context = context;
        preferences = new AppPreferences(context);
    }

    public AdManager(AdView adView, Context context) {
        this.adView = adView;
        preferences = new AppPreferences(context);
        this.context = context;
        // The unit id is set once here, and every later loadAd on this object reuses it.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adUnitId);


    }

    // Google Ads

    private static void onInitComplete(InitializationStatus initializationStatus) {
    }

    public void loadBannerAd() {
        // Initialization runs on every call, before the setting is checked, and its completion
        // callback does nothing.
        MobileAds.initialize(context, status -> onInitComplete(status));
        // Setting gate: null, empty and "0" each leave the banner as it was and only log. Any
        // other value, such as "1", makes the view visible and requests an ad.
        if (preferences.getString(ApiKeys.bannerAdKey) == null) {
            Log.e(tag, "<><><>     1ad disable by admin");
        } else if (preferences.getString(ApiKeys.bannerAdKey).equals("")) {
            Log.e(tag, "<><><>     2ad disable by admin   ");
        } else if (!preferences.getString(ApiKeys.bannerAdKey).equals("0")) {
            adView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("6BF9C5210A7B6F0820C045381DAD0E67")
                    .addTestDevice("9A3F723E668AB6D103AA2BFE571A09AB")
                    .build();
            adView.loadAd(adRequest);
            // This listener only logs the banner's lifecycle events.
            adView.setAdListener(new AdListener() {

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Log.e(tag, "onAdClosed: ");
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    Log.e(tag, "onAdFailedToLoad: " + i);
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                    Log.e(tag, "onAdLeftApplication: ");

                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    Log.e(tag, "onAdOpened: ");
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e(tag, "onAdLoaded: ");
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    Log.e(tag, "onAdClicked: ");
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    Log.e(tag, "onAdImpression: ");
                }

            });
        } else {
            Log.e(tag, "<><><>     3ad disable by admin");

        }
    }

    public void loadInterstitialAd() {

        // Same gate as the banner, on the interstitial setting: null, empty or "0" skip loading.
        if (preferences.getString(ApiKeys.interstitialAdKey) == null) {
            Log.e(tag, "<><><>  11ad disable by admin");

        } else if (preferences.getString(ApiKeys.interstitialAdKey).equals("")) {
            Log.e(tag, "<><><> 22ad disable by admin");
        } else if (!preferences.getString(ApiKeys.interstitialAdKey).equals("0")) {


            Log.e(tag, "<><><>    manageIntertialAds: ");
            interstitialAd.loadAd(new AdRequest.Builder()
                    .addTestDevice("6BF9C5210A7B6F0820C045381DAD0E67")
                    .addTestDevice("9A3F723E668AB6D103AA2BFE571A09AB")
                    .build());
            // Attached on each call of this method, replacing any earlier listener on the same
            // interstitial.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Requesting a new ad after each close keeps one loading, and its onAdLoaded
                    // runs the counter check again.
                    interstitialAd.loadAd(new AdRequest.Builder()
                            .addTestDevice("6BF9C5210A7B6F0820C045381DAD0E67").addTestDevice("9A3F723E668AB6D103AA2BFE571A09AB")
                            .build());
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    // A failed load starts a new request, which again ends in onAdLoaded or here.
                    interstitialAd.loadAd(new AdRequest.Builder()
                            .addTestDevice("6BF9C5210A7B6F0820C045381DAD0E67").addTestDevice("9A3F723E668AB6D103AA2BFE571A09AB")
                            .build());
                }

                @Override
                public void onAdLeftApplication() {
                    interstitialAd.loadAd(new AdRequest.Builder()
                            .addTestDevice("6BF9C5210A7B6F0820C045381DAD0E67").addTestDevice("9A3F723E668AB6D103AA2BFE571A09AB")
                            .build());
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLoaded() {
                    // Acts once the counter reaches the page-count setting. With a setting of 3, a
                    // count of 3 calls show() and resets to 0; then 0 > 3 fails and the "not even
                    // number" line is logged too. A count of 5 passes the second test. A setting
                    // that is missing or not a number lands in the catch.
                    try {
                        // A zero counter means no increment since the last reset, so no ad is
                        // shown.
                        if (AppPreferences.getCount(context) != 0) {
                            if (AppPreferences.getCount(context) == Integer.parseInt(preferences.getString(ApiKeys.pageCountKey))) {
                                interstitialAd.show();
                                AppPreferences.resetCount(context);
                            }
                            // Catches counts that passed the setting while no ad was loaded to be
                            // shown at the exact value.
                            if (AppPreferences.getCount(context) > Integer.parseInt(preferences.getString(ApiKeys.pageCountKey))) {
                                interstitialAd.show();
                                AppPreferences.resetCount(context);
                            } else {
                                Log.e(tag, "<><><>    manageIntertialAds: not even number");

                            }
                        } else {
                            Log.e(tag, "<><><>    manageIntertialAds: counter is zero");
                        }
                    } catch (Exception e) {
                        Log.e(tag, "<><><>    Exception: Exception Exception Exception");
                    }
                }


                @Override
                public void onAdClicked() {

                }

            });

        } else {
            Log.e(tag, "<><><> 33ad disable by admin");

        }


    }


}
