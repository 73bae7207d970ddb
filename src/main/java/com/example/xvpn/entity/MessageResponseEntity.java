/*
 * Code, Msg, Data envelope whose Data is a list of MessageEntity; the list is null when Data is
 * absent.
 */
package com.example.xvpn.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageResponseEntity {
    @SerializedName(value = "Code")
    public int code;

    @SerializedName(value = "Msg")
    public String msg;


    @SerializedName(value = "Data")
    public List<MessageEntity> messageEntityList;
}
