/*
 * Response envelope that maps the Code, Msg and Data keys to code, msg and one TgflSkQueryEntity.
 */
package com.example.xvpn.entity;

import com.google.gson.annotations.SerializedName;

public class TgflSkQueryResponseEntity {

    @SerializedName("Code")
    public int code;

    @SerializedName("Msg")
    public String msg;

    @SerializedName("Data")
    public TgflSkQueryEntity data;

}
