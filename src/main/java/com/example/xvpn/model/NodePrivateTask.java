/*
 * Runnable that fetches only the private node list with a blocking call on NodeModel's worker
 * thread. It wraps the result in a NodeEntity and always reports through onSuccess, leaving
 * privateNode unset when the request fails or returns a code other than 1.
 */
package com.example.xvpn.model;

import com.example.xvpn.entity.LineResponseEntity;
import com.example.xvpn.entity.NodeEntity;
import com.example.xvpn.http.ApiCallback;
import com.example.xvpn.http.ApiService;
import com.example.xvpn.http.Retrofit2;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class NodePrivateTask implements Runnable {

    public final String accessToken;

    public final ApiCallback callback;

    public NodePrivateTask(NodeModel nodeModel, String accessToken, ApiCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    @Override
    public void run() {
        // shareNode is never set here, so callers of getPrivateNode see only privateNode.
        NodeEntity nodeEntity = new NodeEntity();
        try {
            ApiService client = Retrofit2.getInstance().create(ApiService.class);
            Call<LineResponseEntity> privateCall = client.nodeListPrivate(accessToken);
            // Blocking call, which is acceptable because run() executes on the single executor
            // thread.
            Response<LineResponseEntity> privateResponse = privateCall.execute();
            LineResponseEntity privateEntity = privateResponse.body();
            if (privateEntity != null && privateEntity.code == 1) {
                nodeEntity.privateNode = privateEntity.lineData;
            }
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
        }
        // Called even after a failure, so callers must check privateNode for null.
        callback.onSuccess(nodeEntity);
    }

}
