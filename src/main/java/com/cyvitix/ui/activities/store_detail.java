/*
 * Shows one store's details and map, and lets the user search for medicines within that store.
 * Typing in the search box starts a 900 ms debounced timer that asks the server for suggestions.
 * Tapping a suggestion or the search button leads to a store search, whose outcome is recorded in
 * availableMedicines and listed under the store. Two flags, allowTextSearch and shouldSearch, let
 * text set in code and button searches each skip the next suggestion request once. A single
 * ProgressDialog is shown before each full search and dismissed in that search's callbacks.
 * onCreate must set up the binding, the store and availableMedicines before any of these run.
 */
package com.cyvitix.ui.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.cyvitix.R;
import com.cyvitix.adapter.MedicineAvailabilityAdapter;
import com.cyvitix.adapter.MedicineSuggestionAdapter;
import com.cyvitix.databinding.ActivityStoreBinding;
import com.cyvitix.model.MedicineDTO;
import com.cyvitix.model.MedicineRequestDTO;
import com.cyvitix.model.MedicineSuggestionDTO;
import com.cyvitix.model.SearchRequestZERO;
import com.cyvitix.model.SearchjResponseZERO;
import com.cyvitix.model.StoreZERO;
import com.cyvitix.model.medicineAveliblePoJo;
import com.cyvitix.network.ApiClient;
import com.cyvitix.network.MedicineApi;
import com.cyvitix.prefs.ApiKeys;
import com.cyvitix.prefs.AppPreferences;
import com.cyvitix.utility.AdManager;
import com.cyvitix.utility.ScrollGoogleMap;
import com.cyvitix.utility.UtilHelper;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class store_detail extends FragmentActivity implements OnMapReadyCallback {
    private GoogleMap map;
    ActivityStoreBinding binding;
    String userId;
    /**
     * Store coordinates parsed in onCreate and used for the map, the directions link and
     * searchStoresForMedicine; a value whose parse fails stays 0.0.
     */
    double latitude, longitude;
    MedicineSuggestionAdapter suggestionAdapter;
    MedicineAvailabilityAdapter availableAdapter;
    /**
     * Current suggestion list, replaced by each suggestion response; item clicks in the suggestion
     * list index into it by position, so it must stay the list the adapter was built on.
     */
    List<MedicineDTO> medicines;
    /**
     * Result of the last availability check in searchStoresForMedicine, which decides whether that
     * method sends its request.
     */
    boolean medicineAvailable = false;
    /**
     * Each text change restarts a timer of debounceMillis, so suggestions are requested only 900
     * ms after the last change.
     */
    long debounceMillis = 900, tickMillis = 900;
    boolean shouldSearch = true;
    /**
     * Medicines already searched in this store, newest first, each with whether the store had it;
     * rendered by availableAdapter in the alternative list.
     */
    List<medicineAveliblePoJo> availableMedicines;
    AppPreferences session;
    StoreZERO store;
    String medicineName;
    String logTag = "store_detail";
    ProgressDialog progressDialog;
    /**
     * Cleared before the search box is filled in code, so the watcher's timer for that text skips
     * its request. The watcher re-arms it as it starts that timer, so text typed later is
     * searched.
     */
    boolean allowTextSearch = true;
    AdView adView;
    /**
     * Buffer of store ids from one response, cleared right after it is handed off so the next
     * response starts empty.
     */
    List<String> storeIds = new ArrayList<>();
    AdManager adHelper;


    private void onDialClick(View v) {
        dialStore();
    }


    /**
     * Hides the suggestion list, fills the search box with the chosen name and checks this store
     * for that medicine. The progress dialog shown here is dismissed by searchStoresForMedicine on
     * each of its paths, including the early stop for a medicine already marked unavailable.
     */
    private void onMedicineItemClick(AdapterView<?> parent, View view, int position, long id) {

        showProgress();
        UtilHelper.hideKeyboard(this, view);
        binding.frameHolder.setVisibility(View.GONE);
        Log.e(logTag, "setAdapter: visibility gone when user click on items");
        allowTextSearch = false;
        binding.frameHolder.setVisibility(View.GONE);
        binding.searchLayout.searchEditText.setText(medicines.get(position).getMedicineName());

        searchStoresForMedicine(medicines.get(position).getMedicineId(), medicines.get(position).getMedicineName());
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * Free-text store search, used by searchMedicine when no medicine matches, so medicineId is
     * "0" there. Unlike searchStoresForMedicine, it sends the coordinates saved in preferences
     * rather than the store's, and it always asks for page 0 limited to this store's id.
     */
    private void searchStores(String medicineId, String searchText) {

        SearchRequestZERO search = new SearchRequestZERO();
        search.setMedicineId(medicineId);
        search.setUserId(session.getString(ApiKeys.userIdKey));
        search.setLatitude(session.getString(ApiKeys.latKey));
        search.setLongitude(session.getString(ApiKeys.longKey));
        search.setPage("0");
        search.setStore_id(store.getStoreId());
        search.setSearchText(searchText);

        MedicineApi medicineApi = ApiClient.getClient().create(MedicineApi.class);
        medicineApi.searchStores(search).enqueue(new Callback<SearchjResponseZERO>() {
            @Override
            public void onResponse(Call<SearchjResponseZERO> call, Response<SearchjResponseZERO> response) {
                if (!response.isSuccessful()) {
                    // An error status has no body: it is a failure.
                    onFailure(call, new HttpException(response));
                    return;
                }

                SearchjResponseZERO searchResponse = response.body();

                // When stores come back, their ids go to UtilHelper.analyzeMedicines and nothing
                // is added to the availability list.
                if (searchResponse.getStore() != null && searchResponse.getStore().size() > 0) {

                    for (int i = 0; i < searchResponse.getStore().size(); i++) {
                        storeIds.add(searchResponse.getStore().get(i).getStoreId());
                    }
                    UtilHelper.analyzeMedicines(storeIds);
                    storeIds.clear();
                } else {
                    // No store matched: reveal the details card and record the typed text as
                    // unavailable under id "0".
                    binding.detailLayout.setVisibility(View.VISIBLE);
                    addAvailability(false, medicineId, searchText);
                    Toast.makeText(store_detail.this, "" + searchResponse.getError(), Toast.LENGTH_SHORT).show();
                }
                hideProgress();
            }

            @Override
            public void onFailure(Call<SearchjResponseZERO> call, Throwable t) {
                hideProgress();
                Toast.makeText(store_detail.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Clears any old suggestions, telling the list they are gone, and runs the full search.
     * Clearing shouldSearch makes the next debounced suggestion request be skipped once.
     */
    private void onSearchClick(View v) {
        if (medicines != null) medicines.clear();
        if (suggestionAdapter != null) suggestionAdapter.notifyDataSetChanged();

        shouldSearch = false;
        searchMedicine(binding.searchLayout.searchEditText.getText().toString());
        UtilHelper.hideKeyboard(this, v);
    }

    private void onDirectionsClick(View v) {
        openMaps();
    }

    private void bindStoreDetails() {
        binding.setStore(store);
        binding.imgBack.setOnClickListener(this::onBackClick);
        binding.callLayout.setOnClickListener(this::onDialClick);
        binding.storeNameText.setText(store.getStoreName());
        binding.medicineNamesText.setText(medicineName);
    }

    /**
     * Builds a new adapter on each change instead of notifying the old one, and re-arms
     * allowTextSearch so later typing can request suggestions again.
     */
    private void setupAvailableAdapter() {
        availableAdapter = new MedicineAvailabilityAdapter(store_detail.this, availableMedicines);
        binding.alternativeList.setAdapter(availableAdapter);
        allowTextSearch = true;
    }

    /**
     * Called when the map is touched: it stops the enclosing scroll view from taking the gesture,
     * so dragging pans the map instead of scrolling the page.
     */
    private void disallowScrollInterception() {
        binding.scrollView.requestDisallowInterceptTouchEvent(true);
    }

    /**
     * Debounces typing: every change cancels the pending timer and starts a new one, so only the
     * last change before a 900 ms pause reaches onFinish.
     */
    public void setupSearchWatcher() {
        binding.searchLayout.searchEditText.addTextChangedListener(new TextWatcher() {

            CountDownTimer timer = null;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                final CharSequence text = s;
                // The flag is read for this change and then re-armed at once. Example: after a
                // suggestion tap sets "Paracetamol", typed is false for that change and no
                // suggestion call follows.
                final boolean typed = allowTextSearch;
                allowTextSearch = true;
                if (timer != null)
                    timer.cancel();

                // Text of two characters or fewer hides the suggestion frame at once, and onFinish
                // only requests at three or more. Example: typing "pa" hides the frame, while
                // "par" followed by a pause requests suggestions.
                if (s.length() <= 2)
                    binding.frameHolder.setVisibility(View.GONE);

                // Suggestions are requested only once typing has paused
                timer = new CountDownTimer(debounceMillis, tickMillis) {

                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        if (text.length() >= 3) {
                            if (typed)
                                suggestMedicines(text.toString());
                        }
                    }
                };
                timer.start();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onMapReady(final GoogleMap map) {
        this.map = map;


        LatLng loc = new LatLng(latitude, longitude);

        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(loc)
                .zoom(13)
                .build();

        this.map.addMarker(new MarkerOptions()
                .position(new LatLng(latitude, longitude))
                .title(store.getStoreName()));
        this.map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }


    /**
     * Full search started by the button; it needs a network and non-blank text, and otherwise it
     * only shows a toast. It calls suggestMoreMedicine. An error field in the body is shown as a
     * toast. An empty medicine list falls back to searchStores with id "0" and the typed text. A
     * non-empty list opens the suggestion list so the user can pick one.
     */
    public void searchMedicine(String searchText) {
        Toast toast;
        if (UtilHelper.isNetworkAvailable(this)) {

            if (searchText.trim().length() > 0) {
                // Old suggestions are dropped before the request so the list never shows results
                // for earlier text while this one loads.
                if (medicines != null && medicines.size() > 0) {
                    medicines.clear();
                    suggestionAdapter.notifyDataSetChanged();
                }

                showProgress();
                MedicineApi medicineApi = ApiClient.getClient().create(MedicineApi.class);

                Call<MedicineSuggestionDTO> medicineSuggestionDTOCall = medicineApi.suggestMoreMedicine(new MedicineRequestDTO(searchText, userId));
                medicineSuggestionDTOCall.enqueue(new Callback<MedicineSuggestionDTO>() {
                    @Override
                    public void onResponse(Call<MedicineSuggestionDTO> call, Response<MedicineSuggestionDTO> response) {
                        if (!response.isSuccessful()) {
                            // An error status has no body: it is a failure.
                            onFailure(call, new HttpException(response));
                            return;
                        }

                        MedicineSuggestionDTO medicineSuggestionDTO = response.body();

                        medicines = medicineSuggestionDTO.getMedicine();
                        // Dismissed before branching; the searchStores fallback dismisses the
                        // dialog again in its own callback.
                        hideProgress();
                        if (medicineSuggestionDTO.getError() == null) {
                            if (medicines == null || medicines.size() == 0)
                                searchStores("0", searchText);
                            else {
                                binding.frameHolder.setVisibility(View.VISIBLE);
                                showSuggestions();
                            }

                        } else {

                            Toast.makeText(store_detail.this, medicineSuggestionDTO.getError(), Toast.LENGTH_SHORT).show();
                        }

                        Log.e(logTag, "onResponse: " + medicineSuggestionDTO);
                    }

                    @Override
                    public void onFailure(Call<MedicineSuggestionDTO> call, Throwable t) {
                        hideProgress();
                        Toast.makeText(store_detail.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                toast = Toast.makeText(this, "Search text is invalid", Toast.LENGTH_SHORT);
                toast.show();
            }
        } else {
            toast = Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * Checks availableMedicines before asking the server; only an entry with the same id that is
     * marked unavailable stops the request, with a toast. Otherwise it searches this store for the
     * medicine using the store's own coordinates and records the outcome through addAvailability.
     */
    public void searchStoresForMedicine(String mediid, String medName) {

        if (availableMedicines == null || availableMedicines.size() == 0)
            medicineAvailable = true;
        else {
            // Unless the loop breaks, medicineAvailable ends as set by the last entry. Example:
            // with [A unavailable, B available], picking A breaks at the first entry with false,
            // while picking B sets true at both entries.
            for (int i = 0; i < availableMedicines.size(); i++) {
                if (mediid.equals(availableMedicines.get(i).getId())) {
                    if (!availableMedicines.get(i).isAvailable()) {
                        hideProgress();
                        Toast.makeText(this, "Sorry medicine not found", Toast.LENGTH_SHORT).show();
                        allowTextSearch = true;
                        medicineAvailable = false;
                        break;
                    } else
                        medicineAvailable = true;
                } else medicineAvailable = true;
            }

        }

        if (medicineAvailable) {
            AppPreferences appPreferences = new AppPreferences(this);
            Log.e(logTag, "callStoreSearch: call search list");
            SearchRequestZERO search = new SearchRequestZERO();
            search.setMedicineId(mediid);
            search.setUserId(appPreferences.getString(ApiKeys.userIdKey));
            search.setSearchText(medName);
            search.setLatitude(String.valueOf(latitude));
            search.setLongitude(String.valueOf(longitude));
            search.setPage("0");
            search.setStore_id(store.getStoreId());

            MedicineApi medicineApi = ApiClient.getClient().create(MedicineApi.class);
            medicineApi.searchStores(search).enqueue(new Callback<SearchjResponseZERO>() {
                @Override
                public void onResponse(Call<SearchjResponseZERO> call, Response<SearchjResponseZERO> response) {
                    if (!response.isSuccessful()) {
                        // An error status has no body: it is a failure.
                        onFailure(call, new HttpException(response));
                        return;
                    }

                    hideProgress();
                    SearchjResponseZERO searchjResponse = response.body();
                    binding.detailLayout.setVisibility(View.VISIBLE);

                    // An empty store list records the medicine as unavailable and shows the
                    // server's error text. A non-empty list records it as available only when
                    // error is null.
                    if (searchjResponse.getStore() == null || searchjResponse.getStore().size() <= 0) {
                        Log.e(logTag, "onResponse: " + searchjResponse.getError());
                        Toast.makeText(store_detail.this, "" + searchjResponse.getError(), Toast.LENGTH_SHORT).show();
                        addAvailability(false, mediid, medName);

                    } else {
                        if (searchjResponse.getError() == null) {
                            Log.e(logTag, "onResponse: visible card avellible if response is not null");
                            addAvailability(true, mediid, medName);
                        }
                    }
                }

                @Override
                public void onFailure(Call<SearchjResponseZERO> call, Throwable t) {
                    hideProgress();
                    Toast.makeText(store_detail.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    // A failed request hides the details card that a successful one reveals.
                    binding.detailLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Adds one entry at the front unless an entry with both the same id and the same name already
     * exists, then rebuilds the list. Matching on both matters because free-text searches all use
     * id "0": "crocin" and then "dolo" become two entries, while repeating "crocin" adds nothing.
     * It needs availableMedicines to be set, which onCreate does.
     */
    public void addAvailability(boolean available, String mediid, String medicineName) {
        if (availableMedicines.size() != 0) {
            boolean itemExist = false;
            for (int i = 0; i < availableMedicines.size(); i++) {

                if (mediid.equals(availableMedicines.get(i).getId())) {
                    if (medicineName.equals(availableMedicines.get(i).getMedicineName()))
                        itemExist = true;

                }
            }
            if (!itemExist)
                availableMedicines.add(0, new medicineAveliblePoJo(medicineName, available, mediid));


        } else {
            availableMedicines.add(0, new medicineAveliblePoJo(medicineName, available, mediid));
        }

        setupAvailableAdapter();
    }

    /**
     * Called from the watcher's timer. If the search button cleared shouldSearch, this call only
     * re-arms the flag and sends nothing. Otherwise non-blank text goes to suggestMedicine, and
     * the response replaces medicines and shows the list. Failures are only logged.
     */
    public void suggestMedicines(String searchText) {
        Log.e(logTag, "getMedicin: getMedicin List when user enter text");

        if (shouldSearch) {
            if (searchText.trim().length() > 0) {
                MedicineApi medicineApi = ApiClient.getClient().create(MedicineApi.class);

                Call<MedicineSuggestionDTO> medicineSuggestionDTOCall = medicineApi.suggestMedicine(new MedicineRequestDTO(searchText, userId));
                medicineSuggestionDTOCall.enqueue(new Callback<MedicineSuggestionDTO>() {
                    @Override
                    public void onResponse(Call<MedicineSuggestionDTO> call, Response<MedicineSuggestionDTO> response) {
                        if (!response.isSuccessful()) {
                            // An error status has no body: it is a failure.
                            onFailure(call, new HttpException(response));
                            return;
                        }

                        MedicineSuggestionDTO medicineSuggestionDTO = response.body();

                        medicines = medicineSuggestionDTO.getMedicine();
                        binding.frameHolder.setVisibility(View.VISIBLE);
                        Log.e(logTag, "onResponse: visibility listview visible");
                        showSuggestions();
                        Log.e(logTag, "onResponse: " + medicineSuggestionDTO);
                    }

                    @Override
                    public void onFailure(Call<MedicineSuggestionDTO> call, Throwable t) {

                        Log.e(logTag, "onFailure: ");
                    }
                });
            } else {
                Toast.makeText(this, "Search text is invalid", Toast.LENGTH_SHORT).show();
            }
        } else {
            shouldSearch = true;

        }
    }

    /**
     * Builds a new adapter over medicines and hooks item clicks, which index into that same list;
     * a null or empty list hides the frame instead.
     */
    public void showSuggestions() {

        if (medicines != null && medicines.size() > 0) {

            suggestionAdapter = new MedicineSuggestionAdapter(store_detail.this, medicines);
            binding.medicineList.setAdapter(suggestionAdapter);
            binding.medicineList.setOnItemClickListener(this::onMedicineItemClick);

        } else
            binding.frameHolder.setVisibility(View.GONE);

    }

    /**
     * ACTION_DIAL opens the dialer with the number already entered; the user still has to place
     * the call.
     */
    public void dialStore() {


        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + store.getStore_contact()));
        startActivity(callIntent);
    }

    /**
     * Builds a query of the form q=loc:lat,long (name) and sends it straight to the Google Maps
     * app's activity. Example: 12.5, 77.25 and store "X" give q=loc:12.5,77.25 (X).
     */
    public void openMaps() {

        String uri = "http://maps.google.com/maps?q=loc:" + latitude + "," + longitude + " (" + store.getStoreName() + ")";
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(uri));
        intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        startActivity(intent);
    }

    /**
     * One dialog serves every call, so hideProgress always dismisses the one that shows.
     */
    public void showProgress() {
        if (progressDialog == null)
            progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Wait while loading...");
        progressDialog.setCancelable(false); // disable dismiss by tapping outside of the dialog
        progressDialog.show();
    }

    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_store);

        adView = this.findViewById(R.id.adView);

        adHelper = new AdManager(adView, this);
        adHelper.loadBannerAd();

        session = new AppPreferences(this);
        userId = session.getString(ApiKeys.userIdKey);
        availableMedicines = new ArrayList<>();
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        store = (StoreZERO) getIntent().getExtras().get("storeDetail");
        medicineName = getIntent().getStringExtra("medicineName");
        // Parse errors are ignored. Longitude is parsed first, so it may already be set when
        // latitude fails, and any value that fails stays 0.0.
        try {
            longitude = Double.parseDouble(store.getLongitude());
            latitude = Double.parseDouble(store.getLatitude());
        } catch (Exception e) {
        }

        medicines = new ArrayList<>();
        bindStoreDetails();

        // The call row is shown only when the store has a contact number.
        if (store.getStore_contact() != null)
            binding.callLayout.setVisibility(View.VISIBLE);

        // The map fragment is a ScrollGoogleMap so that its touches can be claimed from the scroll
        // view; getMapAsync later calls onMapReady.
        ScrollGoogleMap scrollGoogleMap = ((ScrollGoogleMap) getSupportFragmentManager().findFragmentById(R.id.map));
        scrollGoogleMap.setTouchListener(this::disallowScrollInterception);
        scrollGoogleMap.getMapAsync(this);

        // Load Directions
        binding.imgDirection.setOnClickListener(this::onDirectionsClick);

        binding.searchLayout.searchButton.setOnClickListener(this::onSearchClick);

        setupSearchWatcher();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks AdManager for an interstitial on every resume, not only the first.
        adHelper.loadInterstitialAd();
    }
}
