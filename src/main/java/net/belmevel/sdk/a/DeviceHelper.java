/*
 * Reads the device's ANDROID_ID from the system settings. Returns null if the lookup throws a
 * runtime exception.
 */
package net.belmevel.sdk.a;

import android.content.Context;
import android.provider.Settings;

public class DeviceHelper {

    public static String getDeviceId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (RuntimeException error) {
            error.printStackTrace();
            return null;
        }
    }
}
