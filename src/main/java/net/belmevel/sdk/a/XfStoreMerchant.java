/*
 * Keeps one static SharedPreferences store per process and offers typed get and set calls over it,
 * each delegating to XfStoreBase with that store. init must run before the other calls: it opens a
 * private preferences file named by a fixed prefix plus the given name, and records that name
 * under MERCHANT_KEY. Until then every read returns its default and every write returns false. The
 * room code is saved under a key that joins ROOM_CODE with the stored USER_INFO value, so each
 * user keeps a separate code.
 */
package net.belmevel.sdk.a;

import android.content.Context;
import android.content.SharedPreferences;

public class XfStoreMerchant {

    /**
     * These constants are preference keys, not values; changing one leaves whatever was stored
     * under the old key unreachable.
     */
    public static final String MERCHANT_KEY = "05251bb32cc4c55a5cf68a15c0f729f";
    public static final String USER_INFO = "864e8ff17ea495b8e97f57219bdc7a9";
    public static final String USER_NAME = "bc8b22b1600414b867feb004ddd9d4e";
    public static final String LANG = "2e60e13022a84e9cbe8d18e7c0ec8ff9";
    public static final String KEFU_TYPE = "8b0de62bcd04048965158894301151a";
    public static final String KEFU_INFO = "15e897655d74556a68ee041f4d901e1";
    public static final String ROOM_CODE = "1a6655863c74e889fc90c03b9889a2f";
    public static final String UNREAD_MSG_NUM = "1fa666bee3242e8baf49bae4d2178ed";
    public static final String DATA_CENTER_ID = "fd0c91691d4917b9b0baeeb7995d39";
    public static final String DEVICE_ID = "0bbbb897a984d9d8c0ab896032df1d7";
    public static final String INTRODUCE = "4dabedc1e9e480ba21c5d6b4f7830cb";
    /**
     * Shared by every method; it stays null until init or reset assigns it.
     */
    private static SharedPreferences store;

    public static boolean getBoolean(String key) {
        return XfStoreBase.getBoolean(store, key);
    }

    public static float getFloat(String key) {
        return getFloat(key, 0.0f);
    }

    public static float getFloat(String key, float defaultValue) {
        return XfStoreBase.getFloat(store, key, defaultValue);
    }

    public static int getInt(String key) {
        return XfStoreBase.getInt(store, key, 0);
    }

    public static int getInt(String key, int defaultValue) {
        return XfStoreBase.getInt(store, key, defaultValue);
    }

    public static long getLong(String key) {
        return getLong(key, 0L);
    }

    public static long getLong(String key, long defaultValue) {
        return XfStoreBase.getLong(store, key, defaultValue);
    }

    /**
     * Must build the key exactly as setRoomCode does; a different stored USER_INFO value reads a
     * different entry.
     */
    public static String getRoomCode() {
        return XfStoreMerchant.getString(ROOM_CODE + XfStoreMerchant.getString(USER_INFO));
    }

    public static String getString(String key) {
        return XfStoreBase.getString(store, key);
    }

    public static String getString(String key, String defaultValue) {
        String val = getString(key);
        return val != null ? val : defaultValue;
    }

    /**
     * Parses the same way as XfStoreBase.getStringArray: it strips the brackets, splits on
     * comma-space, and returns null for strings of two characters or fewer.
     */
    public static String[] getStringArray(String key) {
        String s = XfStoreBase.getString(store, key, null);
        if (s != null && s.length() > 2) {
            return s.substring(1, s.length() - 1).split(", ");
        }
        return null;
    }

    public static boolean hasKey(String key) {
        return XfStoreBase.hasKey(store, key);
    }

    /**
     * Calling this again with another name switches to that file, and values written earlier stay
     * behind in the old one; the name itself is also written into the newly opened store.
     */
    public static void init(Context context, String name) {

        store = context.getSharedPreferences("ed9a9084f" + "117" + name,
                Context.MODE_PRIVATE);
        setString(MERCHANT_KEY, name);
    }

    public static boolean removeKey(String key) {
        return XfStoreBase.removeKey(store, key);
    }

    /**
     * Opens a file only if no store is open yet, so after init the currently open file is cleared
     * whatever name is passed; apply() clears asynchronously and removes MERCHANT_KEY as well.
     */
    public static void reset(Context context, String name) {
        if (store == null) {
            store = context.getSharedPreferences("ed9a9084f" + "117" + name,
                    Context.MODE_PRIVATE);
        }
        store.edit().clear().apply();
    }

    public static boolean setBoolean(String key, boolean sValue) {
        return XfStoreBase.setBoolean(store, key, sValue);
    }

    public static boolean setFloat(String key, float sValue) {
        return XfStoreBase.setFloat(store, key, sValue);
    }

    public static boolean setInt(String key, int sValue) {
        return XfStoreBase.setInt(store, key, sValue);
    }

    public static boolean setLong(String key, long sValue) {
        return XfStoreBase.setLong(store, key, sValue);
    }

    /**
     * Reads USER_INFO at call time, so that value must already be stored for the code to land
     * under the right user.
     */
    public static boolean setRoomCode(String sValue) {
        String userInfo = XfStoreMerchant.getString(USER_INFO);
        return XfStoreBase.setString(store, ROOM_CODE + userInfo, sValue);
    }

    public static boolean setString(String key, String sValue) {
        return XfStoreBase.setString(store, key, sValue);
    }

    public static boolean setStringArray(String key, String[] sValue) {
        return XfStoreBase.setStringArray(store, key, sValue);
    }

}
