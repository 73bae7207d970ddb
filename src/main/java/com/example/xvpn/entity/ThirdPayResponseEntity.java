/*
 * Response envelope whose Data key holds one k/v object, which is parsed into ThirdPayEntity.
 */
package com.example.xvpn.entity;

import com.google.gson.annotations.SerializedName;

public class ThirdPayResponseEntity {

    @SerializedName("Code")
    public int code;

    @SerializedName("Msg")
    public String msg;

    @SerializedName("Data")
    public ThirdPayEntity thirdPayEntity;

}
