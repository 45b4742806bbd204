// Stand-in for Google Play services' SettingsApi (com.google.android.gms.location): the location
// settings are met when a location provider (other than the passive one) is on.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class SettingsApi {

    SettingsApi() {
    }

    /**
     * The request's priority is ignored, so any one non-passive provider meets even a
     * high-accuracy request.
     */
    public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        int code = LocationSettingsStatusCodes.RESOLUTION_REQUIRED;
        for (String provider : manager.getProviders(true)) {
            if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                code = LocationSettingsStatusCodes.SUCCESS;
            }
        }
        return new PendingResult<>(new LocationSettingsResult(new Status(code)));
    }
}
