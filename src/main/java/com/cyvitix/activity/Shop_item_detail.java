/*
 * Shows one shop's details taken from intent extras and lets the user open the dialer or map
 * directions to the shop. onCreate must call bindViews before the other two, since loadIntentData
 * writes into the views it finds and setClickListeners attaches to them. The click handlers read
 * contactNumber, latitude and longitude only when clicked, so they use the values loadIntentData
 * stored from the intent.
 */
package com.cyvitix.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.cyvitix.R;
import com.cyvitix.custom.CustomEditTextView;
import com.cyvitix.custom.CustomTextView;

public class Shop_item_detail extends AppCompatActivity {
     /**
      * Raw value of the "visble_or_not" extra. Only the text "true" reveals the search bar and
      * detail card.
      */
     String detailVisible;
     CustomTextView shopNameText;
     CustomTextView medicineNameText;
     CustomTextView addressText;
     CustomTextView timeText;
     CustomTextView daysText;
     FrameLayout directionLayout;
     LinearLayout callLayout;
     String latitude;
     String longitude;
     String contactNumber;
     ImageView backButton;
     ImageView searchIcon;
     LinearLayout detailCard;
     LinearLayout searchLayout;
     RecyclerView alternativesList;
     CustomEditTextView medicineSearch;


     /**
      * Finds each view by id in the layout that onCreate sets. It must run after setContentView.
      */
     public void bindViews(){
         directionLayout = findViewById(R.id.direction);
         timeText = findViewById(R.id.time);
         daysText = findViewById(R.id.days);
         addressText= findViewById(R.id.addess);
         callLayout = findViewById(R.id.call);
         medicineNameText = findViewById(R.id.medicine_name);
         alternativesList = findViewById(R.id.recyclerview_for_medi_av_not);
         detailCard = findViewById(R.id.detail_card_view);
         searchLayout = findViewById(R.id.search_layout);
         searchIcon = findViewById(R.id.search);
         medicineSearch = findViewById(R.id.medicine);
         shopNameText = findViewById(R.id.medical_store_name);
         backButton = findViewById(R.id.back);


     }
     public void setClickListeners(){
         backButton.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // Both calls are made, so the activity is closed even if onBackPressed leaves it
                 // open.
                 onBackPressed();
                 finish();
             }
         });
         searchIcon.setOnClickListener(v -> onSearchClick(v));
         callLayout.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // ACTION_DIAL only opens the dialer with the number filled in. It places no call
                 // and needs no call permission.
                 Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", contactNumber, null));
                 startActivity(intent);
             }
         });
         directionLayout.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {

                 // For example, lat "12.97" and log "77.59" give
                 // "geo:12.97,77.59?z=15&markers=…&q=12.97,77.59". %7C is the URL-encoded "|"
                 // separator. The intent is limited to the Google Maps app package.
                 String uri = "geo:"+latitude + ","+ longitude +"?z=15&markers=color:black%7Clabel:S%7C&q="+latitude + ","+ longitude+"";
                 Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                 intent1.setPackage("com.google.android.apps.maps");
                 startActivity(intent1);



             }
         });
     }

     public void loadIntentData(){
         Intent intent= getIntent();
         shopNameText.setText(intent.getStringExtra("shop_name"));
         medicineNameText.setText(intent.getStringExtra("medi_name"));
         addressText.setText(intent.getStringExtra("address"));
         // The time text is taken from the "only_sunday" extra, and the day text comes from "day".
         timeText.setText(intent.getStringExtra("only_sunday"));
         daysText.setText(intent.getStringExtra("day"));
         contactNumber= intent.getStringExtra("contact_no");
         latitude= intent.getStringExtra("lat");
         longitude= intent.getStringExtra("log");
         // The coordinates are kept as text from the "lat" and "log" extras and are placed into
         // the URIs as they are.
         detailVisible = intent.getStringExtra("visble_or_not");
         if (detailVisible.equals("true"))
         {
             searchLayout.setVisibility(View.VISIBLE);
             detailCard.setVisibility(View.VISIBLE);
         }
         CircularProgressDrawable progressDrawable = new CircularProgressDrawable(this);
         progressDrawable.setStrokeWidth(5.0F);
         progressDrawable.setCenterRadius(30.0F);
         progressDrawable.start();


         String key = "YOUR_MAPS_API_KEY";

         // Builds a 400×400 static map URL centred on the shop at zoom 15 with one marker. It is
         // only written to the log.
         String url = "https://maps.googleapis.com/maps/api/staticmap?center="+latitude+","+longitude+"&zoom=15&size=400x400&markers=color:black%7Clabel:F%7C"+latitude+","+longitude+"&key="+key;

         Log.i("location_method", "location_sending_method: " + url);

     }
     /**
      * The search icon only shows a long toast.
      */
     private void onSearchClick(View v){
         Toast.makeText(this, "work pending", Toast.LENGTH_LONG).show();
     }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perticular_shop_detail);
        bindViews();
        loadIntentData();
        setClickListeners();
    }
}
