/*
 * Statistics read by Gson under keys equal to their field names. There are four floats (bili, tyj,
 * yyj, nyj), an int nzc and two strings, tgcode and tgurl.
 */
package com.example.xvpn.entity;

import com.google.gson.annotations.SerializedName;

public class PromoteStatsEntity {
    @SerializedName(value = "bili")
    public float bili;

    @SerializedName(value = "tyj")
    public float tyj;

    @SerializedName(value = "yyj")
    public float yyj;

    @SerializedName(value = "nyj")
    public float nyj;

    @SerializedName(value = "nzc")
    public int nzc;

    @SerializedName(value = "tgcode")
    public String tgcode;

    @SerializedName(value = "tgurl")
    public String tgurl;
}
