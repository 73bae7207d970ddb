/*
 * Code, Msg, Data envelope whose Data becomes a ConfigEntity, or null if absent.
 */
package com.example.xvpn.entity;

import com.google.gson.annotations.SerializedName;

public class ConfigResponseEntity {
    @SerializedName("Code")
    public int code;

    @SerializedName("Msg")
    public String msg;

    @SerializedName("Data")
    public ConfigEntity configEntity;
}
