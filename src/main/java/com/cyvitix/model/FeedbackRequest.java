/*
 * Gson body for a feedback post: four strings fixed at construction and written under snake_case
 * names, with no getters.
 */
package com.cyvitix.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeedbackRequest implements Serializable {

    @SerializedName("user_id")
    private String userId;

    @SerializedName("latitude")
    private String latitude;

    @SerializedName("message")
    private String message;

    @SerializedName("longitude")
    private String longitude;

    /**
     * The parameter order is user id, latitude, message, longitude, so the message sits between
     * the coordinates.
     */
    public FeedbackRequest(String userId, String latitude, String message, String longitude) {
        this.userId = userId;
        this.latitude = latitude;
        this.message = message;
        this.longitude = longitude;
    }
}
