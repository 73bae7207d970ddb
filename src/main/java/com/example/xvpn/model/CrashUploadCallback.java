/*
 * Routes the crash-upload result to ApiCallback. Code 1 sends the whole PublicResponseEntity to
 * onSuccess, and any other outcome calls onFailed.
 */
package com.example.xvpn.model;

import com.example.xvpn.entity.PublicResponseEntity;
import com.example.xvpn.http.ApiCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CrashUploadCallback implements Callback<PublicResponseEntity> {

    public final ApiCallback callback;

    public CrashUploadCallback(AppModel appModel, ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<PublicResponseEntity> call, Response<PublicResponseEntity> response) {
        // A non-2xx HTTP status gives a null body here, which leads to the code-0 branch.
        PublicResponseEntity entity = response.body();
        if (entity != null && entity.code == 1) {
            this.callback.onSuccess(entity);
        } else if (entity == null) {
            this.callback.onFailed(0, "网络异常");
        } else {
            // For example, a body with code 2 and its Msg reaches onFailed(2, Msg) as it is.
            this.callback.onFailed(entity.code, entity.msg);
        }
    }

    @Override
    public void onFailure(Call<PublicResponseEntity> call, Throwable t) {
        // Transport errors such as timeouts report code 0, the same as a null body.
        this.callback.onFailed(0, "网络异常");
    }

}
