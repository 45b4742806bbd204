/*
 * Gson wrapper whose user key maps to UserDTO; getUser returns null when the reply has no user
 * object.
 */
package com.cyvitix.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserDetailResponseDTO implements Serializable {

    @SerializedName("user")
    private UserDTO user;

    public UserDTO getUser() {
        return user;
    }

    public void setUser(UserDTO user) {
        this.user = user;
    }
}
