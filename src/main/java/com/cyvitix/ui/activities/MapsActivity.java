package com.cyvitix.ui.activities;

import android.os.Bundle;

import androidx.e.a.e;

import com.cyvitix.R;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.b_2;
import com.google.android.gms.maps.c_2;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.d_2;

/**
 * Places one marker at fixed coordinates and moves the camera to it.
 */
public class MapsActivity extends e implements com.google.android.gms.maps.e {

    private c_2 googleMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);

        SupportMapFragment mapFragment = (SupportMapFragment) k().a(R.id.map);
        mapFragment.a((com.google.android.gms.maps.e) this);
    }

    @Override
    public void a(c_2 googleMap) {
        this.googleMap = googleMap;
        // Add a marker in Sydney and move the camera
        LatLng sydney = new LatLng(-34, 151);
        this.googleMap.a(new d_2().a(sydney).a("Marker in Sydney"));
        this.googleMap.a(b_2.a(sydney));
    }
}
