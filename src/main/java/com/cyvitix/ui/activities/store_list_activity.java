/*
 * Lists the stores that carry a medicine, starting from a first page of results passed in by the
 * caller, and loads more pages as the list reaches its end. setupViews reads the "detail" response
 * and the medicine id and name from the intent, builds the adapter, and wires up paging and item
 * taps. loadNextPage then asks the server for page 1, 2 and so on, using the saved location, and
 * appends each non-empty result. Tapping a store opens store_detail for that store.
 */
package com.cyvitix.ui.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.cyvitix.R;
import com.cyvitix.adapter.StoreNearByAdapter;
import com.cyvitix.databinding.ActivityShopsDetailBinding;
import com.cyvitix.model.SearchRequestZERO;
import com.cyvitix.model.SearchjResponseZERO;
import com.cyvitix.model.StoreZERO;
import com.cyvitix.network.ApiClient;
import com.cyvitix.network.MedicineApi;
import com.cyvitix.prefs.ApiKeys;
import com.cyvitix.prefs.AppPreferences;
import com.cyvitix.ui.slider.HomeFragment;
import com.cyvitix.utility.AdManager;
import com.cyvitix.utility.RecyclerItemClickListener;
import com.cyvitix.utility.UtilHelper;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class store_list_activity extends AppCompatActivity {

    ActivityShopsDetailBinding binding;
    /**
     * Holds the last page received, while allStores accumulates every page loaded on this screen.
     */
    List<StoreZERO> stores;
    List<StoreZERO> allStores;
    StoreNearByAdapter storeAdapter;
    String latitude, longitude;
    AppPreferences session;
    /**
     * Starts at 0 and is incremented before each request, so the first load asks for page 1.
     */
    int page = 0;
    String medicineId, medicineName;
    String logTag = "store_list_activity";
    ProgressDialog progressDialog;
    AdView adView;
    AdManager adHelper;
    List<String> storeIds = new ArrayList<>();


    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * Looks the store up by position in the response captured in setupViews and passes it and the
     * medicine name as the extras store_detail reads. It also bumps HomeFragment.adCounter and the
     * AppPreferences count before starting that screen.
     */
    private void openStoreDetail(SearchjResponseZERO response, View view, int position) {


        Intent intent = new Intent(this, store_detail.class);

        intent.putExtra("storeDetail", response.getStore().get(position));
        intent.putExtra("medicineName", "" + medicineName);
        HomeFragment.adCounter++;
        AppPreferences.incrementCount(this);
        startActivity(intent);
    }

    private void setupViews() {

        // When the intent carries no "detail" response, nothing is set up, not even the back
        // button.
        SearchjResponseZERO response = (SearchjResponseZERO) getIntent().getExtras().get("detail");
        if (response != null) {

            medicineId = getIntent().getStringExtra("medicineId");
            medicineName = getIntent().getStringExtra("medicineName");

            binding.searchEditText.setText(medicineName);
            storeAdapter = new StoreNearByAdapter(response.getStore(), this, binding.recyclerView);
            // Fetch the next page when the list reaches its end
            storeAdapter.setLoadMoreListener(new StoreNearByAdapter.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Posting defers the request to the RecyclerView's message queue, so it runs
                    // outside the scroll callback that triggered it.
                    binding.recyclerView.post(new Runnable() {
                        public void run() {
                            loadNextPage();
                        }
                    });
                }
            });
            binding.setAdapter(storeAdapter);

            binding.imgHome.setOnClickListener(this::onBackClick);

            binding.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, (view, position) -> openStoreDetail(response, view, position)));
        }
    }

    /**
     * Requests the next page with radius "0" and the location stored in preferences. A non-empty
     * result hands its store ids to UtilHelper.analyzeMedicines, then is added to allStores and
     * appended to the adapter. An empty result changes nothing, though page has already advanced,
     * and failures only show a toast.
     */
    public void loadNextPage() {
        page++;

        SearchRequestZERO search = new SearchRequestZERO();
        search.setMedicineId(medicineId);
        search.setUserId(session.getString(ApiKeys.userIdKey));
        search.setSearchText(medicineName);
        search.setLatitude(session.getString(ApiKeys.latKey));
        search.setLongitude(session.getString(ApiKeys.longKey));
        search.setPage(page + "");
        search.setRadius("0");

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

                if (searchResponse.getStore() != null && searchResponse.getStore().size() > 0) {
                    for (int i = 0; i < searchResponse.getStore().size(); i++) {
                        storeIds.add(searchResponse.getStore().get(i).getStoreId());
                    }
                    UtilHelper.analyzeMedicines(storeIds);
                    // storeIds is reused across pages, so it is cleared after each hand-off.
                    storeIds.clear();
                    if (searchResponse != null) {

                        stores = searchResponse.getStore();
                        allStores.addAll(searchResponse.getStore());
                        storeAdapter.addStores(stores);
                    }
                }

            }

            @Override
            public void onFailure(Call<SearchjResponseZERO> call, Throwable t) {
                Toast.makeText(store_list_activity.this, "Something went wrong", Toast.LENGTH_SHORT).show();

            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        binding = DataBindingUtil.setContentView(this, R.layout.activity_shops_detail);


        adView = this.findViewById(R.id.adView);

        adHelper = new AdManager(adView, this);
        progressDialog = new ProgressDialog(this);
        adHelper.loadBannerAd();

        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

        UtilHelper.hideKeyboard(this, binding.getRoot());

        session = new AppPreferences(this);

        stores = new ArrayList<>();
        allStores = new ArrayList<>();

        latitude = session.getString(ApiKeys.latKey);
        longitude = session.getString(ApiKeys.longKey);

        // Runs after session and the store lists are ready, since paging relies on them.
        setupViews();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // An interstitial load is requested on each resume.
        adHelper.loadInterstitialAd();
    }
}
