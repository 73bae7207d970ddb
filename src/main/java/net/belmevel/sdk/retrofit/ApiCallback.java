/*
 * Callback that receives either a result or a failure code with a message.
 */
package net.belmevel.sdk.retrofit;

/**
 * Api回调类
 */

public interface ApiCallback<T> {
    void onSuccess(T res);
    void onFailed(String code, String msg);
}
