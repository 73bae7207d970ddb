/*
 * Routes log output. Debug messages are discarded, errors go to the Android error log, and println
 * writes to standard output.
 */
package net.belmevel.sdk.a;

import android.util.Log;

public class XfLog {

    public static void println(String ln) {
        System.out.println(ln);
    }

    public static void debug(String message) {
        debug("System.print", message);
    }

    public static void error(String message) {
        error("System.err", message);
    }

    public static void debug(String tag, String message) {
        // Debug output is disabled
    }

    public static void error(String tag, String message) {
        // A null message is replaced because Log.e throws on null text.
        if (message == null) {
            message = "null";
        }
        // The tag is suffixed with the thread name; for example, tag RingHelper on thread main
        // logs as RingHelper_main.
        Log.e(tag + "_" + Thread.currentThread().getName(), message);
    }

}
