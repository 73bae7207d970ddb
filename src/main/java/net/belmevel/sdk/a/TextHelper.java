/*
 * Produces a short preview of message content. A JSON object with a video, voice or image URL key
 * becomes a bracketed label, checked in that order.
 */
package net.belmevel.sdk.a;

import org.json.JSONException;
import org.json.JSONObject;

public class TextHelper {

    public static String lastMessage(String content) {
        try {
            JSONObject json = new JSONObject(content);
            if (json.has("videoUrl")) {
                return "[video]";
            } else if (json.has("voiceUrl")) {
                return "[audio]";
            } else if (json.has("imageUrl")) {
                return "[image]";
            }
        } catch (JSONException | NullPointerException e) {
            // Not a media message: show the content as is
            return content;
        }
        // Valid JSON without any of those keys, such as {"a":1}, previews as an empty string.
        return "";
    }

}
