/*
 * Pairs a node id with a load value, read from the nodeid and fuzai keys.
 */
package com.example.xvpn.entity;

import com.google.gson.annotations.SerializedName;

public class LineLoadEntity {
    @SerializedName("nodeid")
    public int id;

    @SerializedName("fuzai")
    public int load;
}
