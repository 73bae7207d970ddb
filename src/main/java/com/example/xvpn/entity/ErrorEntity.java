/*
 * Error body with lowercase keys; its code is a String, not an int.
 */
package com.example.xvpn.entity;

import com.google.gson.annotations.SerializedName;

public class ErrorEntity {
    @SerializedName("code")
    public String code;

    @SerializedName("message")
    public String message;
}
