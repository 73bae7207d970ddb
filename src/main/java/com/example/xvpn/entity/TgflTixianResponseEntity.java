/*
 * Response envelope whose Data key holds a JSON array, which is parsed into a List of
 * TgflTixianEntity items.
 */
package com.example.xvpn.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TgflTixianResponseEntity {

    @SerializedName("Code")
    public int code;

    @SerializedName("Msg")
    public String msg;

    @SerializedName("Data")
    public List<TgflTixianEntity> dataList;

}
