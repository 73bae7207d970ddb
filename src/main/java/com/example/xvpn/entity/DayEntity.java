/*
 * One option entry read by Gson: a float zk, an int day count and a name string.
 */
package com.example.xvpn.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DayEntity implements Serializable {
    @SerializedName("zk")
    public float zk;

    @SerializedName("day")
    public int day;

    @SerializedName("name")
    public String name;
}
