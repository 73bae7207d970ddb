/*
 * Code, Msg, Data envelope whose Data is a list of TgflBaobiaoEntity rows.
 */
package com.example.xvpn.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TgflBaobiaoResponseEntity {
    @SerializedName("Data")
    public List<TgflBaobiaoEntity> dataList;

    @SerializedName("Code")
    public int code;

    @SerializedName("Msg")
    public String msg;
}
