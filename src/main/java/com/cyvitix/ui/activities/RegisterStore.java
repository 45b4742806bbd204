/*
 * A form for registering a store: name, mobile number, message, a yes/no choice, and a location
 * picked by dragging a marker on an embedded map. Stored preferences supply the starting
 * coordinates, which onMapReady copies into the selected position. onMarkerDragEnd overwrites that
 * position, and submitStore sends it with the form fields and the saved user id. validateAndSubmit
 * gates the submit on connectivity and field checks, and a successful response opens a thanks
 * dialog whose Ok leaves the screen. The map fragment must be a ScrollGoogleMap so touches on it
 * can stop the surrounding scroll view from taking drags.
 */
package com.cyvitix.ui.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.cyvitix.R;
import com.cyvitix.databinding.ActivityRegisterStoreBinding;
import com.cyvitix.model.RegisterResponseDTO;
import com.cyvitix.model.RegisterStoreRequestDTO;
import com.cyvitix.network.ApiClient;
import com.cyvitix.network.MedicineApi;
import com.cyvitix.prefs.ApiKeys;
import com.cyvitix.prefs.AppPreferences;
import com.cyvitix.utility.AdManager;
import com.cyvitix.utility.InternetUtils;
import com.cyvitix.utility.ScrollGoogleMap;
import com.cyvitix.utility.UtilHelper;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class RegisterStore extends FragmentActivity implements GoogleMap.OnMarkerDragListener, OnMapReadyCallback {

    ProgressDialog loadingDialog;
    ActivityRegisterStoreBinding binding;
    AppPreferences prefs;
    double initialLatitude;
    double initialLongitude;
    /**
     * These are what submitStore sends. Until onMapReady runs both are 0.0, so an early submit
     * sends "0.0" for each.
     */
    double selectedLatitude;
    double selectedLongitude;
    AdManager adManager;
    AdView adView;
    String logTag = "RegisterStore";
    /**
     * Sent as the agreement flag: "1" from the yes button, "0" from the no button, and "1" before
     * either is tapped.
     */
    String isOwner = "1";
    private GoogleMap map;

    /**
     * Styles the chosen button black with white text and the other white with black text, so the
     * highlight matches isOwner.
     */
    private void selectSecondOption(View view) {
        isOwner = "0";
        binding.yesButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.white_color_btn));
        binding.yesButton.setTextColor(Color.BLACK);
        binding.noButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.black_color_btn));
        binding.noButton.setTextColor(Color.WHITE);
    }

    private void selectFirstOption(View view) {
        isOwner = "1";
        binding.noButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.white_color_btn));
        binding.noButton.setTextColor(Color.BLACK);
        binding.yesButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.black_color_btn));
        binding.yesButton.setTextColor(Color.WHITE);
    }

    private void validateAndSubmit(View view) {
        // Checks stop at the first failure, and each failure shows one toast. The order is
        // connectivity, then empty name, mobile and message, then a length of exactly 10
        // characters, then a second internet check. A 9-digit number gets the same message as an
        // empty one, and the length counts the raw text, spaces included.
        if (UtilHelper.isNetworkAvailable(this)) {
            Toast toast = null;
            if (UtilHelper.isEmpty(binding.storeNameEdit)) {
                toast = Toast.makeText(RegisterStore.this, "Invalid Store Name", Toast.LENGTH_SHORT);
            } else if (UtilHelper.isEmpty(binding.mobileEdit)) {
                toast = Toast.makeText(RegisterStore.this, "Invalid Mobile number", Toast.LENGTH_SHORT);
            } else if (UtilHelper.isEmpty(binding.messageEdit)) {
                toast = Toast.makeText(RegisterStore.this, "Invalid Message", Toast.LENGTH_SHORT);
            } else {
                if (!(binding.mobileEdit.getText()
                        .length() == 10)) {
                    toast = Toast.makeText(RegisterStore.this, "Invalid Mobile number", Toast.LENGTH_SHORT);
                } else if (InternetUtils.isInternetAvailable(RegisterStore.this)) {
                    // The return skips toast.show(), since toast stays null on this path.
                    submitStore();
                    return;
                } else {
                    toast = Toast.makeText(RegisterStore.this, "Check your internet connection", Toast.LENGTH_SHORT);
                }
            }
            // Every branch that reaches here has set toast.
            toast.show();
        } else {
            Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    private void goBack(View view) {
        onBackPressed();
    }

    public void showThanksDialog() {
        AlertDialog.Builder ac = new AlertDialog.Builder(this);
        ac.setMessage("Thanks for your interest, We will reach you with short time.");
        ac.setTitle("Feedback!");
        ac.setCancelable(true);
        ac.setPositiveButton("Ok.", (dialog, id) -> onDialogOk(dialog, id));
        ac.create()
                .show();
    }

    /**
     * Called from the map fragment's touch listener. Asking the scroll view not to intercept lets
     * a marker drag or map pan reach the map instead of scrolling the form; Android drops this
     * request when the gesture ends, so it holds only for the current gesture.
     */
    private void disableParentTouchIntercept() {
        binding.scrollView.
                requestDisallowInterceptTouchEvent(true);
    }

    private void onDialogOk(DialogInterface dialog, int id) {
        dialog.cancel();
        onBackPressed();
    }

    public void submitStore() {
        // The dialog opens before any field is read and stays up until one of the callbacks
        // dismisses it.
        showLoading();
        RegisterStoreRequestDTO dto = new RegisterStoreRequestDTO();
        dto.setContactNo(binding.mobileEdit.getText()
                .toString());
        dto.setLatitude(String.valueOf(selectedLatitude));
        dto.setLongitude(String.valueOf(selectedLongitude));
        dto.setMessage(binding.messageEdit.getText()
                .toString());
        dto.setIsAgree(isOwner);
        dto.setStoreName(binding.storeNameEdit.getText()
                .toString());
        // The user id is read from preferences at send time rather than cached.
        dto.setUserId(prefs.getString(ApiKeys.userIdKey));

        ApiClient.getClient()
                .create(MedicineApi.class)
                .registerStore(dto)
                .enqueue(new Callback<RegisterResponseDTO>() {
                    @Override
                    public void onResponse(Call<RegisterResponseDTO> call, Response<RegisterResponseDTO> response) {
                        if (!response.isSuccessful()) {
                            // An error status is a failure: the form stays filled.
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        // A successful response hides the loader and shows the thanks dialog.
                        hideLoading();
                        showThanksDialog();
                    }

                    @Override
                    public void onFailure(Call<RegisterResponseDTO> call, Throwable t) {
                        // Reached both on transport errors and on error statuses that onResponse
                        // routes here.
                        hideLoading();
                        Toast.makeText(RegisterStore.this, "Something went wrong", Toast.LENGTH_SHORT)
                                .show();
                    }
                });
    }

    public void showLoading() {
        if (loadingDialog == null)
            loadingDialog = new ProgressDialog(this);
        loadingDialog.setTitle("Loading");
        loadingDialog.setMessage("Wait while loading...");
        // setCancelable(false) also ignores the back key, so the user cannot leave the dialog
        // while the request runs.
        loadingDialog.setCancelable(false); // disable dismiss by tapping outside of the dialog
        loadingDialog.show();
    }

    public void hideLoading() {
        // Only called from the submit callbacks, after submitStore created and opened the dialog;
        // called before that, it would find no dialog.
        loadingDialog.dismiss();
    }


    @Override
    public void onBackPressed() {
        // The right-side slide is set after super so it plays on leaving, mirroring the left-side
        // slide set in onCreate.
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register_store);
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        prefs = new AppPreferences(this);
        adView = findViewById(R.id.adView);

        adManager = new AdManager(adView, this);
        adManager.loadBannerAd();
        binding.imageHome.setOnClickListener(this::goBack);
        // Parsing stops at the first failure, so a valid latitude with an unparseable longitude
        // keeps the latitude and leaves the longitude at 0.0.
        try {
            initialLatitude = Double.parseDouble(prefs.getString(ApiKeys.latKey));
            initialLongitude = Double.parseDouble(prefs.getString(ApiKeys.longKey));
        } catch (Exception e) {
            // without a stored location the map starts at 0,0
        }
        // The cast requires the layout's map fragment to be a ScrollGoogleMap; its touch listener
        // is set before the map is requested.
        ScrollGoogleMap mapFragment = (ScrollGoogleMap) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.setTouchListener(() -> disableParentTouchIntercept());
        mapFragment.getMapAsync(this);
        binding.registerButton.setOnClickListener(this::validateAndSubmit);
        bindClickListeners();
    }

    public void bindClickListeners() {
        binding.yesButton.setOnClickListener(this::selectFirstOption);
        binding.noButton.setOnClickListener(this::selectSecondOption);
    }

    /**
     * Only the final position matters, so drag start and movement are ignored.
     */
    @Override
    public void onMarkerDragStart(Marker marker) {

    }

    @Override
    public void onMarkerDrag(Marker marker) {

    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        // Records where the marker was dropped, replacing the earlier point, and recentres the
        // camera on it at zoom 13.
        LatLng latLng = marker.getPosition();
        selectedLatitude = latLng.latitude;
        selectedLongitude = latLng.longitude;
        CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng)
                .zoom(13)
                .build();
        map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        // The marker is draggable and the selected point starts equal to it, so a submit without
        // dragging sends the stored location. The drag listener is attached last, once the marker
        // exists.
        LatLng latLng = new LatLng(initialLatitude, initialLongitude);
        CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng)
                .zoom(13)
                .build();
        this.map.addMarker(new MarkerOptions().position(new LatLng(initialLatitude, initialLongitude))
                .draggable(true));
        this.map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        selectedLatitude = initialLatitude;
        selectedLongitude = initialLongitude;
        googleMap.setOnMarkerDragListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        adManager.loadInterstitialAd();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Makes sure outState holds a bundle under this key, adding an empty one when absent;
        // nothing is written into it here.
        Bundle mapViewBundle = outState.getBundle("MapViewBundleKey");
        if (mapViewBundle == null) {
            mapViewBundle = new Bundle();
            outState.putBundle("MapViewBundleKey", mapViewBundle);
        }
    }
}
