/*
 * Turns the Retrofit result of a TgflBaobiaoResponseEntity request into one ApiCallback call, and
 * is what promoteTgflBaobiao enqueues.
 */
package com.example.xvpn.model;

import com.example.xvpn.entity.TgflBaobiaoResponseEntity;
import com.example.xvpn.http.ApiCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TgflBaobiaoCallback implements Callback<TgflBaobiaoResponseEntity>
{
    public final ApiCallback callback;

    public TgflBaobiaoCallback(PromoteModel promoteModel, ApiCallback callback)
    {
        this.callback = callback;
    }

    public void onFailure(Call<TgflBaobiaoResponseEntity> call, Throwable t)
    {
        callback.onFailed(0, "网络异常");
    }

    public void onResponse(Call<TgflBaobiaoResponseEntity> call, Response<TgflBaobiaoResponseEntity> response)
    {
        TgflBaobiaoResponseEntity responseEntity = response.body();
        // Success needs both a body and code 1; the early returns make the three outcomes
        // exclusive, so the last line only runs for a non-null body whose code is not 1.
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
        callback.onFailed(responseEntity.code, responseEntity.msg);
    }
}
