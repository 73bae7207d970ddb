/*
 * Entry point for node operations. The three list fetches run as blocking tasks queued on one
 * worker thread, while load, connect, loop and end use Retrofit's asynchronous enqueue with a
 * small adapter per call. Results always reach the caller through ApiCallback, and the list tasks
 * call it on the worker thread. fixedOtherConfig is shared by the share and all-nodes tasks to
 * rewrite the vs_sl array in a line's JSON config.
 */
package com.example.xvpn.model;

import com.example.app.BaseModel;
import com.example.xvpn.http.ApiCallback;
import com.example.xvpn.http.ApiService;
import com.example.xvpn.http.Retrofit2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NodeModel extends BaseModel {

    /**
     * One worker thread per NodeModel, so list tasks submitted to the same instance run strictly
     * in submission order, one at a time.
     */
    public final ExecutorService executorService;

    public NodeModel() {
        this.executorService = Executors.newSingleThreadExecutor();
    }

    /**
     * Returns immediately, and NodeAllTask later calls onSuccess once with both lists merged.
     */
    public void getAllNode(String accessToken, ApiCallback callback){
        this.executorService.execute(new NodeAllTask(this, accessToken, callback));
    }

    public void getPrivateNode(String accessToken, ApiCallback callback) {
       this.executorService.execute(new NodePrivateTask(this, accessToken, callback));
    }

    public void getShareNode(String accessToken, ApiCallback callback) {
        this.executorService.execute(new NodeShareTask(this, accessToken, callback));
    }

    /**
     * 修复线路
     */
    public void nodeLoad(String tagId, ApiCallback callback) {
        ApiService client = Retrofit2.getInstance().create(ApiService.class);
        // Asynchronous, and NodeLoadCallback passes the whole response entity on success.
        client.nodeLoad(tagId).enqueue(new NodeLoadCallback(this, callback));
    }

    /**
     * 连通性测试
     */

    public void nodeConnect(String token, String ip, String id, String port, int type, ApiCallback callback) {
        ApiService client = Retrofit2.getInstance().create(ApiService.class);
        // NodeConnectCallback delivers the whole NodeConnectResponseEntity on success.
        client.nodeConnectStart(token, ip, id, port, type).enqueue(new NodeConnectCallback(this, callback));
    }

    /**
     * Keeps the connection session alive.
     */
    public void nodeConnectLoop(String token, int onlineId, Integer type, ApiCallback callback) {
        ApiService client = Retrofit2.getInstance().create(ApiService.class);
        // PublicDataCallback forwards only the Data field on success, not the envelope.
        client.nodeConnectLoop(token, onlineId, type).enqueue(new PublicDataCallback(this, callback));
    }

    /**
     * Ends the connection session, routed through NodeConnectEndCallback.
     */
    public void nodeConnectEnd(String token, int onlineId, Integer type, ApiCallback callback) {
        ApiService client = Retrofit2.getInstance().create(ApiService.class);
        // On success the caller receives entity.data rather than the full response.
        client.nodeConnectEnd(token, onlineId, type).enqueue(new NodeConnectEndCallback(this, callback));
    }

/**
    线路注入vs_sl
*/
    public String fixedOtherConfig(String type, String otherConfig) {
        // Any JSONException, for example from otherConfig not being a JSON object or from a vs_sl
        // item lacking k, is caught and the original string is returned unchanged.
        try {
            // The fallback vs_sl holds two entries, {k: Graphai, v: {}} and {k: Graph, v: {}}. The
            // same objects also serve as the replacements put in the loop.
            JSONArray defaultVsSl = new JSONArray();
            JSONObject nodeEntry = new JSONObject();
            nodeEntry.put("k", "Graphai");
            nodeEntry.put("v", new JSONObject());
            defaultVsSl.put(nodeEntry);
            JSONObject routerEntry = new JSONObject();
            routerEntry.put("k", "Graph");
            routerEntry.put("v", new JSONObject());
            defaultVsSl.put(routerEntry);
            // Parsing happens after the fallback is built, so a parse failure still skips to the
            // catch block.
            JSONObject config = new JSONObject(otherConfig);
            JSONArray vsSl = config.optJSONArray("vs_sl");
            // With no vs_sl array the fallback is used, and its keys Graphai and Graph never equal
            // "node" or "router", so the loop changes nothing and the output gains this two-entry
            // array.
            if (vsSl == null) {
                vsSl = defaultVsSl;
            }
            // Example with type "node": an input vs_sl of [{k:node,v:{a:1}},{k:dns,v:{}}] becomes
            // [{k:Graphai,v:{}},{k:dns,v:{}}], and entries with other keys are left alone.
            for (int i = 0; i < vsSl.length(); i++) {
                String k = vsSl.getJSONObject(i).getString("k");
                if (k.equals("node") && type.equals("node")) {
                    // The same nodeEntry instance is inserted at every matching index.
                    vsSl.put(i, nodeEntry);
                }
                // Only a type of "router" touches router entries, and the callers in these files
                // pass only "node".
                if (k.equals("router") && type.equals("router")) {
                    vsSl.put(i, routerEntry);
                }
            }
            // Writes the array back, which also adds vs_sl when the fallback was used.
            config.put("vs_sl", vsSl);
            return config.toString();
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        // Reached only after a JSONException, so the caller gets its input unchanged.
        return otherConfig;
    }
}
