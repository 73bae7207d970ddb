/*
 * One product entry read by Gson: a float price, an int id, a name, an int dqid, an int svip and a
 * longname string.
 */
package com.example.xvpn.entity;

import com.google.gson.annotations.SerializedName;

public class ProEntity {
    @SerializedName(value = "price")
    public float price;

    @SerializedName(value = "id")
    public int id;

    @SerializedName(value = "name")
    public String name;

    @SerializedName(value = "dqid")
    public int dqid;

    @SerializedName(value = "svip")
    public int svip;

    @SerializedName(value = "longname")
    public String longname;
}
