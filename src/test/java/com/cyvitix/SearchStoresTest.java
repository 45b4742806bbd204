/*
 * Drives the medicine and store search screens under Robolectric against a local test server, and
 * checks what each screen shows, which activity it starts and what it toasts. setUp prepares the
 * server, signs the application and stores a fixed latitude and longitude before every test, so
 * each search starts from the same kept location. Static helpers type, click, read list rows and
 * tap RecyclerView children. Tests chain them: a suggestion picked on the home screen yields an
 * Intent, and that Intent builds the store list, which then opens a detail. Server failures are
 * switched on through MedicineServer.failing or TestServer.unreachable.
 */
package com.cyvitix;

import static com.cyvitix.TestServer.settle;
import static com.cyvitix.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitix.activity.MainActivity;
import com.cyvitix.adapter.StoreNearByAdapter;
import com.cyvitix.databinding.ActivityStoreDetailNearbyBinding;
import com.cyvitix.databinding.ActivityStoreBindingImpl;
import com.cyvitix.model.RequestStoreNearbyDTO;
import com.cyvitix.model.SearchjResponseZERO;
import com.cyvitix.model.StoreZERO;
import com.cyvitix.model.medicineAveliblePoJo;
import com.cyvitix.network.ApiClient;
import com.cyvitix.network.MedicineApi;
import com.cyvitix.prefs.ApiKeys;
import com.cyvitix.prefs.AppPreferences;
import com.cyvitix.ui.activities.store_detail;
import com.cyvitix.ui.activities.store_detail_nearby;
import com.cyvitix.ui.activities.store_list_activity;
import com.cyvitix.ui.activities.store_near_by_list;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Before;
import server.MedicineServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Medicine search from the home screen, the store list, store detail, stores near me. */
@RunWith(RobolectricTestRunner.class)
public class SearchStoresTest {

    /**
     * Taken afresh in every setUp, then used for permissions, intents and the preferences below.
     */
    Application app;
    /**
     * Written in setUp with the location keys, and by home with the first-time flag.
     */
    AppPreferences prefs;

    @Before
    public void setUp() {
        // Runs before the application is taken and signed. The failure helper repeats this same
        // call in its finally block after breaking the server.
        TestServer.port();
        app = RuntimeEnvironment.getApplication();
        TestServer.signApp(app);
        prefs = new AppPreferences(app);
        // Keeps a location before any activity starts, so searches do not wait on a location fix.
        // nearestStores sends the same two strings to the server.
        prefs.putString(ApiKeys.latKey, "21.17");
        prefs.putString(ApiKeys.longKey, "72.83");
        // Robolectric records toasts across the run, so they are cleared here. Otherwise an
        // earlier test's message could satisfy a waitFor on the latest toast text.
        ShadowToast.reset();
    }

    /**
     * Permissions are checked when a search runs, not only when the activity starts. The
     * no-medicine test grants them between two searches on one activity, and only the second
     * search gets past the location message.
     */
    void grant() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * An empty isHomeFirstTime shows the help image and "1" skips it, as the first two tests
     * confirm. setup takes the activity through create, start and resume. The looper is then idled
     * so that work posted during creation runs before the caller reads views.
     */
    MainActivity home(boolean firstTime) {
        prefs.putString("isHomeFirstTime", firstTime ? "" : "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /**
     * This only sets the text. Any delayed suggestion lookup that the change schedules still needs
     * the main looper idled past its pause.
     */
    static void type(Activity a, String text) {
        ((TextView) a.findViewById(R.id.edtSearch)).setText(text);
    }

    static ListView suggestions(Activity a) {
        return a.findViewById(R.id.lstMedicine);
    }

    /**
     * Names are read by asking the adapter to build each row, so the list needs no layout. While
     * no adapter is set the result is empty, which lets waitFor poll it before the server answers.
     */
    static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.txtMedicineName)).getText().toString());
        }
        return names;
    }

    /**
     * The peek only tests the queue, so the get that follows returns that same Intent and removes
     * it.
     */
    static Intent started(Activity a) {
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    static void search(Activity main, String text) {
        type(main, text);
        main.findViewById(R.id.imgSearch).performClick();
    }

    /** Home: type part of "Paracetamol 500 mg", wait for it in the suggestions, pick it. */
    static Intent pickParacetamol(MainActivity main) {
        // Enough characters are typed to narrow the suggestions to a single medicine, so item 0 is
        // that medicine.
        type(main, "paracetamol 5");
        // The typing test shows nothing after 400 ms but a list after 600 ms, so moving the clock
        // 600 ms fires the lookup.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        // The wait is for this exact one-name list, not for any adapter, so a wider list from an
        // earlier text can never be the one clicked.
        waitFor(() -> names(suggestions(main)).equals(List.of("Paracetamol 500 mg")));
        shadowOf(suggestions(main)).performItemClick(0);
        return started(main);
    }

    /**
     * Walks the view tree depth first and returns the first RecyclerView it meets, or null when
     * the tree has none.
     */
    static RecyclerView recycler(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = recycler(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The tap goes through the RecyclerView's own touch dispatch instead of the row's
     * performClick: a down event, then an up event 10 ms later, both 5 pixels inside the row's
     * top-left corner. child is an index among attached rows, not an adapter position.
     */
    static void tap(RecyclerView list, int child) {
        View row = list.getChildAt(child);
        float x = row.getLeft() + 5, y = row.getTop() + 5;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * The first child of each attached row is taken as the store name. After a scroll, only the
     * rows now laid out are read, not the whole adapter.
     */
    static List<String> rowNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) ((ViewGroup) list.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        return names;
    }

    /** The nearest stores, page 0, asked of the server through the app's own API. */
    static List<StoreZERO> nearestStores() throws Exception {
        // The server is asked synchronously with execute, outside any activity, for page "0" at
        // the kept coordinates. The returned stores are then handed to the detail screens.
        RequestStoreNearbyDTO request = new RequestStoreNearbyDTO();
        request.setLatitude("21.17");
        request.setLongitude("72.83");
        request.setPage("0");
        return ApiClient.getClient().create(MedicineApi.class).findNearbyStores(request).execute().body().getStore();
    }

    static List<Marker> markers(FragmentActivity a) {
        // A one-element array lets the callback lambda hand the map back.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) a.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        // The map arrives through the callback, and map[0] is read only after the main looper has
        // been idled.
        ShadowLooper.idleMainLooper();
        return map[0].getMarkers();
    }

    /**
     * Both store detail screens must pass these checks. The call button starts a dial intent with
     * "tel:" plus the contact. The direction icon starts a view intent for the Google Maps
     * package. The map holds exactly one marker at that point, titled with the store name. For
     * example, lat "21.185", lng "72.821" and "City Care Chemist" give the query loc:21.185,72.821
     * (City Care Chemist).
     */
    static void assertDialAndMaps(Activity a, String contact, String lat, String lng, String name) {
        a.findViewById(R.id.lenCall).performClick();
        // getNextStartedActivity removes the intent it returns, so the later call yields the maps
        // intent rather than this one.
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + contact, dial.getDataString());
        a.findViewById(R.id.imgDirection).performClick();
        Intent maps = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertEquals("http://maps.google.com/maps?q=loc:" + lat + "," + lng + " (" + name + ")", maps.getDataString());
        assertEquals("com.google.android.apps.maps", maps.getComponent().getPackageName());
        List<Marker> markers = markers((FragmentActivity) a);
        assertEquals(1, markers.size());
        assertEquals(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)), markers.get(0).getPosition());
        assertEquals(name, markers.get(0).getTitle());
    }

    /**
     * Collects the checked-medicine rows straight from the adapter's items. The result is empty
     * while no adapter is set.
     */
    static List<medicineAveliblePoJo> checked(store_detail detail) {
        ListView list = detail.findViewById(R.id.recyclerview_for_medi_av_not);
        List<medicineAveliblePoJo> rows = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            rows.add((medicineAveliblePoJo) list.getAdapter().getItem(i));
        }
        return rows;
    }

    /**
     * Joins id, name and availability with colons, and separates rows with spaces. One available
     * row with id 1 gives "1:Paracetamol 500 mg:true". An empty list gives an empty string.
     */
    static String describe(List<medicineAveliblePoJo> rows) {
        StringBuilder s = new StringBuilder();
        for (medicineAveliblePoJo row : rows) {
            s.append(row.getId()).append(':').append(row.getMedicineName()).append(':').append(row.isAvailable()).append(' ');
        }
        return s.toString().trim();
    }

    /**
     * Builds store_detail directly, with the store under "storeDetail" (the key the store lists
     * put on their intents) and a medicineName of one space.
     */
    store_detail openDetail(StoreZERO store) {
        Intent intent = new Intent(app, store_detail.class).putExtra("storeDetail", store).putExtra("medicineName", " ");
        store_detail detail = Robolectric.buildActivity(store_detail.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return detail;
    }

    /**
     * The first child of the content frame is the root view inflated through data binding, and its
     * binding is returned as the store screen's generated class.
     */
    static ActivityStoreBindingImpl binding(Activity a) {
        return DataBindingUtil.getBinding(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Types into the store's search box and picks the first suggestion after the pause. */
    static void checkAtStore(store_detail detail, String text) {
        // One pass at the store: type, let the 1000 ms pause go by, wait until the holder is
        // visible and the list has an adapter, click item 0, then idle so the click's work runs.
        ActivityStoreBindingImpl binding = binding(detail);
        binding.searchLayout.searchEditText.setText(text);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        waitFor(() -> binding.frameHolder.getVisibility() == View.VISIBLE && binding.medicineList.getAdapter() != null);
        shadowOf(binding.medicineList).performItemClick(0);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void firstTimeHelpShowsOnceAndDoneShowsTheSearchBox() {
        // Starts with isHomeFirstTime empty, so the help image covers the screen and the search
        // box is hidden.
        MainActivity main = home(true);
        assertEquals(View.VISIBLE, main.findViewById(R.id.imgFirstTime).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.relSearchHolder).getVisibility());
        main.findViewById(R.id.btnDone).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.imgFirstTime).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.btnDone).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.relSearchHolder).getVisibility());

        // This second activity is built with no new flag written, so showing the search box at
        // once proves that Done stored that the help was seen.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.imgFirstTime).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.relSearchHolder).getVisibility());
    }

    @Test
    public void aTapOnTheHelpImageAlsoShowsTheSearchBox() {
        MainActivity main = home(true);
        main.findViewById(R.id.imgFirstTime).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.imgFirstTime).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.relSearchHolder).getVisibility());
    }

    @Test
    public void threeLettersShowSuggestionsAfterThePauseAndTwoHideThem() {
        MainActivity main = home(false);
        type(main, "par");
        // At 400 ms after typing, no lookup has run yet. 200 ms more crosses the pause, so the
        // pause ends between 400 and 600 ms.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertNull(suggestions(main).getAdapter());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        waitFor(() -> suggestions(main).getAdapter() != null);
        assertEquals(List.of("Paracetamol 500 mg", "Paracetamol 650 mg"), names(suggestions(main)));
        assertEquals(View.VISIBLE, suggestions(main).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.framListHolder).getVisibility());

        // Two letters hide the list and its holder straight away, with no idle or wait.
        type(main, "pa");
        assertEquals(View.GONE, suggestions(main).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.framListHolder).getVisibility());
    }

    @Test
    public void searchButtonFillsTheListWithSuggestMoreNames() {
        MainActivity main = home(false);
        search(main, "500");
        waitFor(() -> suggestions(main).getAdapter() != null);
        assertEquals(List.of("Paracetamol 500 mg", "Azithromycin 500 mg", "Metformin 500 mg", "Vitamin C 500 mg"),
                names(suggestions(main)));
        // The suggestion lookup still pending from the typing is skipped: the list stays.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        // Extra time for any late answer to arrive; the list still holds its four rows afterwards.
        settle(15);
        assertEquals(4, suggestions(main).getAdapter().getCount());
        assertEquals(View.VISIBLE, suggestions(main).getVisibility());
    }

    @Test
    public void searchWithNoMedicineSearchesStoresByTextAndToastsTheServerError_blankIsInvalid() {
        MainActivity main = home(false);
        search(main, "zzz");
        // Without permission, the search only reports that the location is unavailable.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Unable to detect your location"));
        grant();
        search(main, "zzz");
        waitFor(() -> "No store found for this medicine".equals(ShadowToast.getTextOfLatestToast()));
        // A text search that finds no store sets no suggestion list.
        assertNull(suggestions(main).getAdapter());

        search(main, "   ");
        // A search box of only spaces is rejected on the click itself, since the assertion follows
        // with no wait.
        assertEquals("Invalid Search", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickingAMedicineOpensTheStoresAroundTheKeptLocation() {
        grant();
        MainActivity main = home(false);
        // The size is noted first so the wait below can tell when the pick adds a new analytics
        // record.
        int before = MedicineServer.analytics.size();
        Intent list = pickParacetamol(main);
        assertEquals(store_list_activity.class.getName(), list.getComponent().getClassName());
        assertEquals("1", list.getStringExtra("medicineId"));
        assertEquals("Paracetamol 500 mg", list.getStringExtra("medicineName"));
        SearchjResponseZERO found = (SearchjResponseZERO) list.getSerializableExtra("detail");
        // No radius checked: "0", every stocking store; nearest first from the kept location.
        assertEquals("8", found.getTotal());
        assertEquals("Green Cross Pharmacy", found.getStore().get(0).getStoreName());
        waitFor(() -> MedicineServer.analytics.size() > before);
        // The new record lists the ids of the five stores on the first page, which are fewer than
        // the total of eight.
        assertEquals("[\"1\",\"2\",\"3\",\"4\",\"5\"]",
                MedicineServer.analytics.get(MedicineServer.analytics.size() - 1).get("store_ids").toString());
    }

    @Test
    public void theCheckedRadiusLimitsTheStoreSearch() {
        grant();
        MainActivity main = home(false);
        // Checking the ten km radius before picking cuts the total from 8 to 7.
        main.findViewById(R.id.radTenKm).performClick();
        SearchjResponseZERO found = (SearchjResponseZERO) pickParacetamol(main).getSerializableExtra("detail");
        assertEquals("7", found.getTotal());
    }

    @Test
    public void withoutPermissionASnackbarOffersToAskForIt() {
        MainActivity main = home(false);
        type(main, "paracetamol 5");
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        waitFor(() -> suggestions(main).getAdapter() != null);
        // Earlier started intents are cleared, so the null below proves that this click started
        // nothing.
        shadowOf(main).clearNextStartedActivities();
        shadowOf(suggestions(main)).performItemClick(0);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(main).getNextStartedActivity());
        // The snackbar's action button is found by the material library's id.
        View bar = main.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("Click Here", ((TextView) bar).getText().toString());
        bar.performClick();
        // The request code and the fine-location entry are what the snackbar action must ask for.
        assertEquals(10011, shadowOf(main).getLastRequestedPermission().requestCode);
        assertTrue(List.of(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
    }

    @Test
    public void storeListShowsRowsLoadsTheNextPageAtTheEndAndOpensADetail() {
        grant();
        store_list_activity list = Robolectric.buildActivity(store_list_activity.class, pickParacetamol(home(false)))
                .setup().get();
        ShadowLooper.idleMainLooper();
        // The list is found by walking the window, not by an id.
        RecyclerView rows = recycler(list.getWindow().getDecorView());
        assertEquals("Green Cross Pharmacy", rowNames(rows).get(0));
        assertEquals(5, rows.getAdapter().getItemCount());
        // Bringing row 4 (the last of the five first-page rows) into view asks for the next page.
        // That page adds three rows, for 8 in all.
        rows.scrollToPosition(4);
        waitFor(() -> rows.getAdapter().getItemCount() == 8);
        rows.scrollToPosition(7);
        ShadowLooper.idleMainLooper();
        assertTrue(rowNames(rows).contains("Highway Plus Pharmacy"));

        // After scrolling to position 7, the last attached child is the last store.
        tap(rows, rows.getChildCount() - 1);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(store_detail.class.getName(), detail.getComponent().getClassName());
        assertEquals("Highway Plus Pharmacy", ((StoreZERO) detail.getSerializableExtra("storeDetail")).getStoreName());
        assertEquals("Paracetamol 500 mg", detail.getStringExtra("medicineName"));
    }

    @Test
    public void aLaterPageAnsweredWithAnErrorIsToldAndTheListStays() {
        grant();
        store_list_activity list = Robolectric.buildActivity(store_list_activity.class, pickParacetamol(home(false)))
                .setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView rows = recycler(list.getWindow().getDecorView());
        // Failure is switched on only after the first page has loaded, so only the next-page
        // request fails and the five rows stay.
        MedicineServer.failing.add("store/search");
        rows.scrollToPosition(4);
        waitFor(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, rows.getAdapter().getItemCount());
    }

    @Test
    public void storeDetailBindsTheStoreDialsDirectsAndMarksIt() throws Exception {
        // Index 1 is the second store on the nearest-first page.
        store_detail detail = openDetail(nearestStores().get(1));
        ActivityStoreBindingImpl binding = binding(detail);
        assertEquals("City Care Chemist", binding.storeNameText.getText().toString());
        assertEquals("4 Lake Road", binding.addressText.getText().toString());
        assertEquals("08:00 AM - 02:00 PM", binding.openTime1Text.getText().toString());
        assertEquals("05:00 PM - 11:00 PM", binding.openTime2Text.getText().toString());
        assertDialAndMaps(detail, "9000000002", "21.185", "72.821", "City Care Chemist");
    }

    @Test
    public void pickingASuggestionAtTheStoreAddsAnAvailableOrNotAvailableRow() throws Exception {
        store_detail detail = openDetail(nearestStores().get(0));
        checkAtStore(detail, "para");
        // Each check is answered asynchronously, so the count is awaited before the next check.
        waitFor(() -> checked(detail).size() == 1);
        checkAtStore(detail, "amox");
        waitFor(() -> checked(detail).size() == 2);
        // The newest check comes first. Amoxicillin, id 4, is not available at this store, and
        // Paracetamol, id 1, is available.
        assertEquals("4:Amoxicillin 250 mg:false 1:Paracetamol 500 mg:true", describe(checked(detail)));
        assertEquals(View.VISIBLE, binding(detail).detailLayout.getVisibility());
    }

    @Test
    public void checkingAgain_anAvailableMedicineStaysListedOnce_anUnavailableOneIsAnsweredSorry() throws Exception {
        store_detail detail = openDetail(nearestStores().get(0));
        checkAtStore(detail, "para");
        waitFor(() -> checked(detail).size() == 1);
        // Checking an available medicine again closes the loading dialog without adding a second
        // row.
        checkAtStore(detail, "para");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, checked(detail).size());
        checkAtStore(detail, "amox");
        waitFor(() -> checked(detail).size() == 2);
        ShadowToast.reset();
        // Checking an unavailable medicine again is answered with a toast, and the rows stay as
        // they were.
        checkAtStore(detail, "amox");
        assertEquals("Sorry medicine not found", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("4:Amoxicillin 250 mg:false 1:Paracetamol 500 mg:true", describe(checked(detail)));
    }

    @Test
    public void theSearchButtonEmptiesTheShownSuggestionsAndTheirListKnowsIt() throws Exception {
        store_detail detail = openDetail(nearestStores().get(0));
        ActivityStoreBindingImpl binding = binding(detail);
        binding.searchLayout.searchEditText.setText("para");
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        waitFor(() -> binding.medicineList.getCount() > 0);
        // The click empties the shown suggestions at once, before the search it starts has
        // answered.
        binding.searchLayout.searchButton.performClick();
        assertEquals(0, binding.medicineList.getCount());
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void errorStatusesAtTheStoreAreFailuresToo() throws Exception {
        // With both suggestion endpoints failing, typing never shows the holder, and the search
        // button toasts the failure.
        MedicineServer.failing.addAll(List.of("medicine/suggest", "medicine/suggestmore"));
        ActivityStoreBindingImpl typed = binding(openDetail(nearestStores().get(0)));
        typed.searchLayout.searchEditText.setText("para");
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        settle(10);
        assertEquals(View.GONE, typed.frameHolder.getVisibility());
        typed.searchLayout.searchButton.performClick();
        waitFor(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Suggestions work again, but the availability check fails, so the pick adds no row and
        // the detail layout stays hidden.
        MedicineServer.failing.clear();
        MedicineServer.failing.add("store/search");
        ShadowToast.reset();
        store_detail picked = openDetail(nearestStores().get(0));
        checkAtStore(picked, "para");
        waitFor(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, binding(picked).detailLayout.getVisibility());
        assertTrue(checked(picked).isEmpty());

        // With store/search still failing, the text search that replaces an unknown medicine fails
        // too, and no row is added.
        ShadowToast.reset();
        store_detail unknown = openDetail(nearestStores().get(0));
        binding(unknown).searchLayout.searchEditText.setText("zzz");
        binding(unknown).searchLayout.searchButton.performClick();
        waitFor(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(checked(unknown).isEmpty());
    }

    @Test
    public void aStoreSearchWithNoMedicineFallsBackToAStoreSearchByText() throws Exception {
        store_detail detail = openDetail(nearestStores().get(0));
        binding(detail).searchLayout.searchEditText.setText("zzz");
        binding(detail).searchLayout.searchButton.performClick();
        waitFor(() -> checked(detail).size() == 1);
        // With no matching medicine, the fallback row carries id 0, the typed text and not
        // available.
        assertEquals("0:zzz:false", describe(checked(detail)));
        assertEquals("No store found for this medicine", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theLastRowAsksForOnePageUntilItArrivesAndNoneOnceThereIsNoMore() {
        // The adapter is tested without an activity. Binding the last position asks once for a
        // page and not again until rows arrive. After addStores, the new last position 2 asks
        // again. Once setHasMore(false) is set, binding position 2 asks nothing.
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(app));
        StoreNearByAdapter adapter = new StoreNearByAdapter(new ArrayList<>(List.of(new StoreZERO(), new StoreZERO())), app, list);
        int[] asked = {0};
        adapter.setLoadMoreListener(() -> asked[0]++);
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals(0, asked[0]);
        adapter.onBindViewHolder(row, 1);
        adapter.onBindViewHolder(row, 1);
        assertEquals(1, asked[0]);
        adapter.addStores(List.of(new StoreZERO()));
        adapter.onBindViewHolder(row, 2);
        assertEquals(2, asked[0]);
        adapter.setHasMore(false);
        adapter.addStores(List.of());
        adapter.onBindViewHolder(row, 2);
        assertEquals(2, asked[0]);
    }

    @Test
    public void anUnreachableServerIsToldAndTheLoadingClosed() throws Throwable {
        // The same failure checks run with the server unreachable instead of answering with error
        // statuses.
        failuresAreToldAndTheLoadingClosedWhen(TestServer::unreachable);
    }

    @Test
    public void errorStatusesAreToldAndTheLoadingClosed() throws Throwable {
        // Suggestmore and nearby fail for the helper. Then store/search fails as well, so a text
        // search from a fresh home screen also toasts the failure and closes the loading dialog.
        failuresAreToldAndTheLoadingClosedWhen(() -> MedicineServer.failing.addAll(List.of("medicine/suggestmore", "store/nearby")));
        MedicineServer.failing.add("store/search");
        ShadowToast.reset();
        search(home(false), "zzz");
        waitFor(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Two screens must tell the failure and close the loading dialog: the home search button and
     * the stores-near-me list. The near-me message ends with a period while the home message does
     * not. The server call in finally runs even when an assertion fails.
     */
    private void failuresAreToldAndTheLoadingClosedWhen(org.junit.function.ThrowingRunnable serverFails) throws Throwable {
        grant();
        MainActivity main = home(false);
        serverFails.run();
        try {
            search(main, "500");
            waitFor(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // Built with no intent; the screen loads its first page on creation.
            Robolectric.buildActivity(store_near_by_list.class).setup();
            waitFor(() -> "Something went wrong.".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            TestServer.port();
        }
    }

    @Test
    public void storesNearMeListsNearestFirstPagesOnAndStopsAtAnEmptyPage() {
        MainActivity main = home(false);
        // The near-me icon must start the store_near_by_list activity, and that Intent is then
        // used to build it.
        main.findViewById(R.id.imgNearStroe).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(store_near_by_list.class.getName(), intent.getComponent().getClassName());
        store_near_by_list near = Robolectric.buildActivity(store_near_by_list.class, intent).setup().get();
        RecyclerView[] rows = new RecyclerView[1];
        // The found RecyclerView is stored from inside the lambda so the steps below can use it.
        // The wait lasts until the list has an adapter.
        waitFor(() -> (rows[0] = recycler(near.getWindow().getDecorView())).getAdapter() != null);
        ShadowLooper.idleMainLooper();
        assertEquals("Green Cross Pharmacy", rowNames(rows[0]).get(0));
        rows[0].scrollToPosition(4);
        waitFor(() -> rows[0].getAdapter().getItemCount() == 8);
        rows[0].scrollToPosition(7);
        // The page field reaching 2 shows that the request after the second page was made.
        waitFor(() -> near.page == 2);
        // Ten 50 ms steps give that request time to be answered before the list is scrolled again.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        // Scrolling away and back binds the last row again. Since page stays 2 and the count stays
        // 8, no further page is asked once an empty page has come back.
        rows[0].scrollToPosition(0);
        rows[0].scrollToPosition(7);
        ShadowLooper.idleMainLooper();
        assertEquals(2, near.page);
        assertEquals(8, rows[0].getAdapter().getItemCount());

        tap(rows[0], rows[0].getChildCount() - 1);
        Intent detail = shadowOf(near).getNextStartedActivity();
        assertEquals(store_detail.class.getName(), detail.getComponent().getClassName());
        assertEquals("Highway Plus Pharmacy", ((StoreZERO) detail.getSerializableExtra("storeDetail")).getStoreName());
    }

    @Test
    public void readOnlyStoreViewShowsTheStoreWithCallDirectionsAndMarker() throws Exception {
        // The read-only store view gets only the nearest store, with no medicine name, and must
        // show the same call, direction and marker behaviour as store_detail.
        Intent intent = new Intent(app, store_detail_nearby.class).putExtra("storeDetail", nearestStores().get(0));
        store_detail_nearby view = Robolectric.buildActivity(store_detail_nearby.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        ActivityStoreDetailNearbyBinding binding = DataBindingUtil.getBinding(((ViewGroup) view.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("Green Cross Pharmacy", binding.storeNameText.getText().toString());
        assertEquals("12 Market Street", binding.addressText.getText().toString());
        assertEquals("09:00 AM - 01:00 PM", binding.openTime1Text.getText().toString());
        assertDialAndMaps(view, "9000000001", "21.1712", "72.8325", "Green Cross Pharmacy");
    }
}
