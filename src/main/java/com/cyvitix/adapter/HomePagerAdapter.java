/*
 * Feeds a fragment pager a fixed set of four slider pages, building a new fragment for each
 * position the pager requests.
 */
package com.cyvitix.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cyvitix.ui.slider.FirstSliderFragment;
import com.cyvitix.ui.slider.ForthSliderFragment;
import com.cyvitix.ui.slider.SecondSliderFragment;
import com.cyvitix.ui.slider.ThirdSliderFragment;

public class HomePagerAdapter extends FragmentPagerAdapter {
    /**
     * Must match the cases in getItem: positions 0 to 3 each have a fragment, so a count above 4
     * would hand the pager null.
     */
    private int pageCount = 4;

    public HomePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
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
        // Null only for a position with no case, which the count of 4 keeps out of range.
        return fragment;
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
