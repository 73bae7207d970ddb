/*
 * Loads one page of offline messages for a house and merchant. It posts the page coordinates as
 * JSON, then rebuilds the server's page envelope into a Page of OfflineMessageItem. The call is
 * asynchronous through the shared client, and the callback runs on an OkHttp dispatcher thread.
 * Failures take one of three shapes: the HTTP status and message, the server's code and msg when
 * success is false, or "exception" with the message of a transport or parsing error.
 */
package net.belmevel.sdk.model;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.belmevel.sdk.a.XfLog;
import net.belmevel.sdk.entity.OfflineMessageItem;
import net.belmevel.sdk.entity.Page;
import net.belmevel.sdk.retrofit.ApiConfig;
import net.belmevel.sdk.retrofit.ApiService;
import net.belmevel.sdk.retrofit.ApiCallback;
import net.belmevel.sdk.retrofit.Retrofit2;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OfflineMessageModel extends _Model {
    private static final String TAG = "OfflineMessageModel";

    /**
     * Values go into a Map of Object, so numbers stay JSON numbers. For example, houseId "h1",
     * merchantId 7, currentPage 1 and pageSize 20 become
     * {"houseId":"h1","merchantId":7,"currentPage":1,"pageSize":20}, with key order not fixed
     * because the map is a HashMap. The paging values are sent as given, with no range check.
     */
    public void offlineMessagePageQuery(String houseId, long merchantId, int currentPage,  int pageSize, final ApiCallback<Page<OfflineMessageItem>> callback) {
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("houseId", houseId);
        requestData.put("merchantId", merchantId);
        requestData.put("currentPage",currentPage);
        requestData.put("pageSize", pageSize);
        RequestBody requestBody = RequestBody.create(new JSONObject(requestData).toString(), Retrofit2.MEDIA_TYPE_JSON);
        Request.Builder builder = new Request.Builder();
        builder.url(ApiConfig.BASE_URL_API + ApiService.offlineMessagePageQuery);
        builder.post(requestBody);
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
                        // string() consumes and closes the body, so it can be read only once.
                        String body = response.body().string();
                        JSONObject obj = new JSONObject(body);
                        if (obj.getBoolean("success")) {
                            // The name data is used at two levels. The envelope's data object
                            // holds the page metadata, and its own data key (read below) holds the
                            // message array.
                            JSONObject dataObj = obj.getJSONObject("data");
                            Page<OfflineMessageItem> page = new Page<>();
                            // Page fields come from the reply, not from the request, so they show
                            // what the server actually returned.
                            page.setPageNo(getInt(dataObj, "pageNo"));
                            page.setPageSize(getInt(dataObj, "pageSize"));
                            page.setCount(getInt(dataObj, "count"));

                            // getJSONArray throws when the inner data is absent or not an array.
                            // An empty page therefore has to arrive as [] for onSuccess to be
                            // reached.
                            JSONArray array = dataObj.getJSONArray("data");

                            List<OfflineMessageItem> items = new ArrayList<OfflineMessageItem>();
                            int len = array.length();
                            for (int i = 0; i < len; i++) {
                                JSONObject item = array.getJSONObject(i);
                                OfflineMessageItem offlineMessage = new OfflineMessageItem();
                                offlineMessage.apiVersion = getString(item, "apiVersion");
                                offlineMessage.chatRoomId = getString(item, "chatRoomId");
                                offlineMessage.cmd = getInt(item, "cmd");
                                // Most JSON keys map to fields of the same name. Reading is field
                                // by field, so a key the server renames is not caught by the
                                // getJSONArray checks above.
                                offlineMessage._content = getString(item, "_content");
                                offlineMessage.contentType = getString(item, "contentType");
                                offlineMessage.dbPath = getString(item, "dbPath");
                                offlineMessage.deviceId = getString(item, "deviceId");
                                offlineMessage.fireTime = getLong(item, "fireTime");
                                offlineMessage.forward = getBoolean(item, "forward");
                                offlineMessage.houseId = getString(item, "houseId");
                                offlineMessage.jsonContent = getString(item, "jsonContent");
                                offlineMessage.messageId = getLong(item, "messageId");
                                offlineMessage.messageUUID = getString(item, "messageUUID");
                                // This pageSize belongs to the individual message and is separate
                                // from the page-level pageSize set above.
                                offlineMessage.pageSize = getInt(item, "pageSize");
                                offlineMessage.platFormType = getString(item, "platFormType");
                                offlineMessage.platformVersion = getString(item, "platformVersion");
                                // The JSON key isQuote is stored in the field quote.
                                offlineMessage.quote = getBoolean(item, "isQuote");
                                offlineMessage.quoteId = getString(item, "quoteId");
                                offlineMessage.receiverId = getString(item, "receiverId");
                                offlineMessage.receiverNickName = getString(item, "receiverNickName");
                                offlineMessage.receiveType = getInt(item, "receiveType");
                                offlineMessage.senderId = getString(item, "senderId");
                                offlineMessage.senderNickName = getString(item, "senderNickName");
                                offlineMessage.senderType = getString(item, "senderType");
                                offlineMessage.sequence = getLong(item, "sequence");
                                offlineMessage.timestamp = getLong(item, "timestamp");
                                offlineMessage.withdraw = getBoolean(item, "withdraw");
                                offlineMessage.encryptKey = getString(item, "encryptKey");
                                offlineMessage.sign = getString(item, "sign");
                                offlineMessage.referenceMessageId = getString(item, "referenceMessageId");

                                items.add(offlineMessage);
                            }
                            // Items keep the order of the server's array; nothing here sorts or
                            // removes duplicates.
                            page.setData(items);

                            if (callback != null) {
                                callback.onSuccess(page);
                            }
                        } else {
                            if (callback != null) {
                                callback.onFailed(obj.getString("code"), obj.getString("msg"));
                            }
                        }
                    } catch (IOException | JSONException e) {
                        if (callback != null) {
                            callback.onFailed("exception", e.getMessage());
                        }
                    }
                } else {
                    // The body is unread on this path, so closing it frees the connection. The
                    // status and message remain available for the failure report.
                    response.close();
                    if (callback != null) {
                        callback.onFailed(String.valueOf(response.code()), response.message());
                    }
                }
            }
        });
    }
}
