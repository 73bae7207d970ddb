package com.example.xvpn.http;

/**
 * Result sink that every model callback and node task in these files reports to.
 */
public interface ApiCallback{
    /**
     * 请求成功的回调
     */
    void onSuccess(Object data);

    /**
     * 请求失败的回调
     */
    void onFailed(int code, String msg);

}
