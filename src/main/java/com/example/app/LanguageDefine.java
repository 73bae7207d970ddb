/*
 * Maps the language codes "en", "zh_CN" and "zh_TW" either to a Locale or to an integer code used
 * for the API.
 */
package com.example.app;

import java.util.Locale;

public abstract class LanguageDefine {

    public static Locale getLocal(String language) {
        Locale locale = Locale.getDefault();
        // The null check is required because switching on a null String throws. Null and unmatched
        // codes keep the device default, and matching is exact, so "zh_cn" also falls back.
        if (language == null) return locale;
        switch (language) {
            case "en":
                locale = Locale.ENGLISH;
                break;
            case "zh_CN":
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case "zh_TW":
                locale = Locale.TRADITIONAL_CHINESE;
                break;
            default:
                break;
        }
        return locale;
    }


    public static int getApiValue(String language) {
        int value = 0;
        // Null or unmatched codes give 0; for example "zh_TW" gives 2.
        if (language == null) return value;
        switch (language) {
            case "en":
                value = 3;
                break;
            case "zh_CN":
                value = 1;
                break;
            case "zh_TW":
                value = 2;
                break;
            default:
                break;
        }
        return value;
    }

}
