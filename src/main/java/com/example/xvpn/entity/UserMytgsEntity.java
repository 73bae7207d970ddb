/*
 * Gson model for a count plus a list of UserMytgsItemEntity rows. The two are parsed
 * independently, so count need not equal list.size().
 */
package com.example.xvpn.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserMytgsEntity {

        @SerializedName("count")
        public int count;

        @SerializedName("list")
        public List<UserMytgsItemEntity>list;

}
