/*
 * Keeps an offset between the device clock and the server clock, and uses it to format times.
 * setTimestamp records the offset from a paired local and server reading and keeps the value
 * closest to zero. currentTimeMillis adds that offset to the device clock. The no-argument
 * formatters and newDate use this corrected time, while the overloads that take a value format it
 * as given. The parsers return 0 on text they cannot parse. The formatters that take a string or a
 * Date return an empty string when the input is null or not a number.
 */
package net.belmevel.sdk.a;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateHelper {

    /**
     * -1 means no offset has been recorded yet. Until setTimestamp runs, currentTimeMillis returns
     * a value one millisecond behind the device clock.
     */
    private static long TIMESTAMP_DIFF = -1;

    /**
     * The offset is server minus local; for example, local 1000 and server 1500 give 500. A later
     * reading replaces it only when its absolute value is smaller. So 500 followed by -300 keeps
     * -300, and a later 400 is then ignored.
     */
    public static void setTimestamp(long local, long server) {
        long newTimestampDiff = server - local;
        XfLog.debug("DateHelper", "setTimestamp localTimestamp=" + local + " serverTimestamp=" + server);
        XfLog.debug("DateHelper", "setTimestamp TIMESTAMP_DIFF=" + TIMESTAMP_DIFF + " diff=" + newTimestampDiff);
        if (TIMESTAMP_DIFF == -1) {
            TIMESTAMP_DIFF = newTimestampDiff;
            XfLog.debug("DateHelper", "setTimestamp updateTimestampDiff TIMESTAMP_DIFF=" + TIMESTAMP_DIFF);
        } else if (Math.abs(TIMESTAMP_DIFF) > Math.abs(newTimestampDiff)) {
            TIMESTAMP_DIFF = newTimestampDiff;
            XfLog.debug("DateHelper", "setTimestamp updateTimestampDiff TIMESTAMP_DIFF=" + TIMESTAMP_DIFF);
        }
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis() + TIMESTAMP_DIFF;
    }

    /**
     * Parses in the device's default time zone. Text that cannot be parsed yields 0.
     */
    public static long parseYMDHMS(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0L;
    }

    /**
     * With no date part, the result is that time of day on 1 January 1970 in the default time
     * zone. So "00:00:00" gives 0 only when the zone is UTC.
     */
    public static long parseHMS(String date) {
        try {
            return new SimpleDateFormat("HH:mm:ss").parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0L;
    }

    /**
     * Accepts epoch milliseconds as decimal text. Null or non-numeric text gives an empty string.
     */
    public static String getYMDHMS(String dateNumber) {
        try {
            return getYMDHMS(Long.parseLong(dateNumber));
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getHMS() {
        return new SimpleDateFormat("HH:mm:ss").format(new Date(currentTimeMillis()));
    }

    public static String getMS(long dateNumber) {
        return new SimpleDateFormat("mm:ss").format(new Date(dateNumber));
    }

    /**
     * Falls back to the plain device clock when the corrected time is not positive, for example
     * after a large negative offset.
     */
    public static Date newDate() {
        if (currentTimeMillis() > 0) {
            return new Date(currentTimeMillis());
        } else {
            return new Date();
        }
    }

    /**
     * Produces digits only, 17 of them: year, month, day, hour, minute, second and milliseconds.
     */
    public static String getYMDHMSS() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date(currentTimeMillis()));
    }

    public static String getYMDHMSS(long dateNumber) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date(dateNumber));
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getYMDHMS() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(currentTimeMillis()));
    }

    public static String getYMDHMS(long dateNumber) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(dateNumber));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getYYYYMM() {
        return new SimpleDateFormat("yyyy-MM").format(new Date(currentTimeMillis()));
    }

    public static String getYYYYMM(Date date) {
        try {
            return new SimpleDateFormat("yyyy-MM").format(date);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getYYYYMMDD(Date date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").format(date);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return "";
    }
}
