/*
 * Wraps SharedPreferences reads and writes in static helpers that never throw. Each getter returns
 * the caller's default, or 0, false or null, when the read throws, as it does for a null store or
 * for a key holding another type. Each setter commits synchronously and returns commit()'s result,
 * or false on any exception. String arrays are kept as one string in the format of Arrays.toString
 * and split back apart on read.
 */
package net.belmevel.sdk.a;

import android.content.SharedPreferences;

import java.util.Arrays;

public class XfStoreBase {

    /**
     * There is no default parameter here: a missing key and a failed read both give false, so
     * callers can't tell them apart.
     */
    public static boolean getBoolean(SharedPreferences store, String key) {
        try {
            return store.getBoolean(key, false);
        } catch (Exception ignored) {
        }
        return false;
    }

    public static float getFloat(SharedPreferences store, String key) {
        return getFloat(store, key, 0.0f);
    }

    public static float getFloat(SharedPreferences store, String key, float defaultValue) {

        try {
            return store.getFloat(key, defaultValue);
        } catch (Exception ignored) {
        }
        return defaultValue;
    }

    public static int getInt(SharedPreferences store, String key) {
        try {
            return store.getInt(key, 0);
        } catch (Exception ignored) {
        }
        return 0;
    }

    public static int getInt(SharedPreferences store, String key, int defaultValue) {

        try {
            return store.getInt(key, defaultValue);
        } catch (Exception ignored) {
        }
        return defaultValue;
    }

    public static long getLong(SharedPreferences store, String key) {
        return getLong(store, key, 0L);
    }

    public static long getLong(SharedPreferences store, String key, long defaultValue) {
        try {
            return store.getLong(key, defaultValue);
        } catch (Exception ignored) {
        }
        return defaultValue;
    }

    public static String getString(SharedPreferences store, String key) {
        try {
            return store.getString(key, null);
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Falls back to defaultValue both when the key is absent and when the read fails, because the
     * inner getString returns null in both cases.
     */
    public static String getString(SharedPreferences store, String key, String defaultValue) {
        String val = getString(store, key);
        return val != null ? val : defaultValue;
    }

    /**
     * Reverses setStringArray by stripping the enclosing brackets and splitting on comma-space,
     * e.g. "[a, b]" gives {"a", "b"}; a stored "[]" (length 2), or anything shorter, yields null
     * rather than an empty array.
     */
    public static String[] getStringArray(SharedPreferences store, String key) {
        try {
            String s = getString(store, key, null);
            if (s != null && s.length() > 2) {
                return s.substring(1, s.length() - 1).split(", ");
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Gives false both when the key is absent and when the store is null.
     */
    public static boolean hasKey(SharedPreferences store, String key) {
        try {
            return store.contains(key);
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * commit() writes to disk before returning, so this blocks the calling thread; it returns true
     * only once the removal is persisted.
     */
    public static boolean removeKey(SharedPreferences store, String key) {
        try {
            SharedPreferences.Editor editor = store.edit();
            editor.remove(key);
            return editor.commit();
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * All setters below follow the same pattern: edit, put, then a synchronous commit, returning
     * false instead of throwing when the store is null.
     */
    public static boolean setBoolean(SharedPreferences store, String key, boolean sValue) {
        try {
            SharedPreferences.Editor editor = store.edit();
            editor.putBoolean(key, sValue);
            return editor.commit();
        } catch (Exception ignored) {
        }
        return false;
    }

    public static boolean setFloat(SharedPreferences store, String key, float sValue) {
        try {
            SharedPreferences.Editor editor = store.edit();
            editor.putFloat(key, sValue);
            return editor.commit();
        } catch (Exception ignored) {
        }
        return false;
    }

    public static boolean setInt(SharedPreferences store, String key, int sValue) {
        try {
            SharedPreferences.Editor editor = store.edit();
            editor.putInt(key, sValue);
            return editor.commit();
        } catch (Exception ignored) {
        }
        return false;
    }

    public static boolean setLong(SharedPreferences store, String key, long sValue) {
        try {
            SharedPreferences.Editor editor = store.edit();
            editor.putLong(key, sValue);
            return editor.commit();
        } catch (Exception ignored) {
        }
        return false;
    }

    public static boolean setString(SharedPreferences store, String key, String sValue) {
        try {
            SharedPreferences.Editor editor = store.edit();
            editor.putString(key, sValue);
            return editor.commit();
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Serialises with Arrays.toString, e.g. {"a", "b"} becomes "[a, b]", which getStringArray
     * splits back; an empty array becomes "[]" and reads back as null.
     */
    public static boolean setStringArray(SharedPreferences store, String key, String[] sValue) {
        try {
            String s = Arrays.toString(sValue);
            return setString(store, key, s);
        } catch (Exception ignored) {
        }
        return false;
    }

}
