/*
 * Runnable that fetches the private and the shared node lists one after another with blocking
 * execute() calls on NodeModel's single worker thread. It merges both lists into one NodeEntity.
 * Each fetch has its own try block, so one failing does not skip the other, and the shared list's
 * otherConfig is rewritten through NodeModel.fixedOtherConfig. The callback always receives
 * onSuccess, and it runs on the worker thread.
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

public class NodeAllTask implements Runnable {

    public final NodeModel nodeModel;

    public final String accessToken;

    public final ApiCallback callback;

    public NodeAllTask(NodeModel nodeModel, String accessToken, ApiCallback callback) {
        this.nodeModel = nodeModel;
        this.accessToken = accessToken;
        this.callback = callback;
    }

    @Override
    public void run() {
        // A field stays unset whenever its request fails or returns a code other than 1.
        NodeEntity nodeEntity = new NodeEntity();
        try {
            ApiService client = Retrofit2.getInstance().create(ApiService.class);
            Call<LineResponseEntity> privateCall = client.nodeListPrivate(accessToken);
            // execute() blocks, which is acceptable only because run() is off the caller's thread.
            Response<LineResponseEntity> privateResponse = privateCall.execute();
            LineResponseEntity privateEntity = privateResponse.body();
            if (privateEntity != null && privateEntity.code == 1) {
                nodeEntity.privateNode = privateEntity.lineData;
            }
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
        }
        // A separate try block means the shared list is still fetched even if the private fetch
        // threw.
        try {
            ApiService client = Retrofit2.getInstance().create(ApiService.class);
            Call<LineResponseEntity> shareCall = client.nodeListShare(accessToken);
            Response<LineResponseEntity> shareResponse = shareCall.execute();
            LineResponseEntity shareEntity = shareResponse.body();
            if (shareEntity != null && shareEntity.code == 1) {
                nodeEntity.shareNode = shareEntity.lineData;
                // The "node" type replaces any vs_sl entry whose k is "node" with the fixed
                // replacement entry.
                nodeEntity.shareNode.otherConfig = nodeModel.fixedOtherConfig("node", nodeEntity.shareNode.otherConfig);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // onSuccess is called even when both fetches failed, so callers must check privateNode and
        // shareNode themselves.
        callback.onSuccess(nodeEntity);
    }

}
