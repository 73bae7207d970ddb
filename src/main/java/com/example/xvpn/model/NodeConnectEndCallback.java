/*
 * Routes the connect-end result to ApiCallback. Unlike the whole-entity callbacks, success
 * delivers only entity.data, so onSuccess receives the Data payload rather than the envelope.
 */
package com.example.xvpn.model;

import com.example.xvpn.entity.PublicResponseEntity;
import com.example.xvpn.http.ApiCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NodeConnectEndCallback implements Callback<PublicResponseEntity> {

    public final ApiCallback callback;

    public NodeConnectEndCallback(NodeModel nodeModel, ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<PublicResponseEntity> call, Response<PublicResponseEntity> response) {
        PublicResponseEntity entity = response.body();
        if (entity != null && entity.code == 1) {
            // Only the Data field is forwarded, so code and msg are not visible to the caller on
            // success.
            this.callback.onSuccess(entity.data);
        } else if (entity == null) {
            // A non-2xx HTTP status gives a null body and is reported as code 0.
            this.callback.onFailed(0, "网络异常");
        } else {
            this.callback.onFailed(entity.code, entity.msg);
        }
    }

    @Override
    public void onFailure(Call<PublicResponseEntity> call, Throwable t) {
        // Transport failures share code 0 with a null body.
        this.callback.onFailed(0, "网络异常");
    }

}
