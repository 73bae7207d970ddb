/*
 * Holds one exchange result read by Gson. Every field is a String, price included. The cardtype
 * and cardnumber keys fill groupName and exchangeCode.
 */
package com.example.xvpn.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExchangeVipEntity implements Serializable {
    @SerializedName(value = "times")
    public String times;

    @SerializedName(value = "overtime")
    public String overTime;

    @SerializedName(value = "price")
    public String price;

    @SerializedName(value = "cardtype")
    public String groupName;

    @SerializedName(value = "cardnumber")
    public String exchangeCode;
}
