/*
 * Handles TgflBaobiaoResponseEntity results with the same rule as TgflBaobiaoCallback, reporting
 * to one ApiCallback per enqueued call.
 */
package com.example.xvpn.model;

import com.example.xvpn.entity.TgflBaobiaoResponseEntity;
import com.example.xvpn.http.ApiCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TgflBaobiaoCallback2 implements Callback<TgflBaobiaoResponseEntity>
{
    public final ApiCallback callback;

    public TgflBaobiaoCallback2(PromoteModel promoteModel, ApiCallback callback)
    {
        this.callback = callback;
    }

    public void onFailure(Call<TgflBaobiaoResponseEntity> call, Throwable t)
    {
        // Transport errors such as a timeout or an unreachable host arrive here rather than in
        // onResponse, and are reported with code 0.
        callback.onFailed(0, "网络异常");
    }

    public void onResponse(Call<TgflBaobiaoResponseEntity> call, Response<TgflBaobiaoResponseEntity> response)
    {
        TgflBaobiaoResponseEntity responseEntity = response.body();
        if ((responseEntity != null) && (responseEntity.code == 1))
        {
            callback.onSuccess(responseEntity);
            return;
        }
        if (responseEntity == null)
        {
            callback.onFailed(0, "网络异常");
            return;
        }
        // Example: a body with code 3 and msg "m" becomes onFailed(3, "m").
        callback.onFailed(responseEntity.code, responseEntity.msg);
    }
}
