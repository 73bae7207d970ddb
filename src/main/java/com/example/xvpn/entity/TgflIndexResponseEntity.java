/*
 * Response envelope that maps the Code, Msg and Data keys to code, msg and one TgflIndexEntity.
 */
package com.example.xvpn.entity;

import com.google.gson.annotations.SerializedName;

public class TgflIndexResponseEntity {

    @SerializedName("Code")
    public int code;

    @SerializedName("Msg")
    public String msg;

    @SerializedName("Data")
    public TgflIndexEntity data;

}
