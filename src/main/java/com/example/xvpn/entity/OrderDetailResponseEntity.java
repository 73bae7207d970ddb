/*
 * Code, Msg, Data envelope whose Data is a list of OrderDetailEntity records.
 */
package com.example.xvpn.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderDetailResponseEntity {
    @SerializedName(value = "Code")
    public int code;

    @SerializedName(value = "Msg")
    public String msg;

    @SerializedName(value = "Data")
    public List<OrderDetailEntity> orderDetailEntityList;
}
