/*
 * Home screen fragment that lets the user type a medicine name, shows server suggestions in a
 * list, and turns a picked medicine (or the raw text when nothing matches) into a nearby-store
 * search that opens the store list screen. Debounced typing feeds fetchSuggestions and the search
 * button feeds searchMedicine. Both fill the shared medicines list, which showMedicineList binds
 * and onMedicineClick indexes. searchStores builds its request from the checked radius radio
 * button and the coordinates that refreshLocation and saveLocation keep in AppPreferences. The
 * loading dialog spans searchMedicine and searchStores and is dismissed in their callbacks. Most
 * screen launches also bump the static adCounter and a persisted count.
 */
package com.cyvitix.ui.slider;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.cyvitix.R;
import com.cyvitix.activity.MainActivity;
import com.cyvitix.adapter.HomeMedicineAdapter;
import com.cyvitix.model.AppVersion;
import com.cyvitix.model.MedicineDTO;
import com.cyvitix.model.MedicineRequestDTO;
import com.cyvitix.model.MedicineSuggestionDTO;
import com.cyvitix.model.SearchRequestZERO;
import com.cyvitix.model.SearchjResponseZERO;
import com.cyvitix.model.StoreZERO;
import com.cyvitix.network.ApiClient;
import com.cyvitix.network.MedicineApi;
import com.cyvitix.prefs.ApiKeys;
import com.cyvitix.prefs.AppPreferences;
import com.cyvitix.reminder.ReminderListActivity;
import com.cyvitix.ui.activities.FeedBack;
import com.cyvitix.ui.activities.RegisterStore;
import com.cyvitix.ui.activities.store_list_activity;
import com.cyvitix.ui.activities.store_near_by_list;
import com.cyvitix.utility.AdManager;
import com.cyvitix.utility.InternetUtils;
import com.cyvitix.utility.UtilHelper;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.snackbar.Snackbar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are bound once in onCreateView, and every other method assumes they are already set, so
 * none of them may run before that.
 */
public class HomeFragment extends Fragment {
    View rootView;
    ListView medicineList;
    RelativeLayout topLayout;
    RelativeLayout searchHolder;
    RelativeLayout searchContainer;
    AutoCompleteTextView searchEdit;
    ImageButton searchButton;
    ImageButton nearStoreButton;
    FrameLayout listHolder;
    List<MedicineDTO> medicines;
    ImageView firstTimeImage;
    Button doneButton;
    TextView infoText;
    /**
     * Static, so the count is shared by all instances of this fragment for the life of the
     * process. Each activity launch from here increments it, and onResume logs it.
     */
    public static int adCounter = 0;
    public static int adFrequency = 1;
    AdManager adManager;
    /**
     * Store ids collected from successful store searches and passed to
     * UtilHelper.analyzeMedicines. It is cleared only when the search text changes, so repeated
     * searches for the same text append to it.
     */
    List<String> storeIds = new ArrayList<String>();
    String tag = "HomeFragment";
    /**
     * Set false by an explicit search click. The next fetchSuggestions call then skips its request
     * once and flips it back to true.
     */
    boolean searchEnabled = true;
    HomeMedicineAdapter medicineAdapter;
    /**
     * Tracks whether searchHolder sits at the raised position (y 30) or the lowered one (y 150),
     * so each slide animation runs only on a real change.
     */
    boolean searchBarRaised = false;

    ImageButton registerButton;
    ImageButton feedbackButton;
    ImageButton rateUsButton;
    ImageButton reminderButton;

    ImageButton shareButton;

    RadioButton radioFortyKm;
    RadioButton radioThirtyKm;
    RadioButton radioTwentyKm;
    RadioButton radioTenKm;

    AppPreferences prefs;
    AdView adView;

    String userId;
    ProgressDialog loadingDialog;
    FusedLocationProviderClient locationClient;
    long debounceMillis = 500; //Wait for user to finish typing then run search task
    /**
     * Tick interval for the debounce timer. Its onTick is empty, so only the finish after
     * debounceMillis does anything.
     */
    long tickMillis = 900;

    @Override
    @SuppressLint("HandlerLeak")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            // Fired before the layout is inflated. The request is asynchronous, so any update
            // dialog appears only after the view already exists.
            checkAppVersion();

        // Built once per view. showLoading and hideLoading reuse this instance across all
        // searches.
        loadingDialog=new ProgressDialog(getActivity());
        locationClient = LocationServices.getFusedLocationProviderClient(getActivity());
        medicines=new ArrayList<MedicineDTO>();
        rootView  = inflater.inflate(R.layout.fragment_home, container, false);
        firstTimeImage=rootView.findViewById(R.id.imgFirstTime);
        firstTimeImage.setOnClickListener((View v)->onFirstTimeImageClick(v));

        searchContainer=rootView.findViewById(R.id.relSearchHolder);
        doneButton=rootView.findViewById(R.id.btnDone);
        adView=rootView.findViewById(R.id.adView);
        infoText=rootView.findViewById(R.id.txtInfo);

        // Installed on a static field of MainActivity, so whichever fragment view was created last
        // receives the message. The banner ad and adManager exist only after a message arrives,
        // which is why onResume null-checks adManager.
        MainActivity.messageHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Bundle data = msg.getData(); // Get the bundle from the message
                Integer responseValue = data.getInt("KEY");
                Log.e(tag,"onResponse:>>>> recive message success value is  "+responseValue);
                adManager=new AdManager(adView,getContext());
                adManager.loadBannerAd();
            }
        };
            // Each call asks MainActivity for a fresh fix and also reads the last known fix. The
            // host activity must be a MainActivity or the cast fails.
            refreshLocation();
            refreshLocation();
            refreshLocation();
            refreshLocation();
        // Must run after imgFirstTime, btnDone and relSearchHolder are found above, because it
        // toggles their visibility.
        showFirstTimeHelp();

        searchEdit=rootView.findViewById(R.id.edtSearch);
        searchButton=rootView.findViewById(R.id.imgSearch);
        nearStoreButton=rootView.findViewById(R.id.imgNearStroe);
        medicineList=rootView.findViewById(R.id.lstMedicine);
        // Field prefs is set here, after showFirstTimeHelp, which builds its own instance.
        // dismissFirstTimeHelp and saveLocation use this field, and they run only from later
        // clicks and async callbacks.
        prefs=new AppPreferences(getActivity());
        userId=prefs.getString(ApiKeys.userIdKey);
        radioFortyKm=rootView.findViewById(R.id.radFortinKm);
        radioTenKm=rootView.findViewById(R.id.radTenKm);
        radioTwentyKm=rootView.findViewById(R.id.radTwentyKm);
        radioThirtyKm=rootView.findViewById(R.id.radThirtinKm);
        searchHolder=rootView.findViewById(R.id.relHolder);
        topLayout=rootView.findViewById(R.id.rel);
        registerButton=rootView.findViewById(R.id.btnRegister);
        listHolder=rootView.findViewById(R.id.framListHolder);
        feedbackButton=rootView.findViewById(R.id.btnFeedback);
        rateUsButton=rootView.findViewById(R.id.rateUs);
        shareButton=rootView.findViewById(R.id.shareApp);
        reminderButton=rootView.findViewById(R.id.imgReminder);


        // Must come after searchEdit, medicineList, listHolder and searchHolder are found, because
        // the watcher touches all of them.
        setupSearchWatcher();
        searchButton.setOnClickListener((View v)->onSearchClick(v));
        nearStoreButton.setOnClickListener((View v)->onNearStoreClick(v));
        registerButton.setOnClickListener((View v)->onRegisterClick(v));
        feedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every launch from this screen increments the static adCounter and the persisted
                // count before starting the activity.
                Intent intent=new Intent(getActivity(), FeedBack.class);

                adCounter++;
                AppPreferences.incrementCount(getActivity());
                startActivity(intent);
            }
        });

        rateUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRatingDialog();
            }
        });
        shareButton.setOnClickListener((View v)->onShareClick(v));
        reminderButton.setOnClickListener((View v)->onReminderClick(v));
        return rootView;

    }
    /**
     * Attaches a watcher that debounces typing. A suggestion request fires only once the text has
     * stopped changing for debounceMillis.
     */
    public void setupSearchWatcher(){
        TextWatcher watcher = new TextWatcher() {
            // One timer per watcher, shared across keystrokes so a new keystroke can cancel the
            // pending one.
            CountDownTimer timer=null;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Cancelling the previous timer is what makes this a debounce. Typing "par"
                // quickly starts three timers, but only the last finishes, so one request for
                // "par" is sent.
                if(timer!=null)  timer.cancel();
                timer = new CountDownTimer(debounceMillis, tickMillis) {
                    @Override
                    public void onTick(long l) {

                    }
                    @Override
                    public void onFinish() {
                        // Re-checked on finish because the text and the connection may have
                        // changed during the 500 ms wait. One- and two-character text never
                        // triggers a request.
                        if(text.length()>=3 &&  InternetUtils.isConnected(getActivity())) {
                            fetchSuggestions(text.toString());
                            slideSearchUp();
                        }
                    }
                };
                timer.start();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text change starts a fresh store-id collection for the next store search.
                storeIds.clear();
                if(s.length() >=3){
                    slideSearchUp();
                }
                // At two characters or fewer, the list and its holder are hidden and the search
                // bar is lowered again. Stale suggestions from longer text are not shown for a
                // short prefix.
                if(s.length() <=2){
                    medicineList.setVisibility(View.GONE);
                    listHolder.setVisibility(View.GONE);
                    hideMedicineList();
                }
            }


        };
        searchEdit.addTextChangedListener(watcher);
    }

    /**
     * Lowers the search bar to y 150 only when it was raised, then marks it lowered. Calling it
     * twice has the same effect as calling it once.
     */
    public void hideMedicineList() {
        medicineList.setVisibility(View.GONE);
        if (searchBarRaised) {
            searchHolder.animate().y(150);
        }
        searchBarRaised = false;
    }


    /**
     * Asks the activity to request a current location, then reads the last known fix. The last fix
     * may be null when the device has none yet.
     */
    public void refreshLocation() {
        ((MainActivity) getActivity()).requestCurrentLocation() ;
        // The listener is tied to the activity, so Play services removes it when that activity
        // stops. The fix reaches saveLocation on the main thread.
        locationClient.getLastLocation().addOnSuccessListener(getActivity(), location -> {
            saveLocation(location);
        });
    }
    /**
     * Creates a new adapter over the current medicines list on every call rather than updating an
     * old one.
     */
    public void showMedicineList() {

        if(medicines != null && medicines.size() > 0){
            // The list view itself appears only while the search bar is raised. The holder frame
            // is shown in either case.
            if (searchBarRaised) {
                medicineList.setVisibility(View.VISIBLE);
            }
            listHolder.setVisibility(View.VISIBLE);

            medicineAdapter = new HomeMedicineAdapter(getActivity(), medicines);
            medicineList.setAdapter(medicineAdapter);
            // Item clicks index into medicines. This list is the one the adapter was built from,
            // until a later response replaces the field.
            medicineList.setOnItemClickListener((parent,v,position,id)->onMedicineClick(parent,v,position,id));


        }else{
            medicineList.setVisibility(View.GONE);
        }
    }

    /**
     * Not cancelable, so each path that calls this must reach hideLoading through a callback or an
     * early branch.
     */
    public void showLoading() {
        loadingDialog.setTitle("Loading");
        loadingDialog.setMessage("Wait while loading...");
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * Offers registering a store or phoning the default number. The negative button opens
     * registration and the positive button dials.
     */
    public void showRegisterDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle("Inquiry");
        alertDialogBuilder.setMessage("Want to list your store with find medicine.");
        alertDialogBuilder.setNegativeButton("Register Store",(dialogInterface,i)->onRegisterStore(dialogInterface,i));
        alertDialogBuilder.setPositiveButton("Call Us", (dialogInterface,i)->onCallUs(dialogInterface,i));

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        // getButton is read after show, because the dialog creates its buttons only once it is
        // shown. This turns off the default all-caps labels.
        Button callUsButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        callUsButton.setAllCaps(false);
        Button registerStoreButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        registerStoreButton.setAllCaps(false);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in. The user still places the call.
     */
    public void dialNumber() {
        Intent intent=new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:"+getString(R.string.default_number)));
        adCounter++;
        AppPreferences.incrementCount(getActivity());
        startActivity(intent);
    }

    /**
     * Opens the store listing through an https link, but only when the Play Store package is
     * installed. Both the missing package and any launch exception end in the toast below.
     */
    public void openPlayStore() {
        final String appPackageName = getActivity().getPackageName();
        if (isPlayStoreInstalled(getActivity())) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                startActivity(intent);
                return;
            } catch (Exception e) {
            }
        }
        Toast.makeText(getActivity(),"Unable to find google play store app in your device",Toast.LENGTH_LONG).show();
    }

    /**
     * Shows the first-run help overlay once. When the stored flag passes the check, it is set to
     * "1" and the overlay and Done button appear. Otherwise the search container is shown
     * directly.
     */
    public void showFirstTimeHelp(){
        AppPreferences prefs=new AppPreferences(getActivity());
        if(prefs.getString("isHomeFirstTime")==""){
            prefs.putString("isHomeFirstTime","1");
            firstTimeImage.setVisibility(View.VISIBLE);
            doneButton.setVisibility(View.VISIBLE);

        }else{
            searchContainer.setVisibility(View.VISIBLE);
        }
        // The Done listener is attached in both branches, although the button is visible only in
        // the first-run branch.
        doneButton.setOnClickListener((View v)->onFirstTimeDoneClick(v));
    }

    /**
     * Checks only coarse location. Below API 23, permissions are granted at install, so it returns
     * true.
     */
    public boolean hasLocationPermission(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getActivity().checkSelfPermission( Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    /**
     * Asks only for the missing permissions, coarse and fine, under request code 10011. It returns
     * false when a request was sent and true when both were already granted. The user's answer
     * goes to the activity's permission callback, not to this method.
     */
    public boolean requestLocationPermission(){
        int permissionCL = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
        int permissionFL = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionCL != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (permissionFL != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(getActivity(), listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 10011);
            return false;
        }else{
            return true;
        }
    }

    /**
     * The prefs instance is captured by the remind-later lambda. setFirstTimeOpen(0) runs as soon
     * as the dialog is shown, whatever the user then picks.
     */
    public void showRatingDialog(){
        AppPreferences prefs=new AppPreferences(getActivity());
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle("Rating");
        alertDialogBuilder.setMessage("Would you like to rate app concept and service?");
        alertDialogBuilder.setNegativeButton("Yes i want ",(dialogInterface,i)->onRateYes(dialogInterface,i));
        alertDialogBuilder.setNeutralButton("Remember me later",(dialogInterface,i)->onRateRemindLater(prefs,dialogInterface,i));

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        prefs.setFirstTimeOpen(0);
        Button remindLater = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        remindLater.setAllCaps(false);
        Button rateButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        rateButton.setAllCaps(false);
    }

    /**
     * Tries the market: scheme first. If no app handles it, ActivityNotFoundException falls back
     * to the https listing in a browser.
     */
    public void openMarket() {
        final String appPackageName = getContext().getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * On a successful response, any version name other than the hard-coded "1.0.12" shows the
     * blocking update dialog. A null name also differs and shows it. Network failures are ignored.
     */
    public void checkAppVersion(){

        ApiClient.getClient().create(MedicineApi.class).getAppVersion().enqueue(new Callback<AppVersion>() {
            @Override
            public void onResponse(Call<AppVersion> call, Response<AppVersion> response) {
                if (response.isSuccessful()) {
                    AppVersion versionDto = response.body();

                    if (! "1.0.12".equals(versionDto.getVersionName())) {
                        showUpdateDialog(versionDto.getMessage());

                    }

                }
            }

            @Override
            public void onFailure(Call<AppVersion> call, Throwable t) {
            }
        });
    }


    private void onRegisterStore(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        Intent intent=new Intent(getActivity(), RegisterStore.class);
        adCounter++;
        AppPreferences.incrementCount(getActivity());
        startActivity(intent);
    }

    private void onCallUs(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        dialNumber();
    }

    /**
     * Static because it reaches preferences only through the prefs passed in from
     * showRatingDialog. It records the remind-later choice before closing the dialog.
     */
    private static void onRateRemindLater(AppPreferences prefs, DialogInterface dialogInterface, int i) {
        prefs.setRememberClick();
        dialogInterface.cancel();
    }

    private void onRateYes(DialogInterface dialogInterface, int i) {
        openPlayStore();
        dialogInterface.cancel();
    }

    /**
     * Clears the shared medicines list and sets searchEnabled false, so a pending debounced
     * suggestion fetch does not overwrite the explicit search results.
     */
    private void onSearchClick(View v) {
        if(medicines !=null){
            medicines.clear();
        }
        searchEnabled = false;
        if(InternetUtils.isConnected(getActivity())) {
            searchMedicine(searchEdit.getText().toString());
            // The keyboard is hidden only when a search actually starts. Offline, it stays open
            // with the toast.
            UtilHelper.hideKeyboard(getActivity(), v);

        }else{
            Toast.makeText(getActivity(),"Check your internet connection",Toast.LENGTH_SHORT).show();
        }
    }

    private void onReminderClick(View view){
        getContext().startActivity(new Intent(getContext(),ReminderListActivity.class));
    }
    private void onShareClick(View view){
        shareAppLink();
    }
    private void onRegisterClick(View view){
        showRegisterDialog();
    }
    private void onNearStoreClick(View view) {
        Intent intent=new Intent(getActivity(), store_near_by_list.class);
        adCounter++;
        AppPreferences.incrementCount(getActivity());
        startActivity(intent);
    }

    private void onFirstTimeImageClick(View view) {
        dismissFirstTimeHelp();
    }

    /**
     * Hides the keyboard, then searches stores for the tapped medicine. On SDK above 23 this
     * happens only with location permission; without it, a snackbar offers a permission request
     * instead.
     */
    private void onMedicineClick(AdapterView parent, View view, int position, long id) {
        UtilHelper.hideKeyboard(getActivity(), view);

        // Guards against taps arriving after medicines was cleared by a new search. Clearing
        // leaves the old rows on screen until the adapter refreshes.
        if(medicines.size() != 0){
            // Strictly greater than API 23, so API 23 devices take the branch without a permission
            // check. hasLocationPermission itself starts checking at 23.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                //devices higher than api 23
                if (!hasLocationPermission()){
                    //show rational
                    Snackbar.make(rootView, "Unable to detect your location and serve you batter. Please enable it for accurate result", Snackbar.LENGTH_LONG)
                            .setAction("Click Here", actionView -> onPermissionSnackbarClick(actionView, null)).show();

                }else{
                    //location permission granted
                    if(InternetUtils.isConnected(getActivity())){
                        // Opens the loading dialog that searchStores closes in its callback.
                        showLoading();
                        searchStores(medicines.get(position).getMedicineId(),medicines.get(position).getMedicineName());
                    }else{
                        Toast.makeText(getActivity(),"Check your internet connection",Toast.LENGTH_SHORT).show();
                    }
                }
            }else{
                //devices up to api 23
                if(InternetUtils.isConnected(getActivity())){
                    showLoading();
                    searchStores(medicines.get(position).getMedicineId(),medicines.get(position).getMedicineName());
                }else{
                    Toast.makeText(getActivity(),"Check your internet connection",Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Coordinates are stored only when a real fix arrives; a null fix (none known yet) keeps the
     * saved ones.
     */
    private void saveLocation(Location location) {
        if(location!=null){
            String latitude=String.valueOf(location.getLatitude());
            String longitude=String.valueOf(location.getLongitude());
            // Stored as strings because searchStores reads them back with getString and sends them
            // unchanged in the request.
            prefs.putString(ApiKeys.latKey,latitude+"");
            prefs.putString(ApiKeys.longKey,longitude+"");
        }
    }

    /**
     * The boolean result of requestLocationPermission is not used here. The outcome arrives
     * through the activity's permission callback.
     */
    private void onPermissionSnackbarClick(View actionView, Parcelable actionTag) {
        requestLocationPermission();
    }
    /**
     * Raises the search bar to y 30 once and records it, so later calls while raised do nothing.
     */
    public void slideSearchUp() {
        if(!searchBarRaised ){
            searchHolder.animate().y(30);
            searchBarRaised = true;
        }
    }

    /**
     * Looks up the Play Store package by name. NameNotFoundException means the package is not
     * installed.
     */
    public boolean isPlayStoreInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending",0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void shareAppLink() {
        Intent intent=new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Plain-text share message carrying both store links.
        String app="Find Medicine app helps you to get near by pharmacy store details for your medicine. iPhone: https://short.example/ios-app & Android: https://short.example/android-app ";
        intent.putExtra(Intent.EXTRA_TEXT,app);
        startActivity(Intent.createChooser(intent,"Share with..."));
        Log.e(tag, "shareApp: "+app);
    }

    /**
     * Creates an instance with the text stored in its arguments under the EXTRA_TEXT key. The
     * arguments survive fragment recreation.
     */
    public static HomeFragment newInstance(String text){
        HomeFragment f = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(Intent.EXTRA_TEXT, text);
        f.setArguments(args);
        return f;
    }

    /**
     * Used by both the help image and the Done button. It hides the overlay, shows the search area
     * and sets the flag again, so the help will not reappear.
     */
    private void dismissFirstTimeHelp() {
        firstTimeImage.setVisibility(View.GONE);
        doneButton.setVisibility(View.GONE);
        searchContainer.setVisibility(View.VISIBLE);
        prefs.putString("isHomeFirstTime","1");
    }
    private void onFirstTimeDoneClick(View view) {
        dismissFirstTimeHelp();
    }

    /**
     * Sends a suggestion request for the text. When searchEnabled is false, it only resets the
     * flag to true and sends nothing, which swallows one fetch after a search click.
     */
    public void fetchSuggestions(String searchText) {
        if(searchEnabled) {
            if (searchText.trim().length() > 0) {
                ApiClient.getClient().create(MedicineApi.class).suggestMedicine(new MedicineRequestDTO(searchText, userId)).enqueue(new Callback<MedicineSuggestionDTO>() {
                    @Override
                    public void onResponse(Call<MedicineSuggestionDTO> call, Response<MedicineSuggestionDTO> response) {
                        if (response.isSuccessful()) {
                            MedicineSuggestionDTO medicineSuggestionDTO = response.body();
                            if (medicineSuggestionDTO.getMedicine() != null) {
                                // Replaces the shared list with the server's list, so
                                // showMedicineList and later clicks use these suggestions.
                                medicines = medicineSuggestionDTO.getMedicine();
                                if (medicines != null) {
                                    showMedicineList();
                                    Log.e(tag, "onResponse: " + medicineSuggestionDTO);
                                }

                            }

                        }


                    }

                    @Override
                    public void onFailure(Call<MedicineSuggestionDTO> call, Throwable t) {
                        Log.e(tag, "onFailure: ");
                    }
                });
            } else {
                Toast.makeText(getActivity(), "Invalid Search", Toast.LENGTH_SHORT).show();
            }
        }else{
            searchEnabled = true;
        }

    }

    /**
     * Runs a full search for the typed text. The loading dialog stays up until a result, an error
     * message, a failure, or the handoff to searchStores, whose own callback dismisses it.
     */
    public void searchMedicine(String searchText) {
        if(UtilHelper.isNetworkAvailable(getActivity())){
            if(searchText.trim().length() >0){
                //Clear the previous results first
                if(medicines !=null && medicines.size() > 0){
                    // Clears the old list in place and tells the adapter, so stale rows vanish
                    // before the new request returns.
                    medicines.clear();
                    medicineAdapter.notifyDataSetChanged();
                }
                slideSearchUp();
                showLoading();

                ApiClient.getClient().create(MedicineApi.class).suggestMoreMedicine(new MedicineRequestDTO(searchText,userId)).enqueue(new Callback<MedicineSuggestionDTO>() {
                    @Override
                    public void onResponse(Call<MedicineSuggestionDTO> call, Response<MedicineSuggestionDTO> response) {
                        if (response.isSuccessful()) {
                            MedicineSuggestionDTO medicineSuggestionDTO = response.body();
                            // The list is taken before the error check, so even an error response
                            // replaces medicines.
                            medicines=medicineSuggestionDTO.getMedicine();
                            if ( medicineSuggestionDTO.getError() == null ) {
                                // Non-empty results are shown as a list. An empty list falls
                                // through to a direct store search on the typed text.
                                if (medicines != null && medicines.size() != 0) {
                                    hideLoading();
                                    showMedicineList();
                                } else {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        //devices with api 23 and higher
                                        if (!hasLocationPermission()) {
                                            //show rational
                                            hideLoading();
                                            Toast.makeText(getActivity(), "Unable to detect your location and serve you batter. Please enable it for accurate result", Toast.LENGTH_SHORT).show();

                                        } else {
                                            //location permission granted
                                            if (InternetUtils.isConnected(getActivity())) {
                                                // Medicine id "0" and an empty name mean no specific
                                                // medicine was picked. The request carries only the
                                                // search text, and the loading dialog is left for
                                                // searchStores to close.
                                                searchStores("0", "");
                                            } else {
                                                hideLoading();
                                                Toast.makeText(getActivity(), "Check your internet connection", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    } else {
                                        //devices below api 23
                                        if (InternetUtils.isConnected(getActivity())) {
                                            searchStores("0", "");
                                        } else {
                                            hideLoading();
                                            Toast.makeText(getActivity(), "Check your internet connection", Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                }
                            }else{
                                hideLoading();
                                Toast.makeText(getActivity(), medicineSuggestionDTO.getError(), Toast.LENGTH_SHORT).show();
                            }
                            Log.e(tag, "onResponse: "+medicineSuggestionDTO);
                        } else {
                            // An error status has no body: it is a failure.
                            onFailure(call, new HttpException(response));
                        }

                    }

                    @Override
                    public void onFailure(Call<MedicineSuggestionDTO> call, Throwable t) {
                        hideLoading();
                        Log.e(tag, "onFailure: ");
                        Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                });

            }else{
                Toast.makeText(getActivity(), "Invalid Search", Toast.LENGTH_SHORT).show();
            }


        }else{
            Toast.makeText(getActivity(), R.string.no_internet, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Builds the store search request and opens the store list when stores come back. Otherwise it
     * shows the server's error text.
     */
    private void searchStores(String medicineId,String medName) {
        String radius="0";
        AppPreferences prefs=new AppPreferences(getActivity());
        // The first checked button wins, in the order 40, 30, 20, 10 km. With none checked, the
        // radius stays "0".
        if(radioFortyKm.isChecked()){
            radius="40";
        }else if(radioThirtyKm.isChecked()){
            radius="30";
        }else if(radioTwentyKm.isChecked()){
            radius="20";
        }else if(radioTenKm.isChecked()){
            radius="10";
        }
        SearchRequestZERO searchRequestZERO = new SearchRequestZERO();
        searchRequestZERO.setMedicineId(medicineId);
        searchRequestZERO.setUserId(prefs.getString(ApiKeys.userIdKey));
        searchRequestZERO.setSearchText(searchEdit.getText().toString());
        // Coordinates come from preferences written by saveLocation, so they are whatever fix was
        // last stored, not a fresh reading.
        searchRequestZERO.setLatitude(prefs.getString(ApiKeys.latKey));
        searchRequestZERO.setLongitude(prefs.getString(ApiKeys.longKey));
        // Always asks for the first page.
        searchRequestZERO.setPage("0");
        searchRequestZERO.setRadius(radius);
        ApiClient.getClient().create(MedicineApi.class).searchStores(searchRequestZERO).enqueue(new Callback<SearchjResponseZERO>() {
            @Override
            public void onResponse(Call<SearchjResponseZERO> call, Response<SearchjResponseZERO> response) {
                if (response.isSuccessful()) {
                    SearchjResponseZERO searchResponse = response.body();
                    // The loading dialog is dismissed before the store list is checked, so both
                    // the success and the empty-result paths close it.
                    hideLoading();
                    List<StoreZERO> l=searchResponse.getStore();
                    if (l != null && searchResponse.getStore().size() > 0 ) {
                        for(int i=0; i<searchResponse.getStore().size(); i++) {
                            // Appends to storeIds, which afterTextChanged clears only on the next
                            // text edit.
                            storeIds.add(searchResponse.getStore().get(i).getStoreId());
                        }
                        UtilHelper.analyzeMedicines(storeIds);
                        openStoreList(searchResponse, medName, medicineId);
                    } else {
                        Log.e(tag, "onResponse: "+searchResponse.getError());
                        // Prefixing "" makes the toast text "null" when the server sends no error
                        // message.
                        Toast.makeText(getActivity(), ""+searchResponse.getError(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // An error status has no body: it is a failure.
                    onFailure(call, new HttpException(response));
                }
            }
            @Override
            public void onFailure(Call<SearchjResponseZERO> call, Throwable t) {
                hideLoading();
                Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void openStoreList(SearchjResponseZERO searchResponse, String medName,String medId ){
        Intent intent=new Intent(getActivity(), store_list_activity.class);
        intent.putExtra("medicineId",medId);
        // Passes the whole search response to the store list screen, along with the medicine id
        // and name.
        intent.putExtra("detail",searchResponse);
        // Concatenation turns a null name into the text "null". The fallback search passes "" and
        // so gets an empty name.
        intent.putExtra("medicineName",""+medName);
        adCounter++;
        AppPreferences.incrementCount(getActivity());
        startActivity(intent);
    }

    /**
     * The dialog cannot be cancelled, so its update button, which opens the store listing, is the
     * only way offered to leave it.
     */
    public void showUpdateDialog(String message) {
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.update_dialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        ((AppCompatTextView) dialog.findViewById(R.id.txtMsg)).setText(message);
        dialog.findViewById(R.id.btnUpdate).setOnClickListener((View v)->onUpdateClick(v));
        dialog.show();
    }

    private void onUpdateClick(View view) {
        openMarket();
    }

    @Override
    public void onResume() {

        super.onResume();

        Log.e(tag, "<><><>    onCreateView: count "+adCounter );

         if(adManager != null){
             // An interstitial loads on resume only once the message handler has created
             // adManager. Before the first message, resuming does nothing here.
             adManager.loadInterstitialAd();
         }
    }

}
