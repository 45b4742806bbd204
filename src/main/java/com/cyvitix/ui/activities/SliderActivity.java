/*
 * An onboarding pager where btnFinish moves one page forward, and btnNext opens the terms screen
 * and closes this one. The page-change listener keeps currentPage in step with the pager. From the
 * selected position, it also decides which of the two buttons is visible.
 */
package com.cyvitix.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.cyvitix.R;
import com.cyvitix.adapter.HomePagerAdapter;
import com.cyvitix.databinding.ActivitySliderBinding;
import com.cyvitix.prefs.AppPreferences;

public class SliderActivity extends AppCompatActivity {
    ActivitySliderBinding binding;
    AppPreferences prefs;
    String logTag = "ViewPager()";
    public int currentPage = 0;

    private void goToNextPage(View view) {
        binding.viewPager.setCurrentItem(getPageOffset(1), true);
    }

    /**
     * Adds the offset to the pager's current item, so from page 1 an offset of 1 gives 2;
     * ViewPager clamps a value past the last page to the last page.
     */
    private int getPageOffset(int page) {
        return binding.viewPager.getCurrentItem() + page;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_slider);

        prefs = new AppPreferences(this);
        if (binding.viewPager != null) {
            HomePagerAdapter adapter = new HomePagerAdapter(getSupportFragmentManager());
            binding.viewPager.setAdapter(adapter);
        }

        binding.btnFinish.setOnClickListener(this::goToNextPage);

        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish removes the slider from the back stack, so back from the terms screen
                // does not return here.
                Intent intent = new Intent(SliderActivity.this, TermsAndConditions.class);
                SliderActivity.this.startActivity(intent);
                SliderActivity.this.finish();
            }
        });

        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 3 is the fourth page, where only btnNext shows, the button that leaves
                // for the terms screen. Every other position shows only btnFinish, which pages
                // forward.
                currentPage = position;
                Log.e(logTag, "onPageSelected: " + position);
                // the last page swaps the next button for the finish button
                if (position == 3) {
                    binding.btnFinish.setVisibility(View.GONE);
                    binding.btnNext.setVisibility(View.VISIBLE);
                } else {
                    binding.btnFinish.setVisibility(View.VISIBLE);
                    binding.btnNext.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.e(logTag, "onPageScrollStateChanged: " + state);
            }
        });
    }
}
