/*
 * Response envelope that maps Code, Msg and Data to code, msg and one UserMytgsEntity.
 */
package com.example.xvpn.entity;

import com.google.gson.annotations.SerializedName;

public class UserMytgsResponseEntity {

    @SerializedName("Code")
    public int code;

    @SerializedName("Msg")
    public String msg;

    @SerializedName("Data")
    public UserMytgsEntity data;
}
