/*
 * One row read by Gson. Every field is a String, so totalmoney, czcount, regcount, flmoney and
 * bili must be parsed before any arithmetic.
 */
package com.example.xvpn.entity;

import com.google.gson.annotations.SerializedName;

public class TgflBaobiaoEntity {
    @SerializedName("starttimestr")
    public String date;

    @SerializedName("totalmoney")
    public String rechargeAmount;

    @SerializedName("czcount")
    public String rechargeNum;

    @SerializedName("regcount")
    public String registerNum;

    @SerializedName("status")
    public String status;

    @SerializedName("flmoney")
    public String income;

    @SerializedName("bili")
    public String bili;
}
