/*
 * Lists the supported interface languages and picks the current one. getLang returns the language
 * stored in XfStoreMerchant. On the first call it derives a language from the device locale, maps
 * it onto one of the listed codes and saves it. Later calls then return that saved value even if
 * the device locale changes.
 */
package net.belmevel.sdk.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.belmevel.sdk.entity.Lang;

public class XfLang {

    public static List<Lang> getLangList() {
        List<Lang> list = new ArrayList<>();
        // Each entry pairs a language code with its display name written in Chinese.
        list.add(new Lang("zh_CN", "中文简体"));
        list.add(new Lang("zh_TW", "中文繁体"));
        list.add(new Lang("en", "英文"));
        list.add(new Lang("ja", "日语"));
        list.add(new Lang("ms", "马来语"));
        list.add(new Lang("vi", "越南语"));
        list.add(new Lang("th", "泰语"));
        list.add(new Lang("id", "印尼语"));
        return list;
    }

    public static String getLang(Context context) {
        String lang = XfStoreMerchant.getString(XfStoreMerchant.LANG);
        if (lang == null) {
            lang = Locale.getDefault().getLanguage();
            switch (lang) {
                case "zh":
                    // Chinese is split by country: only CN gives simplified, and any other
                    // country, such as TW or HK, gives traditional.
                    if ("CN".equals(Locale.getDefault().getCountry())) {
                        lang = "zh_CN";
                    } else {
                        lang = "zh_TW";
                    }
                    break;
                case "ja":
                case "ms":
                case "vi":
                case "th":
                case "id":
                    break;
                case "in":
                    // Android, like Java before 17, gives Indonesian its old code.
                    lang = "id";
                    break;
                // Any language outside the list falls back to English.
                default:
                    lang = "en";
                    break;
            }
            XfStoreMerchant.setString(XfStoreMerchant.LANG, lang);
        }
        return lang;
    }

}
