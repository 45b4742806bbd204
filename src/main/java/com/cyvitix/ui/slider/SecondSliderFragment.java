/*
 * Inflates the second slider page's layout without attaching it, so the fragment system attaches
 * the returned view itself.
 */
package com.cyvitix.ui.slider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.cyvitix.R;

public class SecondSliderFragment extends Fragment {
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.second_slider, container, false);
  }
}
