/*
 * Gson model for the Data object of TgflSkQueryResponseEntity, with one int field and two string
 * fields.
 */
package com.example.xvpn.entity;

import com.google.gson.annotations.SerializedName;

public class TgflSkQueryEntity {

    @SerializedName("paytype")
    public int paytype;

    @SerializedName("paycard")
    public String paycard;

    @SerializedName("payname")
    public String payname;

}
