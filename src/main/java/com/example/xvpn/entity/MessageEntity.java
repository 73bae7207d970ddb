/*
 * One message read by Gson: id, type, title, content, a publish time, a redirect URL, a strong
 * flag and a color string.
 */
package com.example.xvpn.entity;

import com.google.gson.annotations.SerializedName;

public class MessageEntity {
    @SerializedName(value = "id")
    public int id;

    @SerializedName(value = "type")
    public int type;

    @SerializedName(value = "title")
    public String title;

    @SerializedName(value = "content")
    public String content;

    /**
     * lasttime is kept as a raw long; no date conversion happens here.
     */
    @SerializedName(value = "lasttime")
    public long publishTime;

    @SerializedName(value = "redirecturl")
    public String redirectUrl;

    @SerializedName(value = "strong")
    public int strong;

    @SerializedName(value = "color")
    public String color;
}
