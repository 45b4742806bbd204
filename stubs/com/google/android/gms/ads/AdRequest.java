// Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads): no ad service is
// reachable here, so a request carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        /** Test devices matter only to the real ad service; the stand-in ignores them. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
