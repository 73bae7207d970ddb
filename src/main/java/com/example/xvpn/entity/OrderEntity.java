/*
 * Holds only the order id string from the orderid key.
 */
package com.example.xvpn.entity;

import com.google.gson.annotations.SerializedName;

public class OrderEntity {
    @SerializedName("orderid")
    public String orderID;
}
