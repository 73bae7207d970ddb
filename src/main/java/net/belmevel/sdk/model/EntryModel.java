/*
 * Asks the server for connection details for a user and hands them back through an ApiCallback.
 * The user info string is posted as JSON to the connect-entry endpoint on the shared HTTP client.
 * The reply's data object is read into a ConnectEntry holding the IP, three ports, the user id and
 * the user type. Failures from the network, a non-2xx status or parsing go to onFailed.
 */
package net.belmevel.sdk.model;

import java.io.IOException;
import java.util.HashMap;

import net.belmevel.sdk.a.XfLog;
import net.belmevel.sdk.entity.ConnectEntry;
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

public class EntryModel extends _Model {
    private static final String TAG = "EntryModel";

    public void getConnectEntry(String userInfo, final ApiCallback<ConnectEntry> callback) {

        HashMap<String, String> paramMap = new HashMap<>();
        // userInfo is passed through unchanged as the only body field.
        paramMap.put("userInfo", userInfo);

        RequestBody body = RequestBody.create(new JSONObject(paramMap).toString(), Retrofit2.MEDIA_TYPE_JSON);

        final Request.Builder builder = new Request.Builder();
        builder.url(ApiConfig.BASE_URL_API + ApiService.connectEntryGet);
        builder.post(body);
        Request request = builder.build();
        Call call = Retrofit2.httpClient().newCall(request);
        // The request is queued, so this method returns before any callback runs.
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
                // Non-2xx responses are reported as failures under their HTTP status code.
                if (response.isSuccessful()) {
                    try {
                        String res = response.body().string();
                        JSONObject jsonObject = new JSONObject(res);

                        // Unlike the other models, this one does not check the success flag. A
                        // reply without a data object throws JSONException and is reported as
                        // "exception".
                        JSONObject data = jsonObject.getJSONObject("data");
                        ConnectEntry entry = new ConnectEntry();
                        // The readers come from _Model and take their values from the nested data
                        // object.
                        entry.ip = getString(data, "ip");
                        entry.tcpPort = getInt(data, "tcpPort");
                        entry.dubboPort = getInt(data, "dubboPort");
                        entry.websocketPort = getInt(data, "websocketPort");
                        entry.userId = getLong(data, "userId");
                        entry.userType = getString(data, "userType");

                        if (callback != null) {
                            callback.onSuccess(entry);
                        }

                    } catch (IOException | JSONException e) {
                        if (callback != null) {
                            callback.onFailed("exception", e.getMessage());
                        }
                    }
                } else {
                    // close releases the body, and the status code and message remain readable
                    // afterwards.
                    response.close();
                    if (callback != null) {
                        callback.onFailed(String.valueOf(response.code()), response.message());
                    }
                }
            }
        });
    }
}
