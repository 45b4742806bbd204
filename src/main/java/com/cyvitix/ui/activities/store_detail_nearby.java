/*
 * Shows a nearby store's name, the searched medicine's name, a call button when a contact number
 * exists and a map marker, with a link out to the maps app. onCreate reads the store and medicine
 * name from the intent, parses the coordinates, fills the views and then asks the map fragment for
 * its map. The map callback then centres a turned, tilted camera on the store. This screen makes
 * no search or network calls of its own.
 */
package com.cyvitix.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.cyvitix.R;
import com.cyvitix.databinding.ActivityStoreDetailNearbyBinding;
import com.cyvitix.model.StoreZERO;
import com.cyvitix.utility.AdManager;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class store_detail_nearby extends FragmentActivity implements OnMapReadyCallback {

    ActivityStoreDetailNearbyBinding binding;
    private GoogleMap map;
    /**
     * Parsed from the store's strings in onCreate before the map is requested, so onMapReady
     * always sees them.
     */
    double latitude, longitude;
    StoreZERO store;
    String medicineName;
    String logTag = "store_detail_nearby";

    AdView adView;
    AdManager adHelper;

    private void onDialClick(View v) {
        dialStore();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onDirectionsClick(View v) {
        openMaps();
    }

    private void populateViews() {
        binding.setStore(store);
        binding.imgBack.setOnClickListener(this::onBackClick);
        binding.callLayout.setOnClickListener(this::onDialClick);
        binding.storeNameText.setText(store.getStoreName());
        binding.medicineNamesText.setText(medicineName);
    }



    /**
     * Opens the dialer with the store's number already entered; no call is placed without the
     * user.
     */
    public void dialStore() {


        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + store.getStore_contact()));
        startActivity(callIntent);
    }


    @Override
    public void onMapReady(GoogleMap map) {

        this.map = map;

        LatLng loc = new LatLng(latitude, longitude);

        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(loc)
                .zoom(13)
                .bearing(90)
                .tilt(30)
                .build();

        this.map.addMarker(new MarkerOptions()
                .position(new LatLng(latitude, longitude))
                .title(store.getStoreName()));
        this.map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

    }

    /**
     * Sends a q=loc:lat,long (name) query directly to the Google Maps app's activity.
     */
    public void openMaps() {

        String uri = "http://maps.google.com/maps?q=loc:" + latitude + "," + longitude + " (" + store.getStoreName() + ")";
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(uri));
        intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_store_detail_nearby);

        adView = this.findViewById(R.id.adView);

        adHelper = new AdManager(adView, this);
        adHelper.loadBannerAd();

        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        store = (StoreZERO) getIntent().getExtras().get("storeDetail");
        medicineName = getIntent().getStringExtra("medicineName");
        // Coordinates are parsed without a catch, so the store must carry numeric latitude and
        // longitude strings.
        longitude = Double.parseDouble(store.getLongitude());
        latitude = Double.parseDouble(store.getLatitude());
        populateViews();
        // The call row appears only for stores with a contact number.
        if (store.getStore_contact() != null)
            binding.callLayout.setVisibility(View.VISIBLE);


        SupportMapFragment mapFragment = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map));
        mapFragment.getMapAsync(this);

        binding.imgDirection.setOnClickListener(this::onDirectionsClick);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An interstitial load is requested on each resume.
        adHelper.loadInterstitialAd();
    }
}
