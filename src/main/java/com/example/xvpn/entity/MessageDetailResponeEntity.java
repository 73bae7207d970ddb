/*
 * Code, Msg, Data envelope whose Data is one MessageEntity rather than a list.
 */
package com.example.xvpn.entity;

import com.google.gson.annotations.SerializedName;

public class MessageDetailResponeEntity {
    @SerializedName(value = "Code")
    public int code;

    @SerializedName(value = "Msg")
    public String msg;

    @SerializedName(value = "Data")
    public MessageEntity messageEntity;
}
