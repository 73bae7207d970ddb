/*
 * Starts asynchronous HTTP requests that each send one token through an ApiService proxy and
 * report the outcome to the caller's ApiCallback. tgflIndex and userMytgs judge the reply in
 * anonymous callbacks, while the other four methods hand it to separate Callback classes in this
 * package that apply the same rule. A body with code 1 goes to onSuccess; a transport failure or
 * missing body goes to onFailed with code 0 and a fixed message; any other body passes its own
 * code and msg to onFailed. The class declares no fields, so no request depends on another having
 * run first.
 */
package com.example.xvpn.model;

import com.example.app.BaseModel;
import com.example.xvpn.entity.TgflIndexResponseEntity;
import com.example.xvpn.entity.UserMytgsResponseEntity;
import com.example.xvpn.http.ApiCallback;
import com.example.xvpn.http.ApiService;
import com.example.xvpn.http.Retrofit2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PromoteModel extends BaseModel {


    public void tgflIndex(final String token, final ApiCallback callback){

        // A new proxy and Call are made per invocation, since a Retrofit Call can be enqueued only
        // once; enqueue returns at once and the result comes later through the callback.
        ApiService apiService = Retrofit2.getInstance().create(ApiService.class);
        Call<TgflIndexResponseEntity> call = apiService.promoteTgflIndex(token);

        call.enqueue(new Callback<TgflIndexResponseEntity>() {

            public void onFailure(Call<TgflIndexResponseEntity> call, Throwable t) {
                // Code 0 is also used for a missing body, so callers cannot tell a transport
                // failure from a bad HTTP status by code alone.
                callback.onFailed(0, "网络异常");
            }

            public void onResponse(Call<TgflIndexResponseEntity> call, Response<TgflIndexResponseEntity> response) {
                TgflIndexResponseEntity tgflIndexResponseEntity = response.body();
                if (tgflIndexResponseEntity != null && tgflIndexResponseEntity.code == 1) {
                    callback.onSuccess(tgflIndexResponseEntity);
                } else if (tgflIndexResponseEntity == null) {
                    callback.onFailed(0, "网络异常");
                } else {
                    // Example: a body with code 2 and msg "x" ends as onFailed(2, "x").
                    callback.onFailed(tgflIndexResponseEntity.code, tgflIndexResponseEntity.msg);
                }
            }
        });
    }
    public void userMytgs (final String token, final ApiCallback callback){

        ApiService apiService = Retrofit2.getInstance().create(ApiService.class);
        Call<UserMytgsResponseEntity> call = apiService.promoteUserMytgs(token);

        call.enqueue(new Callback<UserMytgsResponseEntity>(){

            public void onFailure(Call<UserMytgsResponseEntity> call, Throwable t) {
                callback.onFailed(0, "网络异常");
            }

            public void onResponse(Call<UserMytgsResponseEntity> call, Response<UserMytgsResponseEntity> response) {
                UserMytgsResponseEntity userMytgsResponseEntity = response.body();
                if (userMytgsResponseEntity != null && userMytgsResponseEntity.code == 1) {
                    callback.onSuccess(userMytgsResponseEntity);
                } else if (userMytgsResponseEntity == null) {
                    callback.onFailed(0, "网络异常");
                } else {
                    callback.onFailed(userMytgsResponseEntity.code, userMytgsResponseEntity.msg);
                }
            }
        });
    }

    /** Daily rebate report. */
    public void promoteTgflBaobiao(final String token, final ApiCallback callback) {
        Retrofit2.getInstance().create(ApiService.class).promoteTgflBaobiao(token)
                .enqueue(new TgflBaobiaoCallback(this, callback));
    }

    /** Payout account query. */
    public void promoteTgflSkQuery(final String token, final ApiCallback callback) {
        Retrofit2.getInstance().create(ApiService.class).promoteTgflSkQuery(token)
                .enqueue(new TgflSkQueryCallback(this, callback));
    }

    /** Withdrawal list. */
    public void promoteTgflTixian(final String token, final ApiCallback callback) {
        Retrofit2.getInstance().create(ApiService.class).promoteTgflTixian(token)
                .enqueue(new TgflTixianCallback(this, callback));
    }

    /** Asks for a withdrawal of the whole pending rebate. */
    public void promoteTgflTixianSubmit(final String token, final ApiCallback callback) {
        // Only the token is sent; the reply is read as a PublicResponseEntity by
        // TgflTixianSubmitCallback.
        Retrofit2.getInstance().create(ApiService.class).promoteTgflTixianSubmit(token)
                .enqueue(new TgflTixianSubmitCallback(this, callback));
    }
}
