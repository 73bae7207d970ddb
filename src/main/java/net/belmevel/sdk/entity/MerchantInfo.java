package net.belmevel.sdk.entity;

/**
 * The merchant the SDK was initialised for; meetWord is the welcome text.
 */
public class MerchantInfo {
    public long merchantId;
    public long dataCenterId;
    public String merchantName;
    public String icon;
    public String meetWord;
}
