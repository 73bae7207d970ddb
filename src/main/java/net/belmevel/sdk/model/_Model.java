/*
 * Base class that gives models lenient readers over org.json objects. Each getter returns the
 * field's value, or a fixed default (0, 0L, false or null) when the object is null, the key is
 * absent or the value has the wrong type. These helpers never pass a parsing exception on to the
 * caller.
 */
package net.belmevel.sdk.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base json object
 */
public class _Model {
    public static final String TAG = "_Model";

    public int getInt(JSONObject obj, String name){
        try {
            return obj.getInt(name);
        }catch (NullPointerException | JSONException e){
        }
        return 0;
    }
    public String getString(JSONObject obj, String name){
        try {
            // isNull is true for a missing key as well as for JSON null, so both return null
            // without calling getString.
            if (obj.isNull(name)) {
                return null;
            }
            return obj.getString(name);
        }catch (NullPointerException | JSONException e){
        }
        return null;
    }
    public long getLong(JSONObject obj, String name){
        try {
            return obj.getLong(name);
        }catch (NullPointerException | JSONException e){
        }
        return 0L;
    }
    public boolean getBoolean(JSONObject obj, String name){
        try {
            return obj.getBoolean(name);
        }catch (NullPointerException | JSONException e){
        }
        return false;
    }
    public JSONObject getJSONObject(JSONObject obj, String name){
        try {
            return obj.getJSONObject(name);
        }catch (NullPointerException | JSONException e){
        }
        return null;
    }
    public JSONArray getJSONArray(JSONObject obj, String name){
        try {
            return obj.getJSONArray(name);
        }catch (NullPointerException | JSONException e){
        }
        return null;
    }

}
