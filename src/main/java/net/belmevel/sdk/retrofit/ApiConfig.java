/*
 * Global mutable settings: the merchant key, which is null until set, and the API base address.
 */
package net.belmevel.sdk.retrofit;

/**
 * Api Config
 * 管理URL和key
 *
 */
public class ApiConfig {
    public static String MchKey = null;
    public static String BASE_URL_API = "https://api.example/";
}
