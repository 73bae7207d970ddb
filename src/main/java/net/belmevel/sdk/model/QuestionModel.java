/*
 * Fetches one level of the question-and-answer list for a merchant, optionally narrowed to a skill
 * group and to the children of a parent question. It posts the filters as a JSON object of strings
 * and maps the data array to QuestionAnswer items in server order. The items are delivered to the
 * ApiCallback on an OkHttp dispatcher thread. Children are not loaded here, so each call yields
 * one flat list.
 */
package net.belmevel.sdk.model;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.belmevel.sdk.a.XfLog;
import net.belmevel.sdk.entity.QuestionAnswer;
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

public class QuestionModel extends _Model {
    private static final String TAG = "QuestionModel";

    /**
     * All ids are sent as strings. merchantId is always included, but skillGroupId and
     * parentQuestionId are left out unless positive. For example, 5, 0 and 12 produce
     * {"merchantId":"5","parentQuestionId":"12"}.
     */
    public void getQuestion(long merchantId, long skillGroupId, long parentQuestionId, final ApiCallback<List<QuestionAnswer>> callback) {
        Map<String, String> requestData = new HashMap<>();
        requestData.put("merchantId", merchantId + "");

        if (skillGroupId > 0) {
            requestData.put("skillGroupId", skillGroupId + "");
        }

        if (parentQuestionId > 0) {
            requestData.put("parentQuestionId", parentQuestionId + "");
        }

        RequestBody requestBody = RequestBody.create(new JSONObject(requestData).toString(), Retrofit2.MEDIA_TYPE_JSON);
        Request.Builder builder = new Request.Builder();
        builder.url(ApiConfig.BASE_URL_API + ApiService.questionFindByMerchantId);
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
            public void onResponse(Call call, final Response response) {
                XfLog.debug(TAG, "onResponse: code=" + response.code());
                if (response.isSuccessful()) {
                    try {
                        String body = Objects.requireNonNull(response.body()).string();
                        JSONObject obj = new JSONObject(body);
                        if (obj.getBoolean("success")) {
                            // Here data is the array itself, not an object wrapping one, so the
                            // parsing cannot be shared with the paged endpoints.
                            JSONArray array = obj.getJSONArray("data");
                            List<QuestionAnswer> list = new ArrayList<QuestionAnswer>();
                            int len = array.length();
                            for (int i = 0; i < len; i++) {
                                JSONObject item = array.getJSONObject(i);
                                QuestionAnswer questionAnswer = new QuestionAnswer();
                                questionAnswer.id = getLong(item, "id");
                                questionAnswer.question = getString(item, "question");
                                questionAnswer.answer = getString(item, "answer");
                                questionAnswer.link = getString(item, "answer");
                                questionAnswer.answerType = getInt(item, "answerType");
                                questionAnswer.position = getInt(item, "position");

                                // hasChild is derived, not read from the JSON: answerType 4 gives
                                // true, and 1 or any other value gives false.
                                questionAnswer.hasChild = questionAnswer.answerType == 4;
                                list.add(questionAnswer);
                            }

                            if (callback != null) {
                                callback.onSuccess(list);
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
                    // The body is never read when the status is not 2xx, so it is closed here to
                    // release the connection before reporting.
                    response.close();
                    if (callback != null) {
                        callback.onFailed(String.valueOf(response.code()), response.message());
                    }
                }
            }
        });
    }
}
