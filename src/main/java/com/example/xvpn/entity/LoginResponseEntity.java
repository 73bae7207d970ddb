/*
 * Code, Msg, Data envelope with an extra int from the capitalized Islocked key; Data becomes a
 * UserEntity.
 */
package com.example.xvpn.entity;

import com.google.gson.annotations.SerializedName;

public class LoginResponseEntity {
    @SerializedName("Code")
    public int code;

    @SerializedName("Msg")
    public String msg;

    @SerializedName("Islocked")
    public int isLocked;

    @SerializedName("Data")
    public UserEntity userEntity;
}
