/*
 * Shows one slider page whose entire view is the forth_slider layout, built the same way as the
 * first page.
 */
package com.cyvitix.ui.slider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.cyvitix.R;

public class ForthSliderFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new view is inflated on each call, so nothing from an earlier view survives
        // re-creation.
        return inflater.inflate(R.layout.forth_slider, container, false);
    }
}
