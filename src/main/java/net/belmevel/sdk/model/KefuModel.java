/*
 * Fetches a merchant's customer-service agent info and two kinds of group lists from the SDK's
 * HTTP API. Each method turns a small map into a JSON POST body, appends an endpoint path to
 * ApiConfig.BASE_URL_API and sends it through the shared client from Retrofit2. The reply is read
 * as a JSON envelope whose "success" flag decides between parsing "data" and reporting the
 * server's "code" and "msg". The callback overloads enqueue the call and report through
 * ApiCallback on an OkHttp worker thread, not the caller's. The overloads without a callback block
 * on execute() and return the list, or null after logging. Field values are read with getLong,
 * getString and getBoolean, which come from _Model.
 */
package net.belmevel.sdk.model;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.belmevel.sdk.a.XfLog;
import net.belmevel.sdk.entity.KefuInfo;
import net.belmevel.sdk.entity.Skill;
import net.belmevel.sdk.retrofit.ApiCallback;
import net.belmevel.sdk.retrofit.ApiConfig;
import net.belmevel.sdk.retrofit.ApiService;
import net.belmevel.sdk.retrofit.Retrofit2;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KefuModel extends _Model {
    private static final String TAG = "KefuModel";

    /**
     * 获取客服信息
     */
    public void kefuInfo(long merchantId, String customerInfo, final ApiCallback<KefuInfo> callback) {
        // The map is serialised as the request body, and merchantId goes out as a JSON number
        // here. The skill-group requests send it as a string instead.
        Map<String, Object> infoMap = new HashMap<>();
        infoMap.put("merchantId", merchantId);
        infoMap.put("customerInfo", customerInfo);

        RequestBody requestBody = RequestBody.create(new JSONObject(infoMap).toString(), Retrofit2.MEDIA_TYPE_JSON);
        Request.Builder builder = new Request.Builder();
        // The endpoint constant is appended to the base URL as it stands, with no separator added,
        // so the two must already join into a valid URL.
        builder.url(ApiConfig.BASE_URL_API + ApiService.kefuInfoGet);
        builder.post(requestBody);
        Request request = builder.build();

        Call call = Retrofit2.httpClient().newCall(request);
        // enqueue returns at once, so this method returns before either handler runs. Every
        // handler checks callback for null, so passing null still sends the request but drops the
        // outcome.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                // The failure code "exception" marks network and parsing errors raised on the
                // client. A server rejection passes on the server's own "code" value (or the HTTP
                // status of a non-2xx answer) instead.
                XfLog.debug(TAG, "onResponse: code=" + e.getMessage());
                if (callback != null) {
                    callback.onFailed("exception", e.getMessage());
                }
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) {
                XfLog.debug(TAG, "onResponse: code=" + response.code());
                // isSuccessful() is true only for 2xx statuses. For example, a 200 reply with
                // "success": false reaches the server-code branch below, while a 500 reply goes to
                // the else branch and is reported as "500".
                if (response.isSuccessful()) {
                    try {
                        // string() reads the whole body and closes it, which releases the
                        // connection on this path. The body cannot be read a second time.
                        String body = response.body().string();
                        JSONObject jsonObject = new JSONObject(body);
                        // getBoolean throws JSONException when "success" is missing or not a
                        // boolean. The catch below turns that into an "exception" failure, just
                        // like unparseable text.
                        if (jsonObject.getBoolean("success")) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            KefuInfo kefuInfo = new KefuInfo();
                            // Only these four keys are copied from "data", and any other keys in
                            // the object are ignored.
                            kefuInfo.id = getLong(data, "id");
                            kefuInfo.name = getString(data, "name");
                            kefuInfo.avatar = getString(data, "avatar");
                            kefuInfo.isOnline = getBoolean(data, "isOnline");
                            if (callback != null) {
                                callback.onSuccess(kefuInfo);
                            }
                        } else {
                            if (callback != null) {
                                // If the envelope lacks "code" or "msg", getString throws here.
                                // The rejection is then reported through the catch as an
                                // "exception" failure with the JSON error text rather than the
                                // server's code.
                                callback.onFailed(jsonObject.getString("code"), jsonObject.getString("msg"));
                            }
                        }
                    } catch (IOException | JSONException e) {
                        if (callback != null) {
                            callback.onFailed("exception", e.getMessage());
                        }
                    }
                } else {
                    // The body is never read on this path, so it is closed explicitly to free the
                    // connection. The status code and message stay readable afterwards because
                    // they belong to the Response, not the body.
                    response.close();
                    if (callback != null) {
                        // An HTTP 404, for example, is reported as onFailed("404", <status
                        // message>).
                        callback.onFailed(String.valueOf(response.code()), response.message());
                    }
                }
            }
        });
    }

    /**
     * 分组列表
     */
    public void kefuTypeList(long merchantId, final ApiCallback<List<Skill>> callback) {
        // Follows the same request and envelope flow as kefuInfo, but "data" must be an array.
        // Each row's "skillGroupId" and "content" are mapped onto Skill.kefuType and
        // Skill.kefuName.
        Map<String, Object> infoMap = new HashMap<>();
        infoMap.put("merchantId", merchantId);

        RequestBody requestBody = RequestBody.create(new JSONObject(infoMap).toString(), Retrofit2.MEDIA_TYPE_JSON);
        Request.Builder builder = new Request.Builder();
        builder.url(ApiConfig.BASE_URL_API + ApiService.kefuTypeList);
        builder.post(requestBody);
        Request request = builder.build();

        Call call = Retrofit2.httpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                XfLog.debug(TAG, "onResponse: code=" + e.getMessage());
                if (callback != null) {
                    callback.onFailed("exception", e.getMessage());
                }
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) {
                XfLog.debug(TAG, "onResponse: code=" + response.code());
                if (response.isSuccessful()) {
                    try {
                        String body = response.body().string();
                        JSONObject jsonObject = new JSONObject(body);
                        if (jsonObject.getBoolean("success")) {
                            // getJSONArray throws if "data" is missing or is not an array. An
                            // empty array is valid and yields onSuccess with an empty list, which
                            // is distinct from a failure.
                            JSONArray data = jsonObject.getJSONArray("data");
                            ArrayList<Skill> skills = new ArrayList<>();
                            int length = data.length();
                            for (int i = 0; i < length; i++) {
                                // A single row that is not an object throws and aborts the whole
                                // list. The caller then gets one "exception" failure and no
                                // partial result.
                                JSONObject object = data.getJSONObject(i);
                                Skill skill = new Skill();
                                skill.kefuType = getLong(object, "skillGroupId");
                                skill.kefuName = getString(object, "content");
                                skills.add(skill);
                            }
                            if (callback != null) {
                                callback.onSuccess(skills);
                            }
                        } else {
                            if (callback != null) {
                                callback.onFailed(jsonObject.getString("code"), jsonObject.getString("msg"));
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
     * 技能组列表
     */
    public void skillList(long merchantId, final ApiCallback<List<Skill>> callback) {
        Map<String, Object> infoMap = new HashMap<>();
        // merchantId is sent as a decimal string under both "merchantId" and "data". For example,
        // 42 becomes {"merchantId":"42","data":"42"}, with key order left to JSONObject.
        infoMap.put("merchantId", "" + merchantId);
        infoMap.put("data", "" + merchantId);

        RequestBody requestBody = RequestBody.create(new JSONObject(infoMap).toString(), Retrofit2.MEDIA_TYPE_JSON);
        Request.Builder builder = new Request.Builder();
        builder.url(ApiConfig.BASE_URL_API + ApiService.skillGroupFindByMerchantId);
        builder.post(requestBody);
        Request request = builder.build();

        Call call = Retrofit2.httpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                XfLog.debug(TAG, "onResponse: code=" + e.getMessage());
                if (callback != null) {
                    callback.onFailed("exception", e.getMessage());
                }
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) {
                XfLog.debug(TAG, "onResponse: code=" + response.code());
                if (response.isSuccessful()) {
                    try {
                        String body = response.body().string();
                        JSONObject jsonObject = new JSONObject(body);
                        if (jsonObject.getBoolean("success")) {
                            JSONArray data = jsonObject.getJSONArray("data");
                            ArrayList<Skill> skills = new ArrayList<>();
                            int length = data.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject object = data.getJSONObject(i);
                                Skill skill = new Skill();
                                // This endpoint names its fields "id" and "name". They fill the
                                // same Skill fields as "skillGroupId" and "content" do in
                                // kefuTypeList, so callers get the same shape from both lists.
                                skill.kefuType = getLong(object, "id");
                                skill.kefuName = getString(object, "name");
                                skills.add(skill);
                            }
                            if (callback != null) {
                                callback.onSuccess(skills);
                            }
                        } else {
                            if (callback != null) {
                                callback.onFailed(jsonObject.getString("code"), jsonObject.getString("msg"));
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
     * 分组列表
     */
    public List<Skill> kefuTypeList(long merchantId) {
        // A blocking twin of the callback kefuTypeList, with the same body, URL and row mapping.
        // It holds the calling thread until the reply arrives or the client fails.
        try {
            Map<String, Object> infoMap = new HashMap<>();
            infoMap.put("merchantId", merchantId);

            RequestBody requestBody = RequestBody.create(new JSONObject(infoMap).toString(), Retrofit2.MEDIA_TYPE_JSON);
            Request.Builder builder = new Request.Builder();
            builder.url(ApiConfig.BASE_URL_API + ApiService.kefuTypeList);
            builder.post(requestBody);
            Request request = builder.build();

            Call call = Retrofit2.httpClient().newCall(request);
            // execute() runs the call on the current thread and throws IOException on network
            // failure. The catch below handles that exception.
            Response response = call.execute();
            XfLog.debug(TAG, "onResponse: code=" + response.code());
            if (response.isSuccessful()) {
                String body = response.body().string();
                JSONObject result = new JSONObject(body);
                // A 2xx reply with "success": false only logs "msg" and then falls through to
                // return null.
                if (result.getBoolean("success")) {
                    JSONArray data = result.getJSONArray("data");
                    ArrayList<Skill> skills = new ArrayList<>();
                    int length = data.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject object = data.getJSONObject(i);
                        Skill skill = new Skill();
                        skill.kefuType = getLong(object, "skillGroupId");
                        skill.kefuName = getString(object, "content");
                        skills.add(skill);
                    }
                    return skills;
                } else {
                    // If "msg" is absent, getString throws here and the catch logs the JSON error
                    // instead.
                    XfLog.error(TAG, result.getString("msg"));
                }
            }
        } catch (IOException | JSONException e) {
            XfLog.error(TAG, e.getMessage());
        }
        // Reached for a non-2xx status, a "success": false reply, or a caught exception. Callers
        // cannot tell these cases apart, but an empty list means the request succeeded with no
        // rows.
        return null;
    }


    /**
     * 技能组列表
     */
    public List<Skill> skillList(long merchantId) {
        // A blocking twin of the callback skillList. It sends merchantId as a string under
        // "merchantId" and "data" and maps "id" and "name" into each Skill.
        try {
            Map<String, Object> infoMap = new HashMap<>();
            infoMap.put("merchantId", "" + merchantId);
            infoMap.put("data", "" + merchantId);

            RequestBody requestBody = RequestBody.create(new JSONObject(infoMap).toString(), Retrofit2.MEDIA_TYPE_JSON);
            Request.Builder builder = new Request.Builder();
            builder.url(ApiConfig.BASE_URL_API + ApiService.skillGroupFindByMerchantId);
            builder.post(requestBody);
            Request request = builder.build();

            Call call = Retrofit2.httpClient().newCall(request);
            Response response = call.execute();
            XfLog.debug(TAG, "onResponse: code=" + response.code());
            if (response.isSuccessful()) {
                String body = response.body().string();
                JSONObject result = new JSONObject(body);
                // The envelope is checked the same way as in the other methods, and a failed check
                // leads to the null return below.
                if (result.getBoolean("success")) {
                    JSONArray data = result.getJSONArray("data");
                    ArrayList<Skill> skills = new ArrayList<>();
                    int length = data.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject object = data.getJSONObject(i);
                        Skill skill = new Skill();
                        // The mapping matches the callback skillList, so both overloads build
                        // identical Skill objects from the same reply.
                        skill.kefuType = getLong(object, "id");
                        skill.kefuName = getString(object, "name");
                        skills.add(skill);
                    }
                    return skills;
                } else {
                    XfLog.error(TAG, result.getString("msg"));
                }
            }
        } catch (IOException | JSONException e) {
            XfLog.error(TAG, e.getMessage());
        }
        // null means failure of any kind, as in the blocking kefuTypeList, while an empty list
        // means success with no groups.
        return null;
    }
}
