/*
 * Groups the lists from one line response: nodes, area tags, products and day options. It also
 * carries a ConfigEntity under the configs key; a missing key leaves its field null.
 */
package com.example.xvpn.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LineDataEntity {
    @SerializedName("nodelist")
    public List<LineEntity> lineEntityList;

    @SerializedName("configs")
    public ConfigEntity otherConfig;

    @SerializedName("diqulist")
    public List<TagEntity> tagEntityList;

    @SerializedName("proslist")
    public List<ProEntity> prosEntityList;

    @SerializedName("dayslist")
    public List<DayEntity> daysEntityList;
}
