/*
 * Gson model for one item of a Data list. The Java field names differ from the JSON keys, and only
 * the keys drive parsing.
 */
package com.example.xvpn.entity;

import com.google.gson.annotations.SerializedName;

public class TgflTixianEntity {

    @SerializedName("zftimestr")
    public String date;

    @SerializedName("sumflmoney")
    public String withdrawnAmount;

    @SerializedName("paystatus")
    public String status;

}
