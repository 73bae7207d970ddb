/*
 * Holds configuration values read from JSON by Gson. Annotated fields use the key in their
 * annotation. Unannotated ones such as qdapk, gonggao, dataurls, clientUrl and zztime use their
 * own field name as the key, so renaming them changes what is read.
 */
package com.example.xvpn.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfigEntity {
    @SerializedName(value = "webname")
    public String appName;

    @SerializedName(value = "downurl")
    public String downloadUrl;
    public String qdapk;

    @SerializedName(value = "downurl2")
    public String downurl2;

    public String gonggao;
    public String dataurls;
    public String clientUrl;

    @SerializedName(value = "qq")
    public String qqCode;

    @SerializedName(value = "sharetext")
    public String shareContent;

    @SerializedName(value = "sharelink")
    public String shareLink;

    @SerializedName(value = "tgddz")
    public String promoteUrl;
    @SerializedName(value = "version")
    public String version;

    /**
     * Boxed Integer and Long fields stay null when their key is absent, so callers must check
     * before unboxing.
     */
    @SerializedName("op")
    public Integer payOption;

    @SerializedName("usrtype")
    public Integer registerType;

    public Long zztime;

    @SerializedName("yqmts")
    public Integer isShowReward;

    @SerializedName("kefuHtml")
    public String kefuHtml;

    @SerializedName("kefuApi")
    public String kefuApi;

    @SerializedName("kefuKey")
    public String kefuKey;

    /**
     * Null, not an empty list, when the JSON has no skipserver key.
     */
    @SerializedName(value = "skipserver")
    public List<String> skipServerIPList;

    @SerializedName(value = "closed")
    public Integer serviceClosed;

    @SerializedName(value = "closed_tip")
    public String serviceClosedTip;

    @SerializedName(value = "sstime")
    public Integer ssLoopTime;
}
