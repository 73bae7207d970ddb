/*
 * Runnable that fetches only the shared node list with a blocking call on NodeModel's worker
 * thread. On a code of 1 it stores the line data and rewrites its otherConfig via
 * NodeModel.fixedOtherConfig with type "node". It then always reports through onSuccess, leaving
 * privateNode unset.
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

public class NodeShareTask implements Runnable {

    /**
     * Held for its fixedOtherConfig method, which is needed after a successful fetch.
     */
    public final NodeModel nodeModel;

    public final String accessToken;

    public final ApiCallback callback;

    public NodeShareTask(NodeModel nodeModel, String accessToken, ApiCallback callback) {
        this.nodeModel = nodeModel;
        this.accessToken = accessToken;
        this.callback = callback;
    }

    @Override
    public void run() {
        NodeEntity nodeEntity = new NodeEntity();
        try {
            ApiService client = Retrofit2.getInstance().create(ApiService.class);
            Call<LineResponseEntity> shareCall = client.nodeListShare(accessToken);
            Response<LineResponseEntity> shareResponse = shareCall.execute();
            LineResponseEntity shareEntity = shareResponse.body();
            // A null body (non-2xx HTTP) or a code other than 1 leaves shareNode unset.
            if (shareEntity != null && shareEntity.code == 1) {
                nodeEntity.shareNode = shareEntity.lineData;
                // Any vs_sl entry with k "node" is replaced by {k: Graphai, v: {}}, and a config
                // without vs_sl gains the two-entry default array.
                nodeEntity.shareNode.otherConfig = nodeModel.fixedOtherConfig("node", nodeEntity.shareNode.otherConfig);
            }
        } catch (IOException e) {
            // An IOException is logged, and the empty NodeEntity is still delivered below.
            e.printStackTrace();
        }
        // Always reports success on the worker thread, so callers must check shareNode for null.
        callback.onSuccess(nodeEntity);
    }

}
