/*
 * Routes the node-load result to ApiCallback. Code 1 passes the whole LineLoadResponseEntity to
 * onSuccess, and any other outcome goes to onFailed.
 */
package com.example.xvpn.model;

import com.example.xvpn.entity.LineLoadResponseEntity;
import com.example.xvpn.http.ApiCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NodeLoadCallback implements Callback<LineLoadResponseEntity> {

    public final ApiCallback callback;

    public NodeLoadCallback(NodeModel nodeModel, ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<LineLoadResponseEntity> call, Response<LineLoadResponseEntity> response) {
        // body() is null for non-2xx HTTP statuses, which takes the code-0 path.
        LineLoadResponseEntity entity = response.body();
        if (entity != null && entity.code == 1) {
            this.callback.onSuccess(entity);
        } else if (entity == null) {
            this.callback.onFailed(0, "网络异常");
        } else {
            // A server reply with a code other than 1 keeps the server's code and Msg.
            this.callback.onFailed(entity.code, entity.msg);
        }
    }

    @Override
    public void onFailure(Call<LineLoadResponseEntity> call, Throwable t) {
        // Transport failures report code 0, the same as a missing body.
        this.callback.onFailed(0, "网络异常");
    }

}
