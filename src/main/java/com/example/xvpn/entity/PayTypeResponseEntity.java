/*
 * Code, Msg, Data envelope whose Data is a list of PayTypeEntity options.
 */
package com.example.xvpn.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayTypeResponseEntity {
    @SerializedName(value = "Code")
    public int code;

    @SerializedName(value = "Msg")
    public String msg;

    @SerializedName(value = "Data")
    public List<PayTypeEntity> payTypeEntityList;
}
