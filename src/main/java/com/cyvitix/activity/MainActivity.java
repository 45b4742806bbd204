/*
 * Runs the home screen. On create it counts app opens for a rating prompt, asks for location
 * permissions, registers the device with the server and shows the home fragment. A location fix
 * flows from the fused client into onLocationFound, which stores the coordinates in prefs and,
 * until the first successful reply, posts them with a geocoded address through fetchAddress. The
 * registration reply stores the user id and ad flags, sets up the interstitial gift ad and posts
 * an outcome code to the static messageHandler. A GoogleApiClient checks the location settings,
 * and the answer to its prompt, like the permission answer, asks for the location again.
 */
package com.cyvitix.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.cyvitix.R;
import com.cyvitix.base.BaseActivity;
import com.cyvitix.model.UserDTO;
import com.cyvitix.model.UserDetailResponseDTO;
import com.cyvitix.model.VideoResponse;
import com.cyvitix.network.ApiClient;
import com.cyvitix.network.MedicineApi;
import com.cyvitix.prefs.ApiKeys;
import com.cyvitix.prefs.AppPreferences;
import com.cyvitix.ui.activities.VideoActivity;
import com.cyvitix.ui.slider.HomeFragment;
import com.cyvitix.utility.AdManager;
import com.cyvitix.utility.InternetUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.material.snackbar.Snackbar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class MainActivity extends BaseActivity {
    ImageView faqImage;
    LinearLayout mainLayout;
    String logTag = "MainActivity";
    ImageView giftImage;

    /**
     * Static, so it outlives one activity instance within the process. It starts at 1, and only a
     * successful fetchAddress reply raises it, so onLocationFound posts coordinates only until
     * that first success.
     */
    static int responseCount =1;
    /**
     * Created only when setupAds gets "1". The gift click listener that shows it is attached in
     * the same branch, so onGiftClick never sees it unset.
     */
    InterstitialAd interstitialAd;
    Animation giftAnimation;
    FusedLocationProviderClient locationClient;
    AppPreferences prefs;

    /**
     * Filled by fetchAddress from the first geocoder result. The fields keep their last values
     * between calls and are null until a lookup succeeds.
     */
    String addressLine;
    String locality;
    String adminArea;
    String countryName;
    String postalCode;
    String featureName;
    String cityName;
    double latitude;
    double longitude;
    /**
     * A result under this code makes onActivityResult ask for the location again.
     */
    private final int gpsRequestCode = 7;
    /**
     * Text forms of the last fix, made with String.valueOf. fetchAddress sends them and parses
     * them back.
     */
    public String latitudeText;
    public String longitudeText;
    LocationRequest locationRequest;
    GoogleApiClient apiClient;
    /**
     * Cleared when a permission answer arrives under either request code handled in
     * onRequestPermissionsResult.
     */
    boolean permissionPending = true;

    /**
     * Holds the pending settings check that setupLocationClient starts once connected.
     */
    PendingResult<LocationSettingsResult> locationResult;
    /**
     * "Yes" button of the rating dialog: it opens the store page, then closes the dialog.
     */
    private void onRateClicked(DialogInterface dialog, int which){
        openPlayStore();
        dialog.cancel();
    }
    /**
     * Public and static, so code outside this activity can reach it. registerDevice's worker
     * threads send it a Bundle whose "KEY" is 10 or 11.
     */
    public static Handler messageHandler = new Handler();
    /**
     * Static, so the dialog passes in its own prefs instance. It marks the "remind later" choice
     * and closes the dialog.
     */
    private static void onRemindLater(AppPreferences prefs, DialogInterface dialog, int which){
        prefs.setRememberClick();
        dialog.cancel();
    }


    /**
     * Stores the coordinates but, unlike onLocationFound, posts nothing. A null location (no last
     * known fix) keeps the saved coordinates; a later request brings the next fix.
     */
    private void saveLocation(Location location){
        if (location!=null){
            latitudeText = String.valueOf(location.getLatitude());
            longitudeText = String.valueOf(location.getLongitude());
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            prefs.putString(ApiKeys.latKey, latitudeText);
            prefs.putString(ApiKeys.longKey, longitudeText);
        }
    }
    /**
     * Receives GoogleApiClient connection failures from setupLocationClient.
     */
    private static void onPlayServicesError(ConnectionResult connectionResult){

    }
    /**
     * Stops the shake that onAdLoaded started, so the icon calms once the ad is shown.
     */
    private void onGiftClick(View v){

        giftAnimation.cancel();
        interstitialAd.show();

    }
    /**
     * Snackbar action from showLocationRationale. The Parcelable is unused, and the check may send
     * a new request under code 20022.
     */
    private void onPermissionRetry(View v, Parcelable parcelable){
        checkLocationPermission();
    }
    /**
     * Keeps the coordinates as text in fields and prefs. It posts them only when online and before
     * the first successful reply, looking up the address off the main thread. A null location
     * (no last known fix) does nothing: the permission answer, the registration reply and the
     * location settings prompt each ask again.
     */
    private void onLocationFound(Location location){
        if (location!=null){
            latitudeText = String.valueOf(location.getLatitude());
            longitudeText = String.valueOf(location.getLongitude());
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            prefs.putString(ApiKeys.latKey, latitudeText);
            prefs.putString(ApiKeys.longKey, longitudeText);

           if (InternetUtils.isConnected(this))
           {
               // For example, after the first successful post responseCount is 2, so later fixes
               // only update the fields and prefs.
               if (responseCount==1)
               {
                   new Thread(() -> fetchAddress(latitudeText, longitudeText)).start();
               }

           }else {
               // The coordinates are already saved above, so only the post is skipped.
               Toast.makeText(this, "Check your internet connection", Toast.LENGTH_SHORT).show();
           }
        }
    }

    private void onFaqClick(View v){
        loadVideos();
    }
    /**
     * Uses add rather than replace. onCreate calls this only when there is no saved state, so a
     * restored fragment is not added twice.
     */
    private void showFragment(Fragment fragment){
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
    }
    /**
     * Only the text "1" turns the ad on. Null or any other value hides the gift icon.
     */
    private void setupAds(String adType){

        if (adType!=null&&adType.equals("1"))
        {
            final AdRequest.Builder builder = new AdRequest.Builder().addTestDevice("6BF9C5210A7B6F0820C045381DAD0E67")
                    .addTestDevice("9A3F723E668AB6D103AA2BFE571A09AB")
                    .addTestDevice("FB2EBE53209E53004A010ACE999FF298");


            interstitialAd = new InterstitialAd(this);

            interstitialAd.setAdUnitId(AdManager.adUnitId);

            // The ad loads at once. When it is ready, onAdLoaded starts the gift animation as a
            // cue to tap.
            interstitialAd.loadAd(builder.build());
            interstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Reuses the same builder to load a fresh ad after each close, so the next
                    // gift tap has one ready.
                    interstitialAd.loadAd(builder.build());

                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();

                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    giftImage.startAnimation(giftAnimation);

                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();

                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }
            });
            giftImage.setOnClickListener(v -> onGiftClick(v));
        }else {
            // INVISIBLE keeps the icon's layout space, so nearby views do not shift.
            giftImage.setVisibility(View.INVISIBLE);
        }



    }

    /**
     * Both texts must parse as doubles. Callers pass String.valueOf(double), for example "12.97"
     * and "77.59". The geocoder blocks on a network lookup, so this runs off the main thread. An
     * IOException or no answer from the geocoder leaves the address fields as they were (null on
     * the first call), and the request is still sent.
     */
    public void fetchAddress(String latitudeText , String longText){
        try {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            Log.e(logTag, "getAddress: " + geocoder);

            // Asks for at most one result. An empty or null list leaves every address field
            // unchanged.
            List<Address> addresses = geocoder.getFromLocation(Double.parseDouble(latitudeText), Double.parseDouble(longText), 1);
            if (addresses != null && addresses.size()!=0) {
                // Only the first match is used. cityName and locality both come from getLocality,
                // so "address2" and "city" carry the same text.
                addressLine = addresses.get(0).getAddressLine(0);
                locality = addresses.get(0).getLocality();
                adminArea = addresses.get(0).getAdminArea();
                countryName = addresses.get(0).getCountryName();
                postalCode = addresses.get(0).getPostalCode();
                featureName = addresses.get(0).getFeatureName();
                cityName = addresses.get(0).getLocality();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(logTag, "getAddress: get exceptions ");
        }
        // The device id is stored in the static ApiKeys field, which registerDevice also writes,
        // before it goes into the request.
        ApiKeys.uniqueIdKey = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        MedicineApi medicineApi = ApiClient.getClient().create(MedicineApi.class);
        UserDetailResponseDTO userDetailResponseDTO = new UserDetailResponseDTO();
        UserDTO user = new UserDTO();

        HashMap<String, String> hashMap = new HashMap<>();
        // The ""+ prefix turns null into the text "null", so a null value is sent as "null", not
        // left out.
        hashMap.put("latitude", ""+latitudeText);
        hashMap.put("longitude", ""+longitudeText);
        hashMap.put("user_device_type", "android");
        hashMap.put("user_device_unique_id", ""+ApiKeys.uniqueIdKey);
        hashMap.put("user_device_token", ""+prefs.getDeviceToken());

         // Address keys are added only when non-empty. For example, after a failed geocoder lookup
         // on the first call, none of address1, address2, city, pincode, country or state is sent.
         if (isNotEmpty(addressLine))
        hashMap.put("address1", ""+addressLine);
        if (isNotEmpty(cityName))
            hashMap.put("address2", ""+cityName);
        if (isNotEmpty(locality))
        hashMap.put("city", ""+locality);
        if (isNotEmpty(postalCode))
        hashMap.put("pincode", ""+postalCode);
        if (isNotEmpty(countryName))
        hashMap.put("country", ""+countryName);
        if (isNotEmpty(adminArea))
        hashMap.put("state", ""+adminArea);




        user.setUserDeviceType("android");
        user.setLongitude(longitudeText);
        user.setLatitude(latitudeText);
        user.setUserDeviceUniqueId(ApiKeys.uniqueIdKey);
        userDetailResponseDTO.setUser(user);
        // Retrofit's enqueue runs the request in the background and, on Android, delivers the
        // callback on the main thread, where the Toast and prefs writes are made.
        medicineApi.fetchUserDetail(hashMap).enqueue(new Callback<UserDetailResponseDTO>() {
            @Override
            public void onResponse(Call<UserDetailResponseDTO> call, Response<UserDetailResponseDTO> response) {
                UserDetailResponseDTO userDetailResponseDTO1 = response.body();
                // A reply with an error status is dropped without a message. responseCount stays
                // at 1, so the next fix posts again.
                if (response.isSuccessful()){

                    // Raising the shared counter past 1 stops onLocationFound from posting again.
                    responseCount++;

                    prefs.putString(ApiKeys.userIdKey, userDetailResponseDTO1.getUser().getId());
                    Log.e(logTag, "onResponse: User Unique id "+userDetailResponseDTO1.getUser().getId());
                    prefs.putString(ApiKeys.bannerAdKey, userDetailResponseDTO1.getUser().getIs_bannerads_show());
                    prefs.putString(ApiKeys.interstitialAdKey, userDetailResponseDTO1.getUser().getIs_intretialads_show());
                    prefs.putString(ApiKeys.pageCountKey, userDetailResponseDTO1.getUser().getNo_page_intrestial_ads_show());
                    // Constructed only after the three ad values above are in prefs.
                    new AdManager(MainActivity.this);

                }
                    }

            @Override
            public void onFailure(Call<UserDetailResponseDTO> call, Throwable t) {
                // A transport failure leaves responseCount unchanged, so a later fix retries the
                // post.
                Toast.makeText( MainActivity.this,"Something wen't wrong",Toast.LENGTH_SHORT).show();

            }
        });


    }

    /**
     * Checks only whether the Play Store package is installed. NameNotFoundException means it is
     * absent. Flags 0 ask for no extra package data.
     */
    public boolean isPlayStoreInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        }
        catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    /**
     * Null and "" give false. A string of spaces counts as not empty.
     */
    public boolean isNotEmpty(String value){
        if (value==null){
            return false;
        }
        return value.length()!=0;
    }

    public void openYoutube(String url){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // Limits the intent to the YouTube app package, so no other app can handle the link.
        intent.setPackage("com.google.android.youtube");
        startActivity(intent);
    }
    /**
     * Only the missing permissions are requested, under code 20022. The method returns false while
     * a request is in flight and true only when both are already granted.
     */
    public boolean checkLocationPermission(){

        // Checks coarse and fine location separately, so a half-granted state asks only for the
        // missing permission.
        int state = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        int statefine = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        ArrayList<String> permissions = new ArrayList<>();
        if (state!=PackageManager.PERMISSION_GRANTED)
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        if (statefine!=PackageManager.PERMISSION_GRANTED)
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        // For example, with coarse granted and fine denied, a one-element array holding only fine
        // location is requested.
        if (!permissions.isEmpty()){
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), 20022);
            return false;
        }
        return true;
    }
    /**
     * Needs locationClient, which onCreate sets before the first call. A null last-known fix
     * reaches onLocationFound and is ignored there.
     */
    public void requestLocation(){
        locationClient.getLastLocation().addOnSuccessListener(this, location -> onLocationFound(location));
    }

    /**
     * Same source as requestLocation, but the fix is only stored, never posted.
     */
    public void requestCurrentLocation(){
        locationClient.getLastLocation().addOnSuccessListener(this, location -> saveLocation(location));
    }

    /**
     * Sends only device fields, without location. On a successful reply it stores the id and ad
     * flags, sets up ads, and posts 10 to messageHandler; an error status goes the failure way. Location is requested only if both permissions are
     * already held; otherwise checkLocationPermission asks for them, and the answer arrives in
     * onRequestPermissionsResult.
     */
    public void registerDevice(){
        Log.e(logTag, "sendUserUniqueId: sending user unique id");
        // The request carries only the device type, id and token. The address and coordinates go
        // later through fetchAddress.
        ApiKeys.uniqueIdKey = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("user_device_type", "android");
        hashMap.put("user_device_unique_id",""+ApiKeys.uniqueIdKey);
        hashMap.put("user_device_token", ""+prefs.getDeviceToken());
        ApiClient.getClient().create(MedicineApi.class).fetchUserDetail(hashMap).enqueue(new Callback<UserDetailResponseDTO>() {
            @Override
            public void onResponse(Call<UserDetailResponseDTO> call, Response<UserDetailResponseDTO> response) {
                if (!response.isSuccessful()) {
                    // An error status is a failed registration.
                    onFailure(call, new HttpException(response));
                    return;
                }
                // A successful status is expected to carry a body with a user; the getters below
                // read it without a null check.
                UserDetailResponseDTO userDetailResponseDTO1 = response.body();

                prefs.putString(ApiKeys.userIdKey, userDetailResponseDTO1.getUser().getId());
                Log.e(logTag, "onResponse: User Unique id "+userDetailResponseDTO1.getUser().getId());
                Log.e(logTag, "sendUserUniqueId: success");
                prefs.putString(ApiKeys.bannerAdKey, userDetailResponseDTO1.getUser().getIs_bannerads_show());
                prefs.putString(ApiKeys.interstitialAdKey, userDetailResponseDTO1.getUser().getIs_intretialads_show());
                prefs.putString(ApiKeys.pageCountKey, userDetailResponseDTO1.getUser().getNo_page_intrestial_ads_show());
                // The interstitial flag from this reply decides at once whether the gift ad is set
                // up.
                setupAds(userDetailResponseDTO1.getUser().getIs_intretialads_show());
                Log.e(logTag, "onResponse:>>>>  sending message ");
                // The message is sent from a new thread, so the handler gets it on its own looper,
                // not inside this callback.
                new Thread(()->notifySuccess()).start();
                // If permissions are still missing, this call asks for them again, and the answer
                // then requests the location.
                if (checkLocationPermission()){
                    requestLocation();
                }
            }

            @Override
            public void onFailure(Call<UserDetailResponseDTO> call, Throwable t) {
                Log.e(logTag, "sendUserUniqueId: error while sending unique id");
                // Ad flags are set to "0" here, while the page count keeps its earlier value.
                // setupAds is not called, so the gift icon stays as the layout defines it.
                AppPreferences appPreferences = new AppPreferences(MainActivity.this);
                appPreferences.putString(ApiKeys.bannerAdKey, "0");
                appPreferences.putString(ApiKeys.interstitialAdKey, "0");
                new Thread(()->notifyFailure()).start();
            }
            // Tells the handler the outcome: 10 after success, 11 after failure
            private void notifySuccess(){
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putInt("KEY", 10);
                Log.e(logTag, "onResponse:>>>> send msg success ");
                message.setData(bundle);
                messageHandler.sendMessage(message);
            }
            private void notifyFailure(){
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putInt("KEY", 11);
                Log.e(logTag, "onResponse:>>>> send msg success ");
                message.setData(bundle);
                messageHandler.sendMessage(message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 7 re-requests the location whatever the result code.
        if (requestCode == gpsRequestCode){
            requestLocation();
        }
        if (requestCode == 199){
            // When the settings prompt is accepted, the location is requested. When it is
            // declined, the client is rebuilt, the settings are checked again and, while they are
            // still unsatisfied, the prompt reopens.
            if (resultCode == Activity.RESULT_OK) {
                requestLocation();
            } else {
                setupLocationClient();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mainLayout = findViewById(R.id.activity_main);
        // The shake animation is loaded before setupAds can run, since onAdLoaded starts it on
        // giftImage.
        giftAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vibrate_anim);
        giftImage = findViewById(R.id.imgGift);
        faqImage = findViewById(R.id.imgFaq);
        setupLocationClient();
        prefs = new AppPreferences(MainActivity.this);


        try {
            // Counts app opens. For example, a stored 3 becomes 4, and the dialog appears only if
            // getNeverClick returns "1". The dialog resets the count to 0, so the prompt can come
            // back four opens later. Any exception is swallowed, so startup goes on.
            int timeCount = prefs.getFirstTimeOpen();
            timeCount++;
            prefs.setFirstTimeOpen(timeCount);
            if (timeCount==4){
                if (prefs.getNeverClick().equals("1"))
                    showRatingDialog();
            }
        }catch (Exception e){
        }

        // Must be assigned before requestLocation, which uses locationClient. prefs must also be
        // set first, because the location and register callbacks write to it. Without the
        // permissions they are asked for, and the answer asks for the location.
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        if (checkLocationPermission())
            requestLocation();

        // Registration runs whether or not location is allowed. The location post waits for a fix.
        registerDevice();

        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        // Only a fresh start adds HomeFragment; after recreation the fragment manager restores it.
        if (savedInstanceState == null)
            showFragment(HomeFragment.newInstance("Home"));
        logKeyHash();
        faqImage.setOnClickListener(v -> onFaqClick(v));

    }




    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 20022 comes from checkLocationPermission. The location is requested whatever the
        // answer; the state of the first permission is only logged.
        if (requestCode == 20022){
            permissionPending = false;
            requestLocation();
            if (permissions.length!=0) {
                Log.e(logTag, "onRequestPermissionsResult: " + getPermissionState(this, permissions[0]));

            }
        }
        // Under 10011, a permission denied with no rationale allowed (state 2) also shows the
        // settings snackbar.
        if (requestCode == 10011){
            permissionPending = false;
            requestLocation();
            if (permissions.length!=0) {
                Log.e(logTag, "onRequestPermissionsResult: " + getPermissionState(this, permissions[0]));
                if (getPermissionState(this, permissions[0]) == 2)
                    showLocationRationale();

            }
        }


        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    // 1 = granted, 0 = denied but a rationale may be shown, 2 = denied and no rationale may be shown
    public static int getPermissionState(Activity activity, String permission){
        int state = ContextCompat.checkSelfPermission(activity, permission);
        if (state != PackageManager.PERMISSION_GRANTED) {
            // shouldShowRequestPermissionRationale is also false before a permission has ever been
            // asked for, so a never-requested permission reports 2 as well.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return 2;
            }else return 0;
        } else return 1;

    }
    /**
     * Shows a long Snackbar whose "Ok" action runs the permission check again.
     */
    public void showLocationRationale(){
        Snackbar.make(findViewById(android.R.id.content), "Please enable location permission for find medicine from settings.", Snackbar.LENGTH_LONG)
                .setAction("Ok", view -> onPermissionRetry(view, null)).show();
    }

    /**
     * Each call disconnects the previous client, then builds and connects a new one, which
     * onDestroy disconnects. Once connected, it checks the location settings
     * against a high-accuracy request. Only RESOLUTION_REQUIRED acts, by opening the system prompt
     * under code 199. SUCCESS and all other codes do nothing, and connection failures are ignored.
     */
    public void setupLocationClient(){
        // Dropping the old client first keeps one live connection when onActivityResult rebuilds
        // it.
        if (apiClient != null)
            apiClient.disconnect();
        apiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnectionSuspended(int i) {
                        Log.e(logTag, "onConnectionSuspended: ");
                    }

                    @Override
                    public void onConnected(Bundle bundle) {
                        Log.e(logTag, "onConnected: ");
                        // High accuracy, a 30 000 ms interval and a 5 000 ms fastest interval set
                        // the standard the settings check measures the device against.
                        locationRequest = LocationRequest.create();
                        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                        locationRequest.setInterval(30000L);
                        locationRequest.setFastestInterval(5000L);

                        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
                        // Marks location as needed to continue, which changes how the system
                        // dialog is worded.
                        builder.setAlwaysShow(true);
                        locationResult = LocationServices.SettingsApi.checkLocationSettings(apiClient, builder.build());
                        locationResult.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                            @Override
                            public void onResult(LocationSettingsResult locationSettingsResult) {

                                Status status = locationSettingsResult.getStatus();
                                switch (status.getStatusCode()) {
                                    case LocationSettingsStatusCodes.SUCCESS:
                                        break;
                                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                        // Location settings are not satisfied; ask the user to change them.
                                        // The answer arrives in onActivityResult().
                                        try {
                                            status.startResolutionForResult(MainActivity.this, 199);
                                        } catch (IntentSender.SendIntentException e) {
                                            // Ignore the error.
                                        }
                                        break;
                                }
                            }
                        });
                    }
                }).addOnConnectionFailedListener(result -> onPlayServicesError(result)).build();
        apiClient.connect();

    }
    @Override
    protected void onDestroy() {
        // apiClient is always set, since onCreate calls setupLocationClient.
        apiClient.disconnect();
        super.onDestroy();
    }

    /**
     * Builds a two-button dialog. "Yes" opens the store and "Remember me later" saves that choice.
     * It has no positive button.
     */
    public void showRatingDialog(){
        AppPreferences appPreferences = new AppPreferences(this);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Rating");
        builder.setMessage("Would you like to rate app concept and service?");

        builder.setNegativeButton("Yes i want ", (dialog, which)-> onRateClicked(dialog, which));
        builder.setNeutralButton("Remember me later", (dialog, which)-> onRemindLater(appPreferences, dialog, which));

        AlertDialog ratingDialog = builder.create();
        ratingDialog.show();



        // Resets the open counter when the dialog is shown, whichever button is pressed later.
        appPreferences.setFirstTimeOpen(0);
        // getButton returns the buttons only after show(), so this styling must follow the call
        // above.
        ratingDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(false);
        ratingDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setAllCaps(false);

    }
    /**
     * Opens the web details URL, "…details?id=" plus this app's package name, for example
     * "…details?id=com.cyvitix". It is tried only when the Play Store package exists. Any
     * failure to start the activity falls through to the toast.
     */
    public void openPlayStore(){

        // The app's own package name forms the store link.
        String appPackageName = getPackageName();
        boolean hasGooglePlay = isPlayStoreInstalled(this);
        if (hasGooglePlay) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="+appPackageName));
                startActivity(intent);
                return;
            } catch (Exception e) {

            }
        }
        Toast.makeText(this, "Unable to find google play store app in your device", Toast.LENGTH_LONG).show();
    }
    /**
     * Logs a Base64 SHA-1 digest of each signing certificate. "SHA" is the Java alias for SHA-1,
     * and Base64.DEFAULT adds a trailing newline. Both lookup exceptions are ignored, so nothing
     * is logged on failure.
     */
    public void logKeyHash(){

        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.e(">>>>MYKEYHASH:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }
    }

    /**
     * Shows progress until either callback hides it. Two or more videos are saved to prefs and
     * open VideoActivity. Exactly one opens its URL in YouTube. A null or empty list, an error
     * status or a failure just hides the progress.
     */
    public void loadVideos(){
        showProgress();
        ApiClient.getClient().create(MedicineApi.class).fetchUrls().enqueue(new Callback<List<VideoResponse>>() {
            @Override
            public void onResponse(Call<List<VideoResponse>> call, Response<List<VideoResponse>> response) {
                hideProgress();
                if (response.isSuccessful()){
                    List<VideoResponse> videoResponses = response.body();
                    Log.e(logTag, "onResponse: "+videoResponses);
                    if (videoResponses!=null){
                        if (videoResponses.size()>1){
                            prefs.saveVideoList(videoResponses);
                            Intent intent = new Intent(MainActivity.this, VideoActivity.class);
                            startActivity(intent);
                        }else if (videoResponses.size()==1)
                            openYoutube(videoResponses.get(0).getUrl());

                    }

                }

            }

            @Override
            public void onFailure(Call<List<VideoResponse>> call, Throwable t) {
                hideProgress();
            }
        });

    }
}
