/*
 * Code, Msg, Data envelope whose Data becomes a PromoteStatsEntity in shareData.
 */
package com.example.xvpn.entity;

import com.google.gson.annotations.SerializedName;

public class PromoteStatsResponseEntity {
    @SerializedName(value = "Code")
    public int code;

    @SerializedName(value = "Msg")
    public String msg;

    @SerializedName(value = "Data")
    public PromoteStatsEntity shareData;
}
