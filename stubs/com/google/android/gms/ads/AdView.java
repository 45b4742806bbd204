// Stand-in for Google Mobile Ads' banner AdView (com.google.android.gms.ads): a plain, empty view
// group usable from layouts. loadAd reaches no network and reports onAdLoaded on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /** The listener is read when the report runs, so one set right after loadAd still hears it. */
    public void loadAd(AdRequest request) {
        // Nothing checks that an ad size and unit ID are set, which the real loadAd throws for.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }
}
