/*
 * Maps the Retrofit result of device registration onto the caller's ApiCallback. Unlike its
 * siblings, it handles a LoginResponseEntity and passes that to onSuccess when the code is 1.
 */
package com.example.xvpn.model;

import com.example.xvpn.entity.LoginResponseEntity;
import com.example.xvpn.http.ApiCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegByDeviceCallback implements Callback<LoginResponseEntity> {
    public final ApiCallback callback;

    public RegByDeviceCallback(UserModel userModel, ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<LoginResponseEntity> call, Throwable t) {
        callback.onFailed(0, "网络异常");
    }

    @Override
    public void onResponse(Call<LoginResponseEntity> call, Response<LoginResponseEntity> response) {
        LoginResponseEntity entity = response.body();
        if (entity != null && entity.code == 1) {
            callback.onSuccess(entity);
        } else if (entity == null) {
            // A null body, such as from a non-2xx reply, gets code 0 and the same text as
            // onFailure, so no login data reaches the caller.
            callback.onFailed(0, "网络异常");
        } else {
            callback.onFailed(entity.code, entity.msg);
        }
    }
}
