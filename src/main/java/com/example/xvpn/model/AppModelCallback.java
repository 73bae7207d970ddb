/*
 * Adapts a Retrofit result of type PublicResponseEntity to ApiCallback. A body with code 1 goes to
 * onSuccess as the whole entity, and everything else goes to onFailed.
 */
package com.example.xvpn.model;

import com.example.xvpn.entity.PublicResponseEntity;
import com.example.xvpn.http.ApiCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppModelCallback implements Callback<PublicResponseEntity> {

    public final ApiCallback callback;

    public AppModelCallback(AppModel appModel, ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<PublicResponseEntity> call, Response<PublicResponseEntity> response) {
        // Retrofit returns a null body for non-2xx HTTP statuses, and that case lands in the
        // second branch.
        PublicResponseEntity entity = response.body();
        if (entity != null && entity.code == 1) {
            this.callback.onSuccess(entity);
        } else if (entity == null) {
            // Code 0 with a fixed message covers both a missing body and a transport failure, so
            // callers cannot tell these apart by code.
            this.callback.onFailed(0, "网络异常");
        } else {
            // The server answered with a code other than 1, and its own code and Msg are passed
            // through unchanged.
            this.callback.onFailed(entity.code, entity.msg);
        }
    }

    @Override
    public void onFailure(Call<PublicResponseEntity> call, Throwable t) {
        this.callback.onFailed(0, "网络异常");
    }

}
