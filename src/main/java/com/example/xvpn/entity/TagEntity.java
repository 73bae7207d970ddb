package com.example.xvpn.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A line tag (public lines) or area (private lines).
 */
public class TagEntity {
    /**
     * Gson fills both fields by reflection from the JSON keys named here.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
