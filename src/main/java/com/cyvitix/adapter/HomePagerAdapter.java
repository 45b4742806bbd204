package com.cyvitix.adapter;

import androidx.e.a.d_2;
import androidx.e.a.i;
import androidx.e.a.m;

import com.cyvitix.ui.slider.FirstSliderFragment;
import com.cyvitix.ui.slider.ForthSliderFragment;
import com.cyvitix.ui.slider.SecondSliderFragment;
import com.cyvitix.ui.slider.ThirdSliderFragment;

public class HomePagerAdapter extends m {
    /**
     * Must equal the number of cases below. Positions 0 to 3 each map to one slider fragment.
     */
    private int pageCount = 4;

    public HomePagerAdapter(i fm) {
        super(fm);
    }

    @Override
    public d_2 a(int position) {
        d_2 fragment = null;
        // Any position outside 0 to 3 leaves fragment null.
        switch (position) {
            case 0:
                fragment = new FirstSliderFragment();
                break;
            case 1:
                fragment = new SecondSliderFragment();
                break;
            case 2:
                fragment = new ThirdSliderFragment();
                break;
            case 3:
                fragment = new ForthSliderFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int b() {
        return pageCount;
    }
}
