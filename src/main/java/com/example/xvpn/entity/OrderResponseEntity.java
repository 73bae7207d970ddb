/*
 * Code, Msg, Data envelope whose Data becomes an OrderEntity.
 */
package com.example.xvpn.entity;

import com.google.gson.annotations.SerializedName;

public class OrderResponseEntity {
    @SerializedName("Code")
    public int code;

    @SerializedName("Msg")
    public String msg;

    @SerializedName("Data")
    public OrderEntity orderEntity;
}
