/*
 * Code, Msg, Data envelope whose Data becomes an ExchangeVipEntity, or null if absent.
 */
package com.example.xvpn.entity;

import com.google.gson.annotations.SerializedName;

public class ExchangeVipResponseEntity {
    @SerializedName(value = "Data")
    public ExchangeVipEntity exchangeVipEntity;

    @SerializedName(value = "Code")
    public int code;

    @SerializedName(value = "Msg")
    public String msg;
}
