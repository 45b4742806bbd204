/*
 * Shows stores near the user's saved latitude and longitude in a paged list, with a banner ad and
 * an interstitial. onCreate reads the location from preferences and calls loadStores for page 0.
 * After that, the adapter's load-more callback drives loadNextPage, which asks for the next page
 * and appends it. Every page's stores also go into allStores, which a tap reads by position to
 * open store_detail. Each opened store raises the ad counter, and onResume reloads the
 * interstitial so AdManager can compare that counter once the ad arrives.
 */
package com.cyvitix.ui.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyvitix.R;
import com.cyvitix.adapter.StoreNearByAdapter;
import com.cyvitix.databinding.ActivityStoreNearByBinding;
import com.cyvitix.model.RequestStoreNearbyDTO;
import com.cyvitix.model.StoreNearByResponseDTO;
import com.cyvitix.model.StoreZERO;
import com.cyvitix.network.ApiClient;
import com.cyvitix.network.MedicineApi;
import com.cyvitix.prefs.ApiKeys;
import com.cyvitix.prefs.AppPreferences;
import com.cyvitix.ui.slider.HomeFragment;
import com.cyvitix.utility.AdManager;
import com.cyvitix.utility.InternetUtils;
import com.cyvitix.utility.RecyclerItemClickListener;
import com.cyvitix.utility.UtilHelper;
import com.google.android.gms.ads.AdView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class store_near_by_list extends AppCompatActivity
{
    ActivityStoreNearByBinding binding;
    AppPreferences preferences;
    /**
     * Read once in onCreate and sent as strings with every page request.
     */
    String latitude, longitude;
    StoreNearByResponseDTO response;
    /**
     * storeList holds only the latest page; allStores accumulates every page and is what item taps
     * index into.
     */
    List<StoreZERO> storeList, allStores;
    StoreNearByAdapter adapter;
    AdView adView;
    ProgressDialog progressDialog;
    AdManager adManager;
    String tag = "store_near_by_list";
    /**
     * Number of the last page requested: 0 for the first call, then 1, 2 and so on as loadNextPage
     * raises it before each request.
     */
    public int page = 0;
    /**
     * Scratch list for one page's store ids, filled and emptied inside loadNextPage.
     */
    List<String> storeIds = new ArrayList<>();

    private void openStoreDetail(View v, int pos)
    {
        Intent intent = new Intent(store_near_by_list.this, store_detail.class);
        // The tapped position is used as an index into allStores, which collects the pages in the
        // order they were handed to the adapter.
        intent.putExtra("storeDetail", allStores.get(pos));
        intent.putExtra("medicineName", " ");
        HomeFragment.adCounter++;
        // This persisted counter is what AdManager compares against the page-count setting before
        // calling interstitialAd.show().
        AppPreferences.incrementCount(store_near_by_list.this);
        startActivity(intent);
    }

    private void setupItemClick() {
        // The listener sits on the RecyclerView itself, so it keeps working when loadStores sets a
        // new adapter.
        binding.recycler.addOnItemTouchListener(new RecyclerItemClickListener(this,
                (view, position) -> store_near_by_list.this.openStoreDetail(view, position)));
    }

    private void loadStores() {

        // The dialog stays up until a response or failure arrives, and with setCancelable(false)
        // the user cannot dismiss it.
        showProgress();
        RequestStoreNearbyDTO params = new RequestStoreNearbyDTO();
        params.setLatitude(latitude);
        params.setLongitude(longitude);
        // Called from onCreate, this sends "0".
        params.setPage(page + "");
        params.setUserId(preferences.getString(ApiKeys.userIdKey));
        ApiClient.getClient().create(MedicineApi.class)
                .findNearbyStores(params)
                .enqueue(new Callback<StoreNearByResponseDTO>() {
                    @Override
                    public void onResponse(Call<StoreNearByResponseDTO> call, Response<StoreNearByResponseDTO> response) {
                        if (!response.isSuccessful()) {
                            // An error status has no body: it is a failure.
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        hideProgress();
                        store_near_by_list.this.response = response.body();
                        storeList = store_near_by_list.this.response.getStore();
                        allStores.addAll(storeList);
                        // The adapter is built from the first page only; later pages are added to
                        // it with addStores instead of replacing it.
                        adapter = new StoreNearByAdapter(storeList, store_near_by_list.this, binding.recycler);
                        adapter.setLoadMoreListener(new StoreNearByAdapter.OnLoadMoreListener() {
                            @Override
                            public void onLoadMore() {
                                // Posting runs loadNextPage on a later turn of the main thread
                                // instead of inside the adapter's callback.
                                binding.recycler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadNextPage();
                                    }
                                });
                            }
                        });
                        binding.setAdapter(adapter);

                    }

                    @Override
                    public void onFailure(Call<StoreNearByResponseDTO> call, Throwable t) {
                        Toast.makeText(store_near_by_list.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                        hideProgress();
                    }
                });
    }

    public void loadNextPage() {

        // Incremented before the request, so the first call asks for page 1 after loadStores
        // fetched page 0.
        page = page + 1;
        showProgress();
        RequestStoreNearbyDTO params = new RequestStoreNearbyDTO();
        params.setLatitude(latitude);
        params.setLongitude(longitude);
        params.setPage(page + "");
        params.setUserId(preferences.getString(ApiKeys.userIdKey));

        ApiClient.getClient().create(MedicineApi.class)
                .findNearbyStores(params)
                .enqueue(new Callback<StoreNearByResponseDTO>() {
                    @Override
                    public void onResponse(Call<StoreNearByResponseDTO> call, Response<StoreNearByResponseDTO> response) {
                        // Hidden before the status check, so an error status also closes the
                        // dialog; nothing else is done for it.
                        hideProgress();
                        if (response.isSuccessful()) {
                            StoreNearByResponseDTO storesResponse = response.body();
                            store_near_by_list.this.response = storesResponse;
                            // An empty page marks the end: the adapter's hasMore is set false, and
                            // page stays at the number just asked for.
                            if (storesResponse.getStore().size() != 0) {
                                for (int i = 0; i < store_near_by_list.this.response.getStore().size(); i++) {
                                    // The ids of this page's stores go to analyzeMedicines as one
                                    // batch.
                                    storeIds.add(store_near_by_list.this.response.getStore().get(i).getStoreId());
                                }
                                UtilHelper.analyzeMedicines(storeIds);
                                storeIds.clear();
                                storeList = storesResponse.getStore();
                                allStores.addAll(storesResponse.getStore());
                                adapter.addStores(storeList);
                            } else {
                                adapter.setHasMore(false);
                            }


                        }
                    }

                    @Override
                    public void onFailure(Call<StoreNearByResponseDTO> call, Throwable t) {
                        Toast.makeText(store_near_by_list.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                        hideProgress();
                    }
                });
    }

    //region ****  progress dialog

    public void showProgress() {
        // The one dialog made in onCreate is reused for every request, so it must exist before
        // loadStores runs.
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Wait while loading...");
        progressDialog.setCancelable(false);
        progressDialog.show(); // this will show the dialog
    }

    public void hideProgress() {
        progressDialog.dismiss();
    }

    //endregion


    //region ****   on back pressed

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after super.onBackPressed() so the closing transition goes with the finish,
        // mirroring the entering animation set in onCreate.
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    //endregion


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_store_near_by);
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recycler.setLayoutManager(llm);
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        adView = findViewById(R.id.adView);
        progressDialog = new ProgressDialog(this);
        adManager = new AdManager(adView, this);
        adManager.loadBannerAd();
        UtilHelper.hideKeyboard(this, binding.getRoot());
        // preferences must exist before the location is read, and the dialog, preferences and both
        // lists must all be set before loadStores uses them.
        preferences = new AppPreferences(this);
        latitude = preferences.getString(ApiKeys.latKey);
        longitude = preferences.getString(ApiKeys.longKey);
        storeList = new ArrayList<>();
        allStores = new ArrayList<>();
        // With no network a toast is shown and the list stays empty.
        if (InternetUtils.isNetworkConnected(store_near_by_list.this)) {
            loadStores();
        } else {
            Toast.makeText(store_near_by_list.this, "Check your internet connection", Toast.LENGTH_SHORT).show();
        }
        setupItemClick();
        binding.imageHome.setOnClickListener(view -> onBackPressed());

    }

    /**
     * Loaded on every resume, including a return from store_detail; AdManager's onAdLoaded then
     * decides from the counter whether to show it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        adManager.loadInterstitialAd();
    }
}
