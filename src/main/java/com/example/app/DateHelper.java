/*
 * Returns the current local date as text in the form "yyyy-MM-dd".
 */
package com.example.app;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class DateHelper {

    public static String getYYYYMMDD() {
        String today = "";
        // Taking 1 ms off means a call at exactly midnight reports the previous day.
        Date d = new Date(System.currentTimeMillis() - 1L);
        SimpleDateFormat sdf = null;
        try {
            sdf = new SimpleDateFormat("yyyy-MM-dd");
            today = sdf.format(d);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return today;
    }
}
