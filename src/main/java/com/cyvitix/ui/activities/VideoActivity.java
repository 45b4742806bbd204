/*
 * Lists videos saved in preferences and opens the tapped one in the YouTube app. The adapter's
 * click index is looked up in the same list it was given.
 */
package com.cyvitix.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.cyvitix.R;
import com.cyvitix.adapter.VideoAdapter;
import com.cyvitix.databinding.ActivityVideoBinding;
import com.cyvitix.model.VideoResponse;
import com.cyvitix.prefs.AppPreferences;

import java.util.ArrayList;
import java.util.List;

public class VideoActivity extends AppCompatActivity {
    ActivityVideoBinding binding;
    AppPreferences prefs;
    VideoAdapter adapter;
    List<VideoResponse> videoList = new ArrayList<>();

    private void goBack(View view) {
        onBackPressed();
    }

    private void playVideoAt(int position) {
        // Positions come from the adapter built on videoList, so they index this list directly.
        VideoResponse response = videoList.get(position);
        playInYouTube(response.getUrl());
    }

    public void playInYouTube(String videoUrl) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(videoUrl));
        // Limiting the intent to this package means startActivity throws ActivityNotFoundException
        // when that app is absent, rather than offering another viewer.
        i.setPackage("com.google.android.youtube");
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new AppPreferences(this);
        videoList = prefs.getVideoList();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video);
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

        binding.lenBackLayout.setOnClickListener(this::goBack);
        // With no saved videos no adapter is set, so the list stays empty.
        if (prefs.getVideoList() != null && prefs.getVideoList()
                .size() != 0) {
            adapter = new VideoAdapter(videoList, this, position -> playVideoAt(position));
            binding.storeRecycler.setAdapter(adapter);
        }
    }
}
