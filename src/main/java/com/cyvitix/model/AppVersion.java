/*
 * Holds the app-version reply, which Gson fills from the message, success and android JSON keys;
 * all three stay strings, and a key missing from the reply leaves its field null.
 */
package com.cyvitix.model;

import com.google.gson.annotations.SerializedName;

public class AppVersion {

    @SerializedName("message")
    private String message;
    @SerializedName("success")
    private String success;
    @SerializedName("android")
    private String android;

    public String getMessage() {
        return message;
    }

    public String getSuccess() {
        return success;
    }

    /**
     * Returns the android value as the raw string, so any version comparison is up to the caller.
     */
    public String getVersionName() {
        return android;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setVersionName(String android) {
        this.android = android;
    }
}
