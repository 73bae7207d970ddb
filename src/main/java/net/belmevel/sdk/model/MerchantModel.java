/*
 * Wraps the merchant endpoints. Each method builds a small JSON body and posts it to
 * ApiConfig.BASE_URL_API plus an ApiService path through the shared Retrofit2.httpClient(). It
 * then reads the same envelope every time: a top-level boolean success, followed either by a data
 * object mapped field by field with the inherited getLong, getString and getBoolean helpers, or by
 * code and msg handed to ApiCallback.onFailed. Every method except the synchronous getInfo
 * enqueues its call, so results arrive on an OkHttp dispatcher thread, not on the caller's thread.
 * Failures take one of three shapes: the HTTP status and message, the server's code and msg, or
 * "exception" with the exception message.
 */
package net.belmevel.sdk.model;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.belmevel.sdk.a.XfLog;
import net.belmevel.sdk.entity.CommonProblem;
import net.belmevel.sdk.entity.MerchantInfo;
import net.belmevel.sdk.entity.MerchantSetting;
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

public class MerchantModel extends _Model {
    private static final String TAG = "MerchantModel";

    /**
     * Loads the whole common-problem tree in one request. The body carries no filter, only the
     * empty object "{}", and the nesting is rebuilt from each item's childs array.
     */
    public void getCommonProblem(final ApiCallback<List<CommonProblem>> callback) {
        final JSONObject requestBody = new JSONObject();

        RequestBody requestBodyEncoded = RequestBody.create(requestBody.toString(), Retrofit2.MEDIA_TYPE_JSON);
        Request.Builder builder = new Request.Builder();
        builder.url(ApiConfig.BASE_URL_API + ApiService.commonProblemQueryAll);
        builder.post(requestBodyEncoded);
        final Request request = builder.build();

        Call call = Retrofit2.httpClient().newCall(request);
        // enqueue returns at once. onFailure or onResponse later runs on an OkHttp background
        // thread, so the callback must switch threads itself before touching UI state.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Reached only when no HTTP response was obtained, such as on a connection error,
                // a timeout or cancellation. Error statuses go to onResponse instead.
                XfLog.debug(TAG, "onResponse: code=" + e.getMessage());
                if (callback != null) {
                    callback.onFailed("exception", e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, final Response response) {
                XfLog.debug(TAG, "onResponse: code=" + response.code());
                // isSuccessful covers status codes 200 to 299. Any other status takes the else
                // branch below without the body being parsed.
                if (response.isSuccessful()) {
                    try {
                        // string() reads the entire body into memory and closes it, so the body
                        // cannot be read a second time.
                        String body = Objects.requireNonNull(response.body()).string();
                        JSONObject obj = new JSONObject(body);
                        // getBoolean throws JSONException when success is absent or not
                        // boolean-like. That sends the request to the "exception" failure below
                        // rather than to either branch here.
                        if (obj.getBoolean("success")) {
                            JSONObject data = obj.getJSONObject("data");
                            // The list sits one level down at data.commonProblemVOS. If either key
                            // is missing, the whole request fails; no partial list is delivered.
                            JSONArray commonProblemVOS = data.getJSONArray("commonProblemVOS");
                            List<CommonProblem> list = new ArrayList<CommonProblem>();
                            int len = commonProblemVOS.length();
                            // This loop maps each field exactly as fetchChild does, so any new
                            // field must be added in both places or top-level and nested items
                            // will differ.
                            for (int i = 0; i < len; i++) {
                                JSONObject item = commonProblemVOS.getJSONObject(i);
                                CommonProblem commonProblem = new CommonProblem();
                                commonProblem.id = getLong(item, "id");
                                // The server's fatherId key is stored as parentId.
                                commonProblem.parentId = getLong(item, "fatherId");
                                commonProblem.question = getString(item, "questionName");
                                commonProblem.content = getString(item, "content");
                                commonProblem.icon = getString(item, "icon");
                                commonProblem.link = getString(item, "link");
                                commonProblem.hasChild = getBoolean(item, "hasChild");
                                // Children are read only when hasChild is true. A childs array
                                // sent alongside hasChild false is ignored, and childs is left as
                                // the entity's default.
                                if (commonProblem.hasChild) {
                                    commonProblem.childs = fetchChild(getJSONArray(item, "childs"));
                                }
                                list.add(commonProblem);
                            }
                            if (callback != null) {
                                callback.onSuccess(list);
                            }
                        } else {
                            if (callback != null) {
                                // code and msg are read with getString. If either is missing, the
                                // resulting JSONException is caught below and the caller gets
                                // "exception" instead of the server's code.
                                callback.onFailed(obj.getString("code"), obj.getString("msg"));
                            }
                        }
                    } catch (IOException | JSONException e) {
                        if (callback != null) {
                            callback.onFailed("exception", e.getMessage());
                        }
                    }
                } else {
                    // Closing releases the connection, because the body is not read on this path.
                    // code() and message() stay readable afterwards since they live on the
                    // Response, not in the body.
                    response.close();
                    if (callback != null) {
                        // The status becomes the failure code as text; for example, a 503 reaches
                        // the callback as onFailed("503", message).
                        callback.onFailed(String.valueOf(response.code()), response.message());
                    }
                }
            }

            // Recursively maps a childs array, one level per call, so the recursion is as deep as
            // the nesting. A null array yields an empty list, so an item with hasChild true but no
            // usable childs gets an empty list rather than null. JSONException propagates up to
            // the catch in onResponse.
            private List<CommonProblem> fetchChild(JSONArray array) throws JSONException {
                List<CommonProblem> list = new ArrayList<CommonProblem>();

                if (array == null) {
                    return list;
                }

                int len = array.length();
                for (int i = 0; i < len; i++) {
                    JSONObject item = array.getJSONObject(i);
                    CommonProblem commonProblem = new CommonProblem();
                    commonProblem.id = getLong(item, "id");
                    commonProblem.parentId = getLong(item, "fatherId");
                    commonProblem.question = getString(item, "questionName");
                    commonProblem.content = getString(item, "content");
                    commonProblem.icon = getString(item, "icon");
                    commonProblem.link = getString(item, "link");
                    commonProblem.hasChild = getBoolean(item, "hasChild");
                    if (commonProblem.hasChild) {
                        commonProblem.childs = fetchChild(getJSONArray(item, "childs"));
                    }
                    list.add(commonProblem);
                }

                return list;
            }
        });
    }

    /**
     * Blocking variant: execute() holds the calling thread until the response arrives. It returns
     * null on a non-2xx status, when success is false, or on an IO or JSON error (after printing
     * the stack trace), so a null result does not tell the caller which of these happened.
     */
    public MerchantInfo getInfo(String merchantKey){
        MerchantInfo info = null;
        try {
            Map<String, String> requestData = new HashMap<>();
            // The key is wrapped under "data"; for example, key "abc" is sent as {"data":"abc"}.
            requestData.put("data",merchantKey);

            RequestBody requestBody = RequestBody.create(new JSONObject(requestData).toString(), Retrofit2.MEDIA_TYPE_JSON);
            Request.Builder builder = new Request.Builder();
            builder.url(ApiConfig.BASE_URL_API + ApiService.merchantInfo);
            builder.post(requestBody);
            Request request = builder.build();
            Response response = Retrofit2.httpClient().newCall(request).execute();
            if(response.isSuccessful()){
                String body = Objects.requireNonNull(response.body()).string();
                JSONObject obj = new JSONObject(body);
                if(obj.getBoolean("success")){
                    JSONObject data = obj.getJSONObject("data");


                    // Mapped with the same keys as the asynchronous getInfo below; the two must be
                    // changed together.
                    info = new MerchantInfo();
                    info.merchantId = getLong(data,"merchantId");
                    info.merchantName = getString(data,"merchantName");
                    info.icon = getString(data,"icon");
                    // The JSON key is spelled datacenterId, with a lowercase c, while the field is
                    // dataCenterId.
                    info.dataCenterId = getLong(data,"datacenterId");
                    info.meetWord = getString(data,"meetWord");

                    return info;
                }
            }
        }catch(IOException | JSONException e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Asynchronous twin of the blocking getInfo, with the same request body and field mapping. The
     * result or failure reaches the callback on an OkHttp thread instead of being returned.
     */
    public void getInfo(String merchantKey, final ApiCallback<MerchantInfo> callback){
        Map<String, String> requestData = new HashMap<>();
        requestData.put("data",merchantKey);

        RequestBody requestBody = RequestBody.create(new JSONObject(requestData).toString(), Retrofit2.MEDIA_TYPE_JSON);
        Request.Builder builder = new Request.Builder();
        builder.url(ApiConfig.BASE_URL_API + ApiService.merchantInfo);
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
                        String body = Objects.requireNonNull(response.body()).string();
                        JSONObject obj = new JSONObject(body);
                        if (obj.getBoolean("success")) {
                            JSONObject data = obj.getJSONObject("data");

                            MerchantInfo info = new MerchantInfo();
                            info.merchantId = getLong(data,"merchantId");
                            info.merchantName = getString(data,"merchantName");
                            info.icon = getString(data,"icon");
                            info.dataCenterId = getLong(data,"datacenterId");
                            info.meetWord = getString(data,"meetWord");

                            if (callback != null) {
                                callback.onSuccess(info);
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
                    response.close();
                    if (callback != null) {
                        callback.onFailed(String.valueOf(response.code()), response.message());
                    }
                }
            }
        });
    }


    /**
     * Same envelope handling as getSettingByMchKey. Only the endpoint differs, and the id is sent
     * as text.
     */
    public void getSettingByMchId(long merchantId, final ApiCallback<MerchantSetting> callback){
        Map<String, String> requestData = new HashMap<>();
        // Concatenation turns the id into a string, so 42 is sent as {"data":"42"}, not as a JSON
        // number.
        requestData.put("data",  merchantId + "");

        RequestBody requestBody = RequestBody.create(new JSONObject(requestData).toString(), Retrofit2.MEDIA_TYPE_JSON);
        Request.Builder builder = new Request.Builder();
        builder.url(ApiConfig.BASE_URL_API + ApiService.merchantSettingByMchId);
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
                        String body = Objects.requireNonNull(response.body()).string();
                        JSONObject obj = new JSONObject(body);
                        if (obj.getBoolean("success")) {
                            JSONObject data = obj.getJSONObject("data");

                            MerchantSetting setting = new MerchantSetting();
                            // Only rate is read from data. Any other MerchantSetting fields keep
                            // their defaults.
                            setting.rate = getBoolean(data,"rate");
                            if (callback != null) {
                                callback.onSuccess(setting);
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
                    response.close();
                    if (callback != null) {
                        callback.onFailed(String.valueOf(response.code()), response.message());
                    }
                }
            }
        });
    }

    /**
     * Sends the key as given under "data" and parses the reply exactly as getSettingByMchId does,
     * so a change to one parser belongs in both.
     */
    public void getSettingByMchKey(String merchantKey, final ApiCallback<MerchantSetting> callback){
        Map<String, String> requestData = new HashMap<>();
        requestData.put("data",  merchantKey);

        RequestBody requestBody = RequestBody.create(new JSONObject(requestData).toString(), Retrofit2.MEDIA_TYPE_JSON);
        Request.Builder builder = new Request.Builder();
        builder.url(ApiConfig.BASE_URL_API + ApiService.merchantSettingByMchKey);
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
                        String body = Objects.requireNonNull(response.body()).string();
                        JSONObject obj = new JSONObject(body);
                        if (obj.getBoolean("success")) {
                            JSONObject data = obj.getJSONObject("data");

                            MerchantSetting setting = new MerchantSetting();
                            setting.rate = getBoolean(data,"rate");
                            if (callback != null) {
                                callback.onSuccess(setting);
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
                    // Closing is needed here because the body is never read on this path. Without
                    // it the connection would stay held.
                    response.close();
                    if (callback != null) {
                        callback.onFailed(String.valueOf(response.code()), response.message());
                    }
                }
            }
        });
    }
}
