/*
 * Holds one title and url pair from the video-list reply; with no setters, only Gson's reflective
 * filling sets the fields, and an absent key leaves null.
 */
package com.cyvitix.model;

import com.google.gson.annotations.SerializedName;

public class VideoResponse {

    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "VideoResponse{" +
                "title = '" + title + '\'' +
                ",url = '" + url + '\'' +
                "}";
    }
}
