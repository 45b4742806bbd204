/*
 * A map fragment that tells a listener when a touch reaches the map, while leaving the map's own
 * touch handling in place. onCreateView lays a transparent TouchInterceptView over the map view.
 * setTouchListener must supply the listener before the first touch, since the overlay calls it on
 * each down or up event it sees.
 */
package com.cyvitix.utility;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;

public class ScrollGoogleMap extends SupportMapFragment {

    public interface OnMapTouchListener {
        void onTouch();
    }

    private OnMapTouchListener touchListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        View layout = super.onCreateView(inflater, parent, savedInstanceState);

        // The overlay is added on top of the map's own view at full size.
        TouchInterceptView frameLayout = new TouchInterceptView(getActivity());

        frameLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        ((ViewGroup) layout).addView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;

    }

    public void setTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    public class TouchInterceptView extends FrameLayout {

        public TouchInterceptView(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_DOWN:
                    touchListener.onTouch();
                    break;
                default:
                    break;
            }

            return super.dispatchTouchEvent(event);
        }
    }
}
