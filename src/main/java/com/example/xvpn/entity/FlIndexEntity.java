/*
 * One record read by Gson: a String id, an int uptime, a username and an int isget value.
 */
package com.example.xvpn.entity;

import com.google.gson.annotations.SerializedName;

public class FlIndexEntity {
    @SerializedName("id")
    public String id;

    @SerializedName("uptime")
    public int upTime;

    @SerializedName("username")
    public String userName;

    @SerializedName("isget")
    public int isGet;
}
