/*
 * Holds one plan entry read from JSON by Gson and derives a per-day price string from price and
 * useDays.
 */
package com.example.xvpn.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

import org.json.JSONObject;

public class BuyEntity implements Serializable {
    @SerializedName("describe")
    public String describe;

    @SerializedName("groupID")
    public int groupID;

    @SerializedName("id")
    public int id;

    @SerializedName("month")
    public String month;

    @SerializedName("preferential")
    public double preferential;

    @SerializedName("price")
    public double price;

    @SerializedName("prices")
    public JSONObject prices;

    @SerializedName("titleForList")
    public String titleForList;

    @SerializedName("typeForList")
    public int typeForList;

    @SerializedName("useDays")
    public int useDays;

    public String getPricePreDay(){
        // Example: price 30 over useDays 7 is 4.2857…, which ROUND_UP at scale 2 turns into
        // "4.29". useDays 0 gives infinity or NaN, which the BigDecimal constructor rejects with
        // NumberFormatException.
        double ppd = price/useDays;
        BigDecimal priceBg = new BigDecimal(ppd);
        priceBg = priceBg.setScale(2,BigDecimal.ROUND_UP);
        return priceBg.toString();
    }
}
