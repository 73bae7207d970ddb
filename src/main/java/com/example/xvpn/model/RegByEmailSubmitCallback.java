/*
 * Maps the Retrofit result of the email registration submit request onto the caller's ApiCallback.
 * It calls onSuccess with the body only when its code is 1, and calls onFailed otherwise.
 */
package com.example.xvpn.model;

import com.example.xvpn.entity.PublicResponseEntity;
import com.example.xvpn.http.ApiCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegByEmailSubmitCallback implements Callback<PublicResponseEntity> {
    public final ApiCallback callback;

    public RegByEmailSubmitCallback(UserModel userModel, ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<PublicResponseEntity> call, Throwable t) {
        callback.onFailed(0, "网络异常");
    }

    @Override
    public void onResponse(Call<PublicResponseEntity> call, Response<PublicResponseEntity> response) {
        PublicResponseEntity entity = response.body();
        if (entity != null && entity.code == 1) {
            callback.onSuccess(entity);
        } else if (entity == null) {
            callback.onFailed(0, "网络异常");
        } else {
            // Worked example: code -3 with msg m yields onFailed(-3, m). Only a code of exactly 1
            // counts as success.
            callback.onFailed(entity.code, entity.msg);
        }
    }
}
