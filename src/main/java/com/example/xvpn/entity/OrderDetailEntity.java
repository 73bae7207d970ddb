/*
 * One order record read by Gson. price is a double, while ordertime stays a String, so no date
 * parsing happens here.
 */
package com.example.xvpn.entity;

import com.google.gson.annotations.SerializedName;

public class OrderDetailEntity {
    @SerializedName("orderid")
    public String orderID;

    @SerializedName("status")
    public int status;

    @SerializedName("paytype")
    public String payType;

    @SerializedName("price")
    public double price;

    @SerializedName("intro")
    public String orderDesc;

    @SerializedName("ordertime")
    public String orderTime;
}
