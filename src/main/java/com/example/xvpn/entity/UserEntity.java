/*
 * Gson model for a user record. Several Java names differ from their JSON keys (user_tgid,
 * radiusids, czurl, conn_md5), so renaming a field is harmless but the annotation strings must
 * match the server.
 */
package com.example.xvpn.entity;

import com.google.gson.annotations.SerializedName;

public class UserEntity {

    @SerializedName("user_id")
    public int userID;

    @SerializedName("user_name")
    public String userName;

    @SerializedName("user_pwd")
    public String loginPassword;

    @SerializedName("group_name")
    public String groupName;

    @SerializedName("group_id")
    public int groupID;

    /**
     * Parsed from JSON key user_tgid, not from a key named after this field.
     */
    @SerializedName("user_tgid")
    public String invitationCode;

    @SerializedName("exptimes")
    public int exptimes;

    @SerializedName("user_sxid")
    public int userSxid;

    @SerializedName("user_endtime")
    public String userOverTime;

    @SerializedName("user_tgddz")
    public String tgddz;

    @SerializedName("user_tglever")
    public int userTglever;

    @SerializedName("radiusids")
    public String availableScope;

    //用户支持最大连接数
    @SerializedName("usecount")
    public int connectCount;

    /**
     * Held as an int from JSON key conn_md5, not as a boolean. Any flag meaning depends on the
     * values the server sends.
     */
    @SerializedName("conn_md5")
    public int needMD5Connect;

    @SerializedName("czurl")
    public String payUrl;

    /**
     * Has no annotation, so Gson reads it from a JSON key spelled exactly dataurls.
     */
    public String dataurls;

    @SerializedName("accessToken")
    public String accessToken;

    @SerializedName("refreshToken")
    public String refreshToken;

    @SerializedName("AccessKey")
    public String accessKey;

    @SerializedName("mobile")
    public String mobile;

    @SerializedName("email")
    public String email;

}
