/*
 * Routes the connect-start result to ApiCallback. Code 1 passes the whole
 * NodeConnectResponseEntity to onSuccess, and anything else goes to onFailed.
 */
package com.example.xvpn.model;

import com.example.xvpn.entity.NodeConnectResponseEntity;
import com.example.xvpn.http.ApiCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NodeConnectCallback implements Callback<NodeConnectResponseEntity> {

    public final ApiCallback callback;

    public NodeConnectCallback(NodeModel nodeModel, ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<NodeConnectResponseEntity> call, Response<NodeConnectResponseEntity> response) {
        // Retrofit yields a null body for non-2xx HTTP statuses, and that is handled as code 0
        // below.
        NodeConnectResponseEntity entity = response.body();
        if (entity != null && entity.code == 1) {
            this.callback.onSuccess(entity);
        } else if (entity == null) {
            this.callback.onFailed(0, "网络异常");
        } else {
            // The server's own code and Msg are passed on, for example a code of 3 reaches
            // onFailed(3, Msg).
            this.callback.onFailed(entity.code, entity.msg);
        }
    }

    @Override
    public void onFailure(Call<NodeConnectResponseEntity> call, Throwable t) {
        // Network or conversion failures use the same code 0 as a null body.
        this.callback.onFailed(0, "网络异常");
    }

}
