/*
 * Talks to the chat room endpoints with JSON POSTs over the shared HTTP client. One call switches
 * a session's language, and queryChatRoom fetches session details for a device, either
 * asynchronously through an ApiCallback or in a blocking form that returns the result. All
 * requests are built the same way from a string map. Each asynchronous reply is sorted the same
 * way: a transport error, a non-2xx status, a false success flag with the server's code and msg,
 * or a parse error goes to onFailed, and the success case goes to onSuccess. The blocking query
 * has no callback and returns null on every failure.
 */
package net.belmevel.sdk.model;

import java.io.IOException;
import java.util.HashMap;

import net.belmevel.sdk.a.XfLog;
import net.belmevel.sdk.entity.ChatRoom;
import net.belmevel.sdk.retrofit.ApiCallback;
import net.belmevel.sdk.retrofit.ApiConfig;
import net.belmevel.sdk.retrofit.ApiService;
import net.belmevel.sdk.retrofit.Retrofit2;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatRoomModel extends _Model {

    private static final String TAG = "ChatRoomModel";

    /**
     * 切换会话语言
     * @param merchantId 商户ID
     * @param guestInfo 用户信息
     * @param lang 语言
     */
    public void changeRoomLang(long merchantId, String guestInfo, String lang, final ApiCallback<String> callback) {
        // merchantId is turned into a string, so for example 42 is sent as "42".
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("merchantId", merchantId+"");
        paramMap.put("guestInfo", guestInfo);
        paramMap.put("lang", lang);

        RequestBody body = RequestBody.create(new JSONObject(paramMap).toString(), Retrofit2.MEDIA_TYPE_JSON);

        final Request.Builder builder = new Request.Builder();
        builder.url(ApiConfig.BASE_URL_API + ApiService.changeRoomLang);
        builder.post(body);
        Request request = builder.build();
        Call call = Retrofit2.httpClient().newCall(request);
        // enqueue returns at once and the result arrives later on the HTTP client's thread, so
        // callers cannot rely on it when this method returns.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                XfLog.debug(TAG, "onResponse: code=" + e.getMessage());
                if (callback != null) {
                    callback.onFailed("exception", e.getMessage());
                }
            }
            @Override
            public void onResponse(Call call, Response response) {
                XfLog.debug(TAG, "onResponse: code=" + response.code());
                // A non-2xx status is reported through onFailed with the HTTP status as its code.
                if (response.isSuccessful()) {
                    try {
                        String res = response.body().string();
                        // A missing or non-boolean success field throws JSONException and ends as
                        // an "exception" failure rather than a server failure.
                        JSONObject jsonObject = new JSONObject(res);
                        if (jsonObject.getBoolean("success")) {
                            if (callback != null) {
                                // Nothing from the reply is passed on; null signals only that the
                                // change was accepted.
                                callback.onSuccess(null);
                            }
                        } else {
                            if (callback != null) {
                                // A failing reply without code or msg strings throws here too, and
                                // the failure is reported as "exception" instead.
                                callback.onFailed(jsonObject.getString("code"),jsonObject.getString("msg"));
                            }
                        }
                    } catch (IOException | JSONException e) {
                        if (callback != null) {
                            callback.onFailed("exception", e.getMessage());
                        }
                    }
                } else {
                    // close releases the unread body, and the code and message stay readable from
                    // the response object.
                    response.close();
                    if (callback != null) {
                        callback.onFailed(String.valueOf(response.code()), response.message());
                    }
                }
            }
        });
    }

    /**
     * 查询会话信息（异步）
     * @param deviceNumber 设备编码
     */
    public void queryChatRoom(String deviceNumber, final ApiCallback<ChatRoom> callback) {
        HashMap<String, String> paramMap = new HashMap<>();
        // The device number travels under the generic key data, for example {"data":"D1"}.
        paramMap.put("data", deviceNumber);
        RequestBody body = RequestBody.create(new JSONObject(paramMap).toString(), Retrofit2.MEDIA_TYPE_JSON);

        final Request.Builder builder = new Request.Builder();
        builder.url(ApiConfig.BASE_URL_API + ApiService.queryChatRoom);
        builder.post(body);
        Request request = builder.build();
        Call call = Retrofit2.httpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                XfLog.debug(TAG, "onResponse: code=" + e.getMessage());
                if (callback != null) {
                    callback.onFailed("exception", e.getMessage());
                }
            }
            @Override
            public void onResponse(Call call, Response response) {
                XfLog.debug(TAG, "onResponse: code=" + response.code());
                if (response.isSuccessful()) {
                    try {
                        // The body is read once and parsed, and an IOException while reading goes
                        // to the catch as an "exception" failure.
                        String res = response.body().string();
                        JSONObject jsonObject = new JSONObject(res);
                        if (jsonObject.getBoolean("success")) {
                            // The session fields sit in a nested data object. If that object is
                            // absent or is not an object, getJSONObject throws and the callback
                            // gets an "exception" failure.
                            JSONObject data = jsonObject.getJSONObject("data");
                            ChatRoom item = new ChatRoom();
                            // The field readers getString, getLong and getInt come from _Model and
                            // are applied to the nested object, not to the top-level reply.
                            item.chatRoomCode = getString(data, "chatRoomCode");
                            item.customerInfo = getString(data, "customerInfo");
                            item.customerName = getString(data, "customerName");
                            item.extend = getString(data, "extend");
                            item.guestInfo = getString(data, "guestInfo");
                            item.customerName = getString(data, "guestName");
                            item.customerName = getString(data, "customerName");
                            item.latelyTime = getLong(data, "latelyTime");
                            item.userTypeLong = getInt(data, "userTypeLong");

                            if (callback != null) {
                                callback.onSuccess(item);
                            }
                        } else {
                            if (callback != null) {
                                callback.onFailed(jsonObject.getString("code"),jsonObject.getString("msg"));
                            }
                        }
                    } catch (IOException | JSONException e) {
                        if (callback != null) {
                            callback.onFailed("exception", e.getMessage());
                        }
                    }
                } else {
                    response.close();
                    if (callback != null) {
                        callback.onFailed(String.valueOf(response.code()), response.message());
                    }
                }
            }
        });
    }

    /**
     * Blocking twin of the asynchronous query: execute waits on the calling thread for the
     * response, and instead of calling a callback the method returns the ChatRoom or null. A
     * non-2xx status, a false success flag (whose msg is logged) and IO or JSON errors all end in
     * null, so callers cannot tell these cases apart from the return value.
     */
    public ChatRoom queryChatRoom(String deviceNumber) {
        try {
            HashMap<String, String> paramMap = new HashMap<>();
            paramMap.put("data", deviceNumber);
            RequestBody body = RequestBody.create(new JSONObject(paramMap).toString(), Retrofit2.MEDIA_TYPE_JSON);

            final Request.Builder builder = new Request.Builder();
            builder.url(ApiConfig.BASE_URL_API + ApiService.queryChatRoom);
            builder.post(body);
            Request request = builder.build();
            Call call = Retrofit2.httpClient().newCall(request);
            // execute throws IOException on a transport failure, and the outer catch turns it into
            // a logged error and a null result.
            Response response = call.execute();
            XfLog.debug(TAG, "onResponse: code=" + response.code());
            if (response.isSuccessful()) {
                String res = response.body().string();
                JSONObject jsonObject = new JSONObject(res);
                if (jsonObject.getBoolean("success")) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    ChatRoom item = new ChatRoom();
                    item.chatRoomCode = getString(data, "chatRoomCode");
                    item.customerInfo = getString(data, "customerInfo");
                    item.customerName = getString(data, "customerName");
                    item.extend = getString(data, "extend");
                    item.guestInfo = getString(data, "guestInfo");
                    item.customerName = getString(data, "guestName");
                    item.customerName = getString(data, "customerName");
                    item.latelyTime = getLong(data, "latelyTime");
                    item.userTypeLong = getInt(data, "userTypeLong");

                    return item;
                } else {
                    // Only the server message is logged; code is not read, and control falls
                    // through to return null.
                    XfLog.error(TAG, jsonObject.getString("msg"));
                }
            }
        } catch (IOException | JSONException e) {
            XfLog.error(TAG, e.getMessage());
        }
        // Reached on every path that did not return a ChatRoom.
        return null;
    }
}
