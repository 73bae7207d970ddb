/*
 * Code, Msg, Data envelope with an extra fxrule list of strings; Data is a list of FlIndexEntity.
 */
package com.example.xvpn.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FlIndexResponseEntity {
    @SerializedName("fxrule")
    public List<String> rules;

    @SerializedName("Data")
    public List<FlIndexEntity> dataList;

    @SerializedName("Code")
    public int code;

    @SerializedName("Msg")
    public String msg;
}
