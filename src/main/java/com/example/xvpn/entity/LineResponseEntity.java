/*
 * Code, Msg, Data envelope whose Data holds the LineDataEntity lists.
 */
package com.example.xvpn.entity;

import com.google.gson.annotations.SerializedName;

public class LineResponseEntity {
    @SerializedName("Code")
    public int code;

    @SerializedName("Msg")
    public String msg;

    @SerializedName("Data")
    public LineDataEntity lineData;
}
