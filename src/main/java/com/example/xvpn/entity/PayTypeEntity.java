/*
 * One payment option read by Gson; the id key fills payType and pic fills an int imageID.
 */
package com.example.xvpn.entity;

import com.google.gson.annotations.SerializedName;

public class PayTypeEntity {

    @SerializedName("id")
    public int payType;

    @SerializedName("pic")
    public int imageID;

    @SerializedName("payname")
    public String payName;

    @SerializedName("paypath")
    public String payUrl;

    @SerializedName("intro")
    public String payDesc;

    /**
     * Not annotated, so Gson reads it from an isChecked key if present and otherwise leaves it
     * false.
     */
    public boolean isChecked;
}
