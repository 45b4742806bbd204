/*
 * Lists video titles in a RecyclerView and reports a tap on a title to the listener given at
 * construction, as the row's position. Holders are made from the cell_video layout, and only the
 * title text view is used.
 */
package com.cyvitix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitix.R;
import com.cyvitix.model.VideoResponse;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter {
    List<VideoResponse> videos;
    Context context;
    OnItemClickListener listener;

    public interface OnItemClickListener {
        void click(int position);
    }

    public VideoAdapter(List<VideoResponse> videos, Context context, OnItemClickListener listener) {
        this.videos = videos;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createVideoViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindVideo((VideoViewHolder) holder, position);
    }

    public void bindVideo(VideoViewHolder holder, int position) {
        holder.titleView.setText(videos.get(position).getTitle());
        // Setting the click listener on each bind replaces the one from the holder's previous row,
        // so a tap reports the position last bound; for example, a holder rebound from row 2 to
        // row 7 reports 7.
        holder.titleView.setOnClickListener(view -> onItemClick(position, view));
    }

    private void onItemClick(int position, View view) {
        // The view argument is ignored; only the position reaches the listener.
        listener.click(position);
    }

    public VideoViewHolder createVideoViewHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_video, parent, false));
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found once per holder in the constructor and reused across binds.
         */
        AppCompatTextView titleView;

        public VideoViewHolder(View view) {
            super(view);
            // The txtShopeName view in cell_video must be an AppCompatTextView, or this
            // assignment throws ClassCastException.
            titleView = view.findViewById(R.id.txtShopeName);
        }
    }
}
