/*
 * Gson model for a single k/v string pair. The five constants sit beside the pair, but nothing in
 * this class reads them or checks key against them.
 */
package com.example.xvpn.entity;

import com.google.gson.annotations.SerializedName;

public class ThirdPayEntity {

    public static final String KEY_PAYPAL = "paypal";

    public static final String KEY_OPEN_URL = "openUrl";

    public static final String KEY_INTENT_URL = "intentUrl";

    public static final String KEY_MAKE_URL = "makeUrl";

    public static final String KEY_SDK_URL = "SDK";


    /**
     * Filled from JSON key k. It stays null when the key is absent.
     */
    @SerializedName("k")
    public String key;

    /**
     * Filled from JSON key v. It is kept as a raw string, with no parsing here.
     */
    @SerializedName("v")
    public String value;

}
