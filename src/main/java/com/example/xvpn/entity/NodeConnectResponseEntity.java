/*
 * Reply with Code and Msg, plus an onlineid int at the top level instead of inside Data.
 */
package com.example.xvpn.entity;

import com.google.gson.annotations.SerializedName;

public class NodeConnectResponseEntity {
    @SerializedName("Code")
    public int code;

    @SerializedName("Msg")
    public String msg;

    @SerializedName("onlineid")
    public int onlineID;
}
