/*
 * Runs store registration, feedback, share, rate, call-us and the update dialog as a user would
 * from the home screen, against the server reached through TestServer and MedicineServer, then
 * tests the validation, offline, error-status and marker rules under those jobs. The server keeps
 * posted records in lists that persist across tests, so each posting test stamps its name or
 * message with System.nanoTime and waitForPost picks out that one record. Location is read from
 * preferences written by keepLocation before a screen acts. home waits until a user id is stored,
 * so the posted user_id can be compared with preferences. Dialog buttons and server answers
 * complete on the main looper or asynchronously, hence press, answered and waitFor.
 */
package com.cyvitix;

import static com.cyvitix.TestServer.settle;
import static com.cyvitix.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvitix.activity.MainActivity;
import com.cyvitix.prefs.ApiKeys;
import com.cyvitix.prefs.AppPreferences;
import com.cyvitix.ui.activities.FeedBack;
import com.cyvitix.ui.activities.RegisterStore;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.MedicineServer;

/**
 * Register a store, feedback, share, rate, call us and the update dialog, run from the
 * home screen against the server stand-in; then the rules those jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterFeedbackTest {

    // ---- the jobs, as a user runs them ----

    @Test
    public void registerStoreFromHomePostsKeptLocationAndThanks() {
        // home returns only once the server has given the device a user id, which the user_id
        // check further down relies on.
        MainActivity main = home();
        // Writing the location after home is enough because the form reads it only after it is
        // opened below.
        keepLocation("21.17", "72.83");
        main.findViewById(R.id.btnRegister).performClick();
        // On home the register button first shows a choice dialog. The negative button leads to
        // the form, while the positive one dials, as shareRateAndCallUsFromHome shows.
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        // open asserts that the started intent targets RegisterStore and then builds the activity
        // from that same intent.
        RegisterStore form = open(main, RegisterStore.class);
        // A unique name keeps this record apart from those left by earlier runs in the shared
        // list.
        String name = "Store " + System.nanoTime();
        fill(form, name, "9876543210", "Please list us");
        // Choosing No is what makes is_agree post as "0"; choosing Yes gives "1" further down.
        form.findViewById(R.id.btnNo).performClick();
        form.findViewById(R.id.btnRegister).performClick();

        // The post completes off the test thread, so this polls the server's list until the record
        // with this name appears.
        JsonObject sent = waitForPost(MedicineServer.storeContacts, "store_name", name);
        assertEquals("0", sent.get("is_agree").getAsString());
        assertEquals("9876543210", sent.get("contact_no").getAsString());
        assertEquals("Please list us", sent.get("message").getAsString());
        assertEquals("21.17", sent.get("latitude").getAsString());
        assertEquals("72.83", sent.get("longitude").getAsString());
        // The user id must be the one stored during home's registration, not a fresh one.
        assertEquals(prefs().getString(ApiKeys.userIdKey), sent.get("user_id").getAsString());
        // answered waits until the loading dialog has been replaced by the reply dialog.
        AlertDialog thanks = answered();
        assertEquals("Thanks for your interest, We will reach you with short time.", shadowOf(thanks).getMessage());
        press(thanks, AlertDialog.BUTTON_POSITIVE);
        // The positive button on the thank-you dialog closes the form.
        assertTrue(form.isFinishing());
    }

    @Test
    public void feedbackFromHomePostsMessageWithUserAndLocation() {
        MainActivity main = home();
        keepLocation("21.18", "72.82");
        main.findViewById(R.id.btnFeedback).performClick();
        FeedBack feedback = open(main, FeedBack.class);
        String message = "Great app " + System.nanoTime();
        EditText field = feedback.findViewById(R.id.edMessage);
        field.setText(message);
        feedback.findViewById(R.id.btnRegister).performClick();

        // The feedback record is found by its unique message text.
        JsonObject sent = waitForPost(MedicineServer.feedbacks, "message", message);
        assertEquals(prefs().getString(ApiKeys.userIdKey), sent.get("user_id").getAsString());
        assertEquals("21.18", sent.get("latitude").getAsString());
        assertEquals("72.82", sent.get("longitude").getAsString());
        assertEquals("Thanks  for your feedback. Your feedback is valuable for us.",
                shadowOf(answered()).getMessage());
        // After a successful send the field is emptied, whereas the offline case further down
        // keeps it.
        assertEquals("", field.getText().toString());
    }

    @Test
    public void shareRateAndCallUsFromHome() {
        MainActivity main = home();
        main.findViewById(R.id.shareApp).performClick();
        // Sharing starts a chooser that wraps the send intent in EXTRA_INTENT, so the inner intent
        // is unwrapped before it is checked.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Find Medicine app helps you"));

        // Installing a package under the store app's name lets the rate flow find it;
        // rateWithoutStoreAppSaysItIsMissing covers the case where it is absent.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(main.getPackageManager()).installPackage(store);
        main.findViewById(R.id.rateUs).performClick();
        AlertDialog rating = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Would you like to rate app concept and service?", shadowOf(rating).getMessage());
        // In the rating dialog it is the negative button that opens the store page.
        press(rating, AlertDialog.BUTTON_NEGATIVE);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.cyvitix", page.getDataString());

        // The positive choice in home's register dialog dials the default_number string resource
        // instead of opening the form.
        main.findViewById(R.id.btnRegister).performClick();
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + main.getString(R.string.default_number), dial.getDataString());
    }

    @Test
    public void newerServerVersionShowsUpdateDialogThatOpensMarket() {
        // port is called before MedicineServer.data is read so that the data exists; the served
        // values are saved for restoring.
        TestServer.port();
        JsonObject version = MedicineServer.data.getAsJsonObject("version");
        String served = version.get("android").getAsString();
        String message = version.get("message").getAsString();
        // The test treats "1.0.13" as newer than the installed app. The finally block puts back
        // the served values because MedicineServer.data is shared with later tests.
        version.addProperty("android", "1.0.13");
        version.addProperty("message", "Version 1.0.13 is out");
        try {
            MainActivity main = home();
            // The version check answers asynchronously, so this polls until a showing dialog with
            // an update button exists.
            waitFor(() -> updateDialog() != null);
            Dialog update = updateDialog();
            assertEquals("Version 1.0.13 is out", ((TextView) update.findViewById(R.id.txtMsg)).getText().toString());
            update.findViewById(R.id.btnUpdate).performClick();
            Intent market = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, market.getAction());
            assertEquals("market://details?id=com.cyvitix", market.getDataString());
        } finally {
            version.addProperty("android", served);
            version.addProperty("message", message);
        }
    }

    // ---- the rules they rest on ----

    @Test
    public void registerChecksRunInOrderEachWithItsToast() {
        RegisterStore form = registerForm("21.17", "72.83");
        String name = "Unsent " + System.nanoTime();
        // Each row holds name, mobile, message and the expected toast. Name is checked first, then
        // mobile, then message; a message of spaces is rejected, and a nine-digit number fails
        // even when the other fields are valid.
        String[][] steps = {
                {"", "", "", "Invalid Store Name"},
                {name, "", "", "Invalid Mobile number"},
                {name, "9876543210", "   ", "Invalid Message"},
                {name, "987654321", "hello", "Invalid Mobile number"},
        };
        for (String[] step : steps) {
            fill(form, step[0], step[1], step[2]);
            form.findViewById(R.id.btnRegister).performClick();
            assertEquals(step[3], ShadowToast.getTextOfLatestToast());
        }
        // Emptying the fields before going offline shows that the network check comes before
        // validation, since an empty name would otherwise give "Invalid Store Name".
        fill(form, "", "", "");
        offline(form);
        form.findViewById(R.id.btnRegister).performClick();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        // Neither a loader nor a post follows the offline refusal, and no row in the loop above
        // ever sent this name.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(find(MedicineServer.storeContacts, "store_name", name));
    }

    @Test
    public void draggedMarkerDecidesThePostedPosition() {
        RegisterStore form = registerForm("21.17", "72.83");
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) form.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        // The map callback is posted on the main looper, so idling is needed before map[0] can be
        // read.
        ShadowLooper.idleMainLooper();
        // The marker starts at the location kept in preferences and can be dragged.
        Marker marker = map[0].getMarkers().get(0);
        assertEquals(21.17, marker.getPosition().latitude, 0);
        assertEquals(72.83, marker.getPosition().longitude, 0);
        assertTrue(marker.isDraggable());

        // After the drag the camera follows the marker, and the post uses the dragged coordinates:
        // 21.25 and 72.9 arrive as "21.25" and "72.9".
        map[0].dragMarker(marker, new LatLng(21.25, 72.9));
        assertEquals(21.25, map[0].getCameraPosition().target.latitude, 0);
        String name = "Dragged " + System.nanoTime();
        fill(form, name, "9876543210", "here");
        form.findViewById(R.id.btnRegister).performClick();
        JsonObject sent = waitForPost(MedicineServer.storeContacts, "store_name", name);
        assertEquals("21.25", sent.get("latitude").getAsString());
        assertEquals("72.9", sent.get("longitude").getAsString());
    }

    @Test
    public void yesAndNoSwapTheirStylesAndTheLastChoiceIsSent() {
        RegisterStore form = registerForm("21.17", "72.83");
        Button yes = form.findViewById(R.id.btnYes);
        Button no = form.findViewById(R.id.btnNo);
        // The selected button has white text and the other black. Pressing No and then Yes checks
        // the swap both ways, and the last press decides is_agree.
        no.performClick();
        assertEquals(Color.WHITE, no.getCurrentTextColor());
        assertEquals(Color.BLACK, yes.getCurrentTextColor());
        yes.performClick();
        assertEquals(Color.WHITE, yes.getCurrentTextColor());
        assertEquals(Color.BLACK, no.getCurrentTextColor());
        String name = "Yes " + System.nanoTime();
        fill(form, name, "9876543210", "yes");
        form.findViewById(R.id.btnRegister).performClick();
        assertEquals("1", waitForPost(MedicineServer.storeContacts, "store_name", name).get("is_agree").getAsString());
    }

    @Test
    public void feedbackNeedsTextAndNetwork() {
        // FeedBack reads its location from preferences, so the location is kept before the screen
        // is built.
        keepLocation("21.17", "72.83");
        FeedBack feedback = Robolectric.buildActivity(FeedBack.class).setup().get();
        EditText field = feedback.findViewById(R.id.edMessage);
        // A message made only of spaces counts as empty.
        field.setText("  ");
        feedback.findViewById(R.id.btnRegister).performClick();
        assertEquals("Invalid Message", ShadowToast.getTextOfLatestToast());

        String message = "Offline " + System.nanoTime();
        field.setText(message);
        offline(feedback);
        feedback.findViewById(R.id.btnRegister).performClick();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        // Offline, the typed message stays in the field, unlike the cleared field after a
        // successful send.
        assertEquals(message, field.getText().toString());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(find(MedicineServer.feedbacks, "message", message));
    }

    @Test
    public void unreachableServerKeepsTheFormsAndSaysSo() throws Throwable {
        // Here the server cannot be reached at all.
        formsAreKeptAndSaySoWhen(TestServer::unreachable);
    }

    @Test
    public void anErrorStatusKeepsTheFormsAndSaysSo() throws Throwable {
        // Here the server answers both named endpoints with an error status.
        formsAreKeptAndSaySoWhen(() -> MedicineServer.failing.addAll(List.of("usercontact", "feedback")));
    }

    private void formsAreKeptAndSaySoWhen(org.junit.function.ThrowingRunnable serverFails) throws Throwable {
        // Both screens are built before the failure is switched on, so their setup runs against a
        // working server.
        RegisterStore form = registerForm("21.17", "72.83");
        keepLocation("21.17", "72.83");
        FeedBack feedback = Robolectric.buildActivity(FeedBack.class).setup().get();
        serverFails.run();
        try {
            fill(form, "Lost store", "9876543210", "hello");
            form.findViewById(R.id.btnRegister).performClick();
            // The toast comes from the asynchronous failure path, so the test polls for it. After
            // it, the loader must be dismissed and the typed name kept.
            waitFor(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals("Lost store", ((EditText) form.findViewById(R.id.edStoreName)).getText().toString());

            // Resetting the toast stops the second wait from being met by the first screen's
            // toast.
            ShadowToast.reset();
            ((EditText) feedback.findViewById(R.id.edMessage)).setText("lost words");
            feedback.findViewById(R.id.btnRegister).performClick();
            waitFor(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals("lost words", ((EditText) feedback.findViewById(R.id.edMessage)).getText().toString());
        } finally {
            // TestServer.port, the same call that home and registerForm make before use, runs
            // again however the test ends.
            TestServer.port();
        }
    }

    @Test
    public void rateWithoutStoreAppSaysItIsMissing() {
        MainActivity main = home();
        // Clearing the started intents means the final null check sees only what the rate click
        // started.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.rateUs).performClick();
        // No store package is installed in this test, so the negative button shows the toast and
        // starts nothing.
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Unable to find google play store app in your device", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void sameServerVersionShowsNoUpdateDialog() {
        home();
        // settle gives the version check time to answer; no update dialog may appear when the
        // served version matches.
        settle(50);
        assertNull(updateDialog());
    }

    // ---- helpers ----

    /** Home as the user reaches it, once the device is registered with the server. */
    private static MainActivity home() {
        TestServer.port();
        TestServer.signApp(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The user id is stored only after the server answers registration, so this polls; it then
        // clears the start-up intents so that callers see only intents started by their own
        // clicks.
        waitFor(() -> !prefs().getString(ApiKeys.userIdKey).isEmpty());
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    private static RegisterStore registerForm(String latitude, String longitude) {
        TestServer.port();
        keepLocation(latitude, longitude);
        RegisterStore form = Robolectric.buildActivity(RegisterStore.class).setup().get();
        // Idling runs the posted map callback, so the marker is already placed when a test asks
        // for it.
        ShadowLooper.idleMainLooper();
        return form;
    }

    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checking the target class first gives a clear failure when a click opens a different
        // screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A dialog button's listener runs from a message on the main looper. */
    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void fill(Activity form, String name, String mobile, String message) {
        ((EditText) form.findViewById(R.id.edStoreName)).setText(name);
        ((EditText) form.findViewById(R.id.edMobileNo)).setText(mobile);
        ((EditText) form.findViewById(R.id.edMessage)).setText(message);
    }

    private static AppPreferences prefs() {
        // Each call makes a new AppPreferences over the same application, so values written by one
        // call are read by the next.
        return new AppPreferences(RuntimeEnvironment.getApplication());
    }

    private static void keepLocation(String latitude, String longitude) {
        prefs().putString(ApiKeys.latKey, latitude);
        prefs().putString(ApiKeys.longKey, longitude);
    }

    private static void offline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Setting a disconnected Wi-Fi network as the active network is what makes the screens'
        // network check report no connection.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
    }

    private static Dialog updateDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The update dialog is recognized by its btnUpdate view, and only while it is showing,
            // so dismissed dialogs from earlier are skipped.
            if (dialog.isShowing() && dialog.findViewById(R.id.btnUpdate) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** The dialog that follows the loader once the server's answer has run. */
    private static AlertDialog answered() {
        // A ProgressDialog is itself an AlertDialog, so the latest alert dialog is the loader
        // until the reply dialog replaces it.
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static JsonObject waitForPost(List<JsonObject> kept, String field, String value) {
        // The record is looked up again after the wait so that the caller gets it, since waitFor
        // returns nothing.
        waitFor(() -> find(kept, field, value) != null);
        return find(kept, field, value);
    }

    private static JsonObject find(List<JsonObject> kept, String field, String value) {
        // The scan holds the list's own lock, so a writer that also locks the list cannot change
        // it during iteration.
        synchronized (kept) {
            for (JsonObject record : kept) {
                // Records without the field are skipped rather than read as null, and the first
                // matching record is returned.
                if (record.has(field) && value.equals(record.get(field).getAsString())) {
                    return record;
                }
            }
        }
        return null;
    }
}
