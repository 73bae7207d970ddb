/*
 * Submits an appraisal, a score with text for a staff member at a merchant from a device, as a
 * JSON POST and reports the outcome asynchronously. The method builds the body, enqueues the
 * request on the shared HTTP client from Retrofit2, and sorts the reply. A transport error, a
 * non-2xx status, a false success flag or a parse error goes to onFailed, and a true success flag
 * goes to onSuccess(null). The callback may be null, and each use of it is guarded.
 */
package net.belmevel.sdk.model;

import java.io.IOException;
import java.util.HashMap;

import net.belmevel.sdk.a.XfLog;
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

public class AppraiseModel extends _Model {

    private static final String TAG = "AppraiseModel";

    public void submit(long merchantId, String deviceId, long staffId, int score, String appraiseContent, final ApiCallback<String> callback) {
        // Every value is put as a string, so numbers go out as JSON strings; for example score 4
        // is sent as "4", not 4.
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("merchantId", merchantId+"");
        paramMap.put("staffId", staffId+"");
        paramMap.put("score", score+"");
        paramMap.put("appraiseContent", appraiseContent);
        paramMap.put("phone", "");
        paramMap.put("deviceId", deviceId);

        RequestBody body = RequestBody.create(new JSONObject(paramMap).toString(), Retrofit2.MEDIA_TYPE_JSON);

        final Request.Builder builder = new Request.Builder();
        builder.url(ApiConfig.BASE_URL_API + ApiService.appriseAdd);
        builder.post(body);
        Request request = builder.build();
        Call call = Retrofit2.httpClient().newCall(request);
        // enqueue returns at once, and the callback methods run later, off the calling thread.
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
                        // The body can be read only once, so it is kept in res before parsing.
                        String res = response.body().string();
                        JSONObject jsonObject = new JSONObject(res);
                        // getBoolean throws JSONException when success is absent or not a boolean,
                        // which lands in the catch below as an "exception" failure.
                        if (jsonObject.getBoolean("success")) {
                            if (callback != null) {
                                // Any data in the reply is discarded, so success carries no value.
                                callback.onSuccess(null);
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
                    // Closing releases the body, while the status code and message stay readable
                    // for the failure report.
                    response.close();
                    if (callback != null) {
                        callback.onFailed(String.valueOf(response.code()), response.message());
                    }
                }
            }
        });
    }
}
