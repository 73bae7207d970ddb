package net.belmevel.sdk.entity;

/**
 * Merchant settings; rate shows the rating button.
 */
public class MerchantSetting {
    public boolean rate;
}
