/*
 * Adapts a Retrofit callback for PublicResponseEntity replies to an ApiCallback, using the same
 * code-1 success rule as PromoteModel.
 */
package com.example.xvpn.model;

import com.example.xvpn.entity.PublicResponseEntity;
import com.example.xvpn.http.ApiCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PublicResponseCallback implements Callback<PublicResponseEntity> {
    public final ApiCallback callback;

    public PublicResponseCallback(PromoteModel promoteModel, ApiCallback callback) {
        this.callback = callback;
    }

    public void onFailure(Call<PublicResponseEntity> call, Throwable t) {
        callback.onFailed(0, "网络异常");
    }

    /**
     * Exactly one ApiCallback method runs per response: onSuccess for code 1, onFailed with code 0
     * for a missing body, otherwise onFailed with the body's code and msg.
     */
    public void onResponse(Call<PublicResponseEntity> call, Response<PublicResponseEntity> response) {
        PublicResponseEntity publicResponseEntity = response.body();
        if ((publicResponseEntity != null) && (publicResponseEntity.code == 1)) {
            callback.onSuccess(publicResponseEntity);
        } else if (publicResponseEntity == null) {
            callback.onFailed(0, "网络异常");
        } else {
            callback.onFailed(publicResponseEntity.code, publicResponseEntity.msg);
        }
    }
}
