package com.example.xvpn.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one row of UserMytgsEntity.list. Each field maps from the JSON key named in its
 * annotation.
 */
public class UserMytgsItemEntity {

    @SerializedName("username")
    public String userName;

    @SerializedName("userNames")
    public String userNames;

    @SerializedName("mobile")
    public String mobile;

    /**
     * The JSON key is email, and it is stored in the field named mail.
     */
    @SerializedName("email")
    public String mail;

    @SerializedName("clientName")
    public String clientName;

    @SerializedName("regtime")
    public String registerTime;
}
