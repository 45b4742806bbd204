/*
 * Shows one slider page whose entire view is the first_slider layout, with no state or behaviour
 * of its own.
 */
package com.cyvitix.ui.slider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.cyvitix.R;

public class FirstSliderFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false returns the view unattached so the fragment host can add it; the container
        // only supplies layout parameters.
        return inflater.inflate(R.layout.first_slider, container, false);
    }
}
