/*
 * Code, Msg, Data envelope that reads Data as a String, for replies whose payload is a plain
 * string.
 */
package com.example.xvpn.entity;

import com.google.gson.annotations.SerializedName;

public class PublicResponseEntity {
    @SerializedName(value = "Code")
    public int code;

    @SerializedName(value = "Msg")
    public String msg;

    @SerializedName(value = "Data")
    public String data;

}
