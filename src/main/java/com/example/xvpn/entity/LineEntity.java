/*
 * Describes one connection node read from JSON by Gson: addresses, ports, password, load, connect
 * status and tags. nodeType classifies the node by its end time.
 */
package com.example.xvpn.entity;

import com.google.gson.annotations.SerializedName;

public class LineEntity {
    /**
     * Gson accepts vpnip or connip for this field, and likewise for the other alternate keys. If
     * both appear, the one read last wins.
     */
    @SerializedName(value = "vpnip", alternate = "connip")
    public String vpnIP;

    @SerializedName("vpnyuanip")
    public String vpnSrcIP;

    @SerializedName(value = "socket", alternate = "ssport")
    public int ssPort;

    @SerializedName("sspwd")
    public String ssPassword;

    @SerializedName("sstype")
    public String ssType;

    @SerializedName("ssname")
    public String ssname;

    @SerializedName(value = "guoqi", alternate = "dqid")
    public int areaID;

    @SerializedName("load")
    public int load;

    @SerializedName("openvpn")
    public int openVpnPort;

    @SerializedName("ikev")
    public int ikev;

    @SerializedName("radiusid")
    public int availableID;

    @SerializedName("canconn")
    public int canConnect;

    @SerializedName("name")
    public String name;

    @SerializedName("id")
    public int id;

    @SerializedName("tags")
    public String tags;

    @SerializedName("intro")
    public String instructions;

    @SerializedName("canconn_tip")
    public String canNotConnectTip;

    /**
     * Except suidao and type, this field and those below carry no annotation, so Gson matches them
     * by field name, such as starttime.
     */
    public ProEntity proEntity;

    @SerializedName("suidao")
    public String suidao;

    @SerializedName("type")
    public int type;

    public long starttime;

    public long endtime;

    public long addtime;

    public String endtimeStr;

    public long delay;

    public int proid;
    public String proname;
    public String statusStr;
    public int statusCode;

    /**
     * @return 节点类型: 有结束时间为1, 否则为0
     */
    public int nodeType() {
        // endtime 0 (the default when the key is absent) or a negative value gives 0.
        return endtime > 0 ? 1 : 0;
    }
}
