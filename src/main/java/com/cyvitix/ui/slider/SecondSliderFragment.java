package com.cyvitix.ui.slider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.e.a.d_2;

import com.cyvitix.R;

public class SecondSliderFragment extends d_2 {
  @Override
  public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Passing false leaves attaching the view to the caller; the container only supplies layout
    // parameters.
    return inflater.inflate(R.layout.second_slider, container, false);
  }
}
