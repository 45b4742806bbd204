/*
 * Robolectric tests that drive the real onboarding and main screens against MedicineServer. setUp
 * grants both location permissions and sets ANDROID_ID, the same key the server stores each user
 * under, so user(...) reads back exactly what the app posted. Replies arrive off the main thread,
 * so most checks go through waitFor, which polls until its condition holds. Shared state lives in
 * MedicineServer's static maps and in MainActivity's static responseCount. Tests that change
 * server data restore it in finally blocks, and inFreshProcess restores the count.
 */
package com.cyvitix;

import static com.cyvitix.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvitix.activity.MainActivity;
import com.cyvitix.prefs.ApiKeys;
import com.cyvitix.prefs.AppPreferences;
import com.cyvitix.ui.activities.SliderActivity;
import com.cyvitix.ui.activities.SplashActivity;
import com.cyvitix.ui.activities.TermsAndConditions;
import com.cyvitix.ui.activities.VideoActivity;
import com.cyvitix.utility.AdManager;
import com.cyvitix.utility.MyFirebaseMessagingService;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import server.MedicineServer;

/**
 * Onboarding (slider, terms) and the main screen's jobs (registration, location,
 * rating, FAQ videos, gift interstitial, push token, ads), run from the real screens against the
 * server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingMainTest {

    Application app;
    AppPreferences prefs;

    @Before
    public void setUp() {
        // Makes the server reachable; tests that call unreachable restore it with this in a
        // finally block.
        TestServer.port();
        app = RuntimeEnvironment.getApplication();
        TestServer.signApp(app);
        // With both permissions granted, MainActivity can read the last known location; one test
        // denies them again to reach the request path.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // The default device; tests that need a user the server has not seen yet switch to another
        // id.
        device("h4-device");
        // Reads the same preference store the screens write, so assertions see their results.
        prefs = new AppPreferences(app);
    }

    private void device(String androidId) {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
    }

    private static Intent nextStarted(Activity activity) {
        // A one-element array lets the lambda keep the intent it popped.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so two calls wait for two separate
        // starts.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static MainActivity openMain() {
        // setup runs create, start and resume and makes the window visible, so views can be
        // clicked at once.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Waits until the home fragment's handler has had the registration message (banner shown). */
    private static MainActivity openMainRegistered() {
        MainActivity main = openMain();
        waitFor(() -> main.findViewById(R.id.adView).getVisibility() == View.VISIBLE);
        return main;
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the instance's own class, not its superclasses.
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static JsonObject user(String androidId) {
        // Null until the server has received anything for this device id.
        return MedicineServer.users.get(androidId);
    }

    @Test
    public void sliderPagesToTermsAndAcceptingLeadsLaterRunsStraightToMain() {
        Activity slider = Robolectric.buildActivity(SliderActivity.class).setup().get();
        View finish = slider.findViewById(R.id.btnFinish);
        View next = slider.findViewById(R.id.btnNext);
        // Pages 0 to 2 show only the finish button, and each click moves one page on; the
        // one-second idle lets the page change finish.
        for (int page = 0; page < 3; page++) {
            assertEquals(View.VISIBLE, finish.getVisibility());
            assertEquals(View.GONE, next.getVisibility());
            finish.performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        // On the last page the roles swap: finish is gone and next leads on to the terms.
        assertEquals(View.GONE, finish.getVisibility());
        next.performClick();
        Intent terms = shadowOf(slider).getNextStartedActivity();
        assertEquals(TermsAndConditions.class.getName(), terms.getComponent().getClassName());

        Activity termsScreen = Robolectric.buildActivity(TermsAndConditions.class, terms).setup().get();
        termsScreen.findViewById(R.id.btnFinish).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(termsScreen).getNextStartedActivity().getComponent().getClassName());
        // Accepting the terms stores "1" under isFirstTime, and after that the splash below goes
        // straight to the main screen.
        assertEquals("1", prefs.getString("isFirstTime"));

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Three seconds covers the splash delay timed in AppStartTest.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registrationKeepsUserIdAndAdSettingsAndTheHandlerShowsTheBanner() {
        openMainRegistered();
        // The stored user id must be the id the server assigned to this device.
        assertEquals(user("h4-device").get("id").getAsString(), prefs.getString(ApiKeys.userIdKey));
        // The server's ad settings here are banner "1", interstitial "1" and page count "3".
        assertEquals("1", prefs.getString(ApiKeys.bannerAdKey));
        assertEquals("1", prefs.getString(ApiKeys.interstitialAdKey));
        assertEquals("3", prefs.getString(ApiKeys.pageCountKey));
    }

    @Test
    public void unreachableServerTurnsBothAdFlagsOffAndNoBannerShows() throws Exception {
        TestServer.unreachable();
        try {
            MainActivity main = openMain();
            // The test waits on the interstitial flag first; by then the banner flag must read "0"
            // as well.
            waitFor(() -> "0".equals(prefs.getString(ApiKeys.interstitialAdKey)));
            assertEquals("0", prefs.getString(ApiKeys.bannerAdKey));
            // Runs posted UI work so the banner's visibility is settled before it is checked.
            ShadowLooper.idleMainLooper();
            assertEquals(View.GONE, main.findViewById(R.id.adView).getVisibility());
        } finally {
            // Restores reachability even if an assertion failed, so later tests are not affected.
            TestServer.port();
        }
    }

    @Test
    public void registrationAnsweredWithAnErrorStatusIsAFailureToo() {
        // Makes the server answer the registration call with an error status instead of a user.
        MedicineServer.failing.add("user");
        MainActivity main = openMain();
        waitFor(() -> "0".equals(prefs.getString(ApiKeys.interstitialAdKey)));
        assertEquals("0", prefs.getString(ApiKeys.bannerAdKey));
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, main.findViewById(R.id.adView).getVisibility());
    }

    /** A geocoder that knows the city, state and country of every point, but no postal code. */
    @Implements(Geocoder.class)
    public static class KnownPlaceGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // No postal code or address line is set, which is why the posting test expects neither
            // pincode nor address1.
            Address address = new Address(Locale.US);
            address.setLocality("Riverton");
            address.setAdminArea("Example State");
            address.setCountryName("India");
            return Collections.singletonList(address);
        }
    }

    /** A geocoder that can name no point, and notes the thread it was asked on. */
    @Implements(Geocoder.class)
    public static class NoAnswerGeocoder {
        /**
         * Static so the test method can compare it with the main looper's thread after the call.
         */
        static Thread askedOn;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            askedOn = Thread.currentThread();
            // Returns null, not an empty list, so the app must post the coordinates without any
            // place fields.
            return null;
        }
    }

    @Test
    @Config(shadows = NoAnswerGeocoder.class)
    public void theAddressIsLookedUpOffTheMainThreadAndAPlaceWithoutOneIsPostedStill() throws Throwable {
        // Without the reset, answers from an earlier test could keep this post from going out.
        inFreshProcess(() -> {
            device("h4-unnamed");
            // The location is set before MainActivity opens, so the activity's first read finds
            // it.
            lastKnownFix(1.5, 2.5);
            openMain();
            waitFor(() -> user("h4-unnamed") != null && user("h4-unnamed").has("latitude"));
            assertEquals("1.5", user("h4-unnamed").get("latitude").getAsString());
            // There is no city, because the geocoder named no place.
            assertFalse(user("h4-unnamed").has("city"));
            // Compared by identity, so any thread except the main looper's passes.
            assertTrue(NoAnswerGeocoder.askedOn != android.os.Looper.getMainLooper().getThread());
            // Called last, while responseCount is still this test's value and before
            // inFreshProcess restores it.
            addressAnswered();
        });
    }

    @Test
    public void withNoKnownFixTheLocationIsNotAskedForOverAndOver() throws Exception {
        // An endless chain of asks would keep the main looper busy until this late fix ends it.
        java.util.Timer late = new java.util.Timer();
        // The task runs on the Timer's own thread three seconds after it is scheduled.
        late.schedule(new java.util.TimerTask() {
            @Override
            public void run() {
                lastKnownFix(1.5, 2.5);
            }
        }, 3000);
        MainActivity main;
        try {
            main = openMain();
        } finally {
            // Cancelled once setup returns, so a prompt open never receives the location at all.
            late.cancel();
        }
        // No location was stored: getString gives "" for the missing latitude.
        assertEquals("", prefs.getString(ApiKeys.latKey));
        // Registration still completes and shows the banner without a location.
        waitFor(() -> main.findViewById(R.id.adView).getVisibility() == View.VISIBLE);
    }

    @Test
    public void withoutThePermissionItIsAskedForAtOnceEvenWithNoRegistration() throws Exception {
        // With the permissions denied and no server, the permission request is the only thing that
        // can happen at open.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        TestServer.unreachable();
        try {
            MainActivity main = openMain();
            // The request has already been made by the time setup returns, with code 20022.
            assertEquals(20022, shadowOf(main).getLastRequestedPermission().requestCode);
            assertTrue(List.of(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                    .contains(Manifest.permission.ACCESS_FINE_LOCATION));
            // The failed registration still turns the interstitial flag off.
            waitFor(() -> "0".equals(prefs.getString(ApiKeys.interstitialAdKey)));
        } finally {
            TestServer.port();
        }
    }

    @Test
    public void aRecreatedMainKeepsOneHome() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Recreating destroys and rebuilds the activity; the assertion below shows the home
        // fragment is not added a second time.
        main.recreate();
        assertEquals(1, main.get().getSupportFragmentManager().getFragments().size());
        // The rebuilt activity must still finish registration and show the banner.
        waitFor(() -> main.get().findViewById(R.id.adView).getVisibility() == View.VISIBLE);
    }

    private void lastKnownFix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // Given the current time so the location carries a valid timestamp.
        fix.setTime(System.currentTimeMillis());
        // Sets the location that Robolectric's LocationManager returns for the GPS provider.
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @Test
    @Config(shadows = KnownPlaceGeocoder.class)
    public void fixIsKeptAndPostedOncePerProcessWithTheKnownAddressFields() throws Throwable {
        // Runs the located scenario with the once-per-process address post enabled again.
        inFreshProcess(this::locatedOpensPostOnce);
    }

    /** The address goes out once per process: runs the body as in a process started afresh. */
    private static void inFreshProcess(org.junit.function.ThrowingRunnable body) throws Throwable {
        java.lang.reflect.Field once = responseCount();
        // The earlier value is kept and put back in finally, whatever the body throws.
        int before = once.getInt(null);
        once.setInt(null, 1);
        try {
            body.run();
        } finally {
            once.setInt(null, before);
        }
    }

    /**
     * Waits until the app has had the server's answer to every address post that the opens asked
     * for: an open can post twice, and a late answer would raise the next test's count. So the
     * count must be past 1 and, on two checks in a row, no thread runs MainActivity's code or a
     * server call and the main looper has nothing left to run.
     */
    private static void addressAnswered() throws Exception {
        java.lang.reflect.Field once = responseCount();
        // Counts consecutive quiet polls; any busy poll resets the count to 0.
        int[] quietChecks = {0};
        waitFor(() -> {
            // For example, polls of busy, quiet, busy, quiet, quiet end the wait on the fifth
            // poll, provided the count is past 1 by then.
            quietChecks[0] = busy() ? 0 : quietChecks[0] + 1;
            try {
                return quietChecks[0] >= 2 && once.getInt(null) > 1;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }

    private static boolean busy() {
        // Scans every live thread's stack, not just the test thread's.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                // startsWith also matches MainActivity's nested and anonymous classes, such as
                // MainActivity$1; RealCall$AsyncCall is OkHttp's runner for an enqueued call.
                if (frame.getClassName().startsWith(MainActivity.class.getName())
                        || frame.getClassName().endsWith("RealCall$AsyncCall")) {
                    return true;
                }
            }
        }
        // Even with no such frames, queued main looper work still counts as busy.
        return !shadowOf(android.os.Looper.getMainLooper()).isIdle();
    }

    /** MainActivity's count of address answers, which lets the address go out while it is 1. */
    private static java.lang.reflect.Field responseCount() throws NoSuchFieldException {
        // A static field, so it is read and written with a null owner.
        java.lang.reflect.Field once = MainActivity.class.getDeclaredField("responseCount");
        once.setAccessible(true);
        return once;
    }

    private void locatedOpensPostOnce() throws Exception {
        device("h4-located");
        // 21.5 and 72.25 convert exactly to the strings "21.5" and "72.25", as asserted below.
        lastKnownFix(21.5, 72.25);
        openMain();
        // The city appears only once the address post has reached the server.
        waitFor(() -> user("h4-located") != null && user("h4-located").has("city"));
        assertEquals("21.5", prefs.getString(ApiKeys.latKey));
        assertEquals("72.25", prefs.getString(ApiKeys.longKey));
        JsonObject posted = user("h4-located");
        assertEquals("21.5", posted.get("latitude").getAsString());
        assertEquals("72.25", posted.get("longitude").getAsString());
        assertEquals("Riverton", posted.get("city").getAsString());
        // address2 carries the locality too, the same "Riverton" as city.
        assertEquals("Riverton", posted.get("address2").getAsString());
        assertEquals("Example State", posted.get("state").getAsString());
        assertEquals("India", posted.get("country").getAsString());
        // Neither field is sent, since the geocoder set no postal code or address line.
        assertFalse(posted.has("pincode"));
        assertFalse(posted.has("address1"));

        // Once the app has had the answer, a later open in the same process keeps the new fix
        // but posts no address again.
        addressAnswered();
        // A second location, 22.0 and 73.0, in the same process.
        lastKnownFix(22.0, 73.0);
        openMainRegistered();
        // 22.0 is stored as "22.0", the string form of the double.
        waitFor(() -> "22.0".equals(prefs.getString(ApiKeys.latKey)));
        // Sleeping and then idling gives a stray second post time to land before its absence is
        // checked.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        // The server still holds 21.5, so no new address went out.
        assertEquals("21.5", user("h4-located").get("latitude").getAsString());
    }

    @Test
    public void offlineFixIsKeptButNotPosted() throws Exception {
        device("h4-offline");
        lastKnownFix(21.5, 72.25);
        // With no active network the app's connectivity check fails, though real calls from the
        // test still reach the server.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        openMain();
        waitFor(() -> "21.5".equals(prefs.getString(ApiKeys.latKey)));
        // The toast shows the location was read offline; the coordinates were still saved above.
        assertEquals("Check your internet connection", ShadowToast.getTextOfLatestToast());
        // Registration itself went through, so the user exists, but without a latitude.
        waitFor(() -> user("h4-offline") != null);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertFalse(user("h4-offline").has("latitude"));
    }

    @Test
    public void fourthOpenAsksForRatingAndRememberMeLaterIsKept() {
        // Opens 1 to 3 show no dialog, and open 4 shows the rating prompt.
        for (int open = 1; open <= 4; open++) {
            openMain();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("open " + open, open == 4, dialog != null && dialog.isShowing());
        }
        // The open counter is back to 0 once the prompt has been shown.
        assertEquals(0, prefs.getFirstTimeOpen());
        // The neutral button is the remember-me-later choice; it stores "1" under rememberClickKey
        // and closes the dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("1", prefs.getString(AppPreferences.rememberClickKey));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void fourthOpenDoesNotAskWhenNeverClickIsNotOne() {
        // This is the same count as before the fourth open above, but with neverClickKey set to
        // "0". No prompt appears, and the counter goes on to 4 instead of resetting.
        prefs.putString(AppPreferences.neverClickKey, "0");
        prefs.setFirstTimeOpen(3);
        openMain();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(4, prefs.getFirstTimeOpen());
    }

    @Test
    public void faqWithSeveralVideosListsTheirTitlesAndATapOpensItInYoutube() {
        MainActivity main = openMain();
        // With three videos in the data, the FAQ tap opens VideoActivity and keeps the list in
        // preferences.
        main.findViewById(R.id.imgFaq).performClick();
        Intent next = nextStarted(main);
        assertEquals(VideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, prefs.getVideoList().size());

        // Built from the started intent, the video screen lists all three entries.
        VideoActivity videos = Robolectric.buildActivity(VideoActivity.class, next).setup().get();
        RecyclerView list = videos.findViewById(R.id.recStoreList);
        assertEquals(3, list.getAdapter().getItemCount());
        // Child 1 is the second row, so its title is the second video's.
        android.widget.TextView title = list.getChildAt(1).findViewById(R.id.txtShopeName);
        assertEquals("How to find stores near you", title.getText().toString());
        // Tapping a title starts a view intent aimed at the YouTube app with that video's watch
        // URL.
        title.performClick();
        Intent play = shadowOf(videos).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("com.google.android.youtube", play.getPackage());
        assertEquals("https://www.youtube.com/watch?v=exampleVid2", play.getDataString());
    }

    @Test
    public void twoQuickFaqTapsLeaveNoLoadingUp() {
        MainActivity main = openMainRegistered();
        // Two taps before anything finishes. Each must start its own activity, and no loading
        // dialog may stay up afterwards.
        main.findViewById(R.id.imgFaq).performClick();
        main.findViewById(R.id.imgFaq).performClick();
        nextStarted(main);
        nextStarted(main);
        // Every dialog shown during this test must now be dismissed.
        for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            assertFalse(shown.isShowing());
        }
    }

    @Test
    public void faqWithOneVideoOpensItsUrlDirectly() {
        // Swaps the server's video list for one holding only the first video; finally puts the
        // full list back.
        JsonArray all = MedicineServer.data.getAsJsonArray("videos");
        JsonArray one = new JsonArray();
        one.add(all.get(0));
        MedicineServer.data.add("videos", one);
        try {
            MainActivity main = openMain();
            main.findViewById(R.id.imgFaq).performClick();
            // With a single video no list screen opens, so the YouTube intent is the next start.
            Intent play = nextStarted(main);
            assertEquals("com.google.android.youtube", play.getPackage());
            assertEquals("https://www.youtube.com/watch?v=exampleVid1", play.getDataString());
        } finally {
            MedicineServer.data.add("videos", all);
        }
    }

    @Test
    public void giftShakesOnceTheAdHasLoadedAndATapShowsTheInterstitial() throws Exception {
        MainActivity main = openMainRegistered();
        View gift = main.findViewById(R.id.imgGift);
        // Read reflectively from the activity's private interstitialAd field.
        InterstitialAd ad = (InterstitialAd) field(main, "interstitialAd");
        // The gift shakes only after the interstitial has loaded.
        waitFor(ad::isLoaded);
        assertEquals(View.VISIBLE, gift.getVisibility());
        assertTrue(((Animation) field(main, "giftAnimation")).hasStarted());
        gift.performClick();
        // Showing the ad consumes it, so isLoaded turns false.
        assertFalse("shown, so used up", ad.isLoaded());
    }

    @Test
    public void giftIsInvisibleWhenTheInterstitialSettingIsNotOne() {
        JsonObject ads = MedicineServer.data.getAsJsonObject("ads");
        JsonElement before = ads.get("is_intretialads_show");
        // Turns interstitials off for this test only; the earlier value is written back in
        // finally.
        ads.addProperty("is_intretialads_show", "0");
        try {
            MainActivity main = openMainRegistered();
            View gift = main.findViewById(R.id.imgGift);
            assertEquals(View.INVISIBLE, gift.getVisibility());
            // Invisible and without a listener, so the gift cannot open anything.
            assertFalse(gift.hasOnClickListeners());
        } finally {
            ads.add("is_intretialads_show", before);
        }
    }

    @Test
    public void newPushTokenIsSentAtRegistration() {
        // The token reaches the service before the main screen opens, so registration can carry
        // it.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("h4-token");
        openMain();
        // Waits until the registered user's device token field equals the new token.
        waitFor(() -> user("h4-device") != null
                && "h4-token".equals(user("h4-device").get("user_device_token").getAsString()));
    }

    @Test
    public void interstitialShowsWhenOpenedScreensReachThePageSettingAndTheCountRestarts() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        waitFor(() -> main.findViewById(R.id.adView).getVisibility() == View.VISIBLE);
        // Each feedback tap opens a screen and adds one to the shared count.
        for (int screen = 0; screen < 3; screen++) {
            main.findViewById(R.id.btnFeedback).performClick();
        }
        assertEquals(3, AppPreferences.getCount(main));
        // Returning with the count at the page setting of 3 shows the interstitial, which restarts
        // the count at 0.
        controller.pause().resume();
        waitFor(() -> AppPreferences.getCount(main) == 0);
    }

    /**
     * Sets the interstitial setting and a page setting of 3, and sets the count to the given
     * number. It then loads an interstitial through AdManager and returns the count once posted
     * work has run.
     */
    private int countAfterInterstitialLoad(Context context, String setting, int count) {
        prefs.putString(ApiKeys.interstitialAdKey, setting);
        prefs.putString(ApiKeys.pageCountKey, "3");
        // Reset first so counts from earlier cases in the same test do not add up.
        AppPreferences.resetCount(context);
        for (int i = 0; i < count; i++) {
            AppPreferences.incrementCount(context);
        }
        new AdManager(new AdView(context), context).loadInterstitialAd();
        ShadowLooper.idleMainLooper();
        return AppPreferences.getCount(context);
    }

    @Test
    public void interstitialCountRules() {
        // 2 is below 3, so the count stays at 2.
        assertEquals("below the page setting", 2, countAfterInterstitialLoad(app, "1", 2));
        // 5 is past 3, so the count is reset to 0.
        assertEquals("past the page setting", 0, countAfterInterstitialLoad(app, "1", 5));
        // With the setting "0" the count stays at 3, even though it reaches the page setting.
        assertEquals("interstitials off", 3, countAfterInterstitialLoad(app, "0", 3));
    }

    @Test
    public void bannerShowsOnlyWhenItsSettingIsNeitherMissingEmptyNorZero() {
        // null means the key is never written, so the first case reads a missing setting.
        String[] settings = {null, "0", "1"};
        for (String setting : settings) {
            if (setting != null) {
                prefs.putString(ApiKeys.bannerAdKey, setting);
            }
            AdView banner = new AdView(app);
            // Starting from GONE, a VISIBLE result can only come from loadBannerAd.
            banner.setVisibility(View.GONE);
            new AdManager(banner, app).loadBannerAd();
            // Only "1" shows the banner; the missing setting and "0" leave it gone.
            assertEquals("setting " + setting, "1".equals(setting) ? View.VISIBLE : View.GONE, banner.getVisibility());
        }
    }
}
