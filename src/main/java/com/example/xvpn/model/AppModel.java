/*
 * Each method builds an ApiService proxy from Retrofit2.getInstance() and enqueues the call
 * asynchronously. The caller learns the outcome only through the given ApiCallback, via an adapter
 * that treats a Code of 1 as success.
 */
package com.example.xvpn.model;

import com.example.app.BaseModel;
import com.example.xvpn.http.ApiCallback;
import com.example.xvpn.http.ApiService;
import com.example.xvpn.http.Retrofit2;

import okhttp3.RequestBody;

/**
 * Install statistics and crash log upload.
 */
public class AppModel  extends BaseModel {

    /** 安装统计 */
    public void setupstj(String devid, String sysid, String sysxh, String sysver, String setupsign, ApiCallback callback) {
        // enqueue returns immediately. AppModelCallback later hands the whole PublicResponseEntity
        // to onSuccess.
        Retrofit2.getInstance().create(ApiService.class).setupstj(devid, sysid, sysxh, sysver, setupsign)
                .enqueue(new AppModelCallback(this, callback));
    }

    /** 上传崩溃日志 (text/plain body) */
    public void crashUpload(RequestBody body, ApiCallback callback) {
        // CrashUploadCallback applies the same success and failure rules as the install call.
        Retrofit2.getInstance().create(ApiService.class).crashUpload(body)
                .enqueue(new CrashUploadCallback(this, callback));
    }
}
