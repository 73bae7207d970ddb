/*
 * Gson model for the Data object of TgflIndexResponseEntity. Each field is filled from the JSON
 * key in its annotation, and a missing key leaves the Java default (null or 0).
 */
package com.example.xvpn.entity;

import com.google.gson.annotations.SerializedName;

public class TgflIndexEntity {

    @SerializedName("tgcode")
    public String tgcode;

    @SerializedName("tgurl")
    public String tgurl;

    @SerializedName("nzc")
    public int nzc;

    @SerializedName("bili")
    public float bili;

    @SerializedName("tyj")
    public float tyj;

    @SerializedName("nyj")
    public float nyj;

    @SerializedName("yyj")
    public float yyj;

}
