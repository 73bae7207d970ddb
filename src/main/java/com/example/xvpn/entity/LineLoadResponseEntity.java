/*
 * Code, Msg, Data envelope whose Data is a list of per-node load entries.
 */
package com.example.xvpn.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LineLoadResponseEntity {
    @SerializedName("Code")
    public int code;

    @SerializedName("Msg")
    public String msg;

    @SerializedName("Data")
    public List<LineLoadEntity> lineLoadEntityList;
}
