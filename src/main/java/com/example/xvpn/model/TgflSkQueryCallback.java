package com.example.xvpn.model;

import com.example.xvpn.entity.TgflSkQueryResponseEntity;
import com.example.xvpn.http.ApiCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Maps the query response onto ApiCallback. Code 1 succeeds, a null body or transport failure
 * reports code 0, and any other server code is passed on unchanged with msg.
 */
public class TgflSkQueryCallback implements Callback<TgflSkQueryResponseEntity>
{
    public final ApiCallback callback;

    public TgflSkQueryCallback(PromoteModel paramPromoteModel, ApiCallback callback)
    {
        this.callback = callback;
    }

    public void onFailure(Call<TgflSkQueryResponseEntity> paramCall, Throwable paramThrowable)
    {
        callback.onFailed(0, "网络异常");
    }

    public void onResponse(Call<TgflSkQueryResponseEntity> paramCall, Response<TgflSkQueryResponseEntity> paramResponse)
    {
        TgflSkQueryResponseEntity TgflSkQueryResponseEntity = paramResponse.body();
        // The local shares the type's name. The null check guards against the null body Retrofit
        // gives for non-2xx statuses.
        if ((TgflSkQueryResponseEntity != null) && (TgflSkQueryResponseEntity.code == 1))
        {
            callback.onSuccess(TgflSkQueryResponseEntity);
            return;
        }
        if (TgflSkQueryResponseEntity == null)
        {
            callback.onFailed(0, "网络异常");
            return;
        }
        callback.onFailed(TgflSkQueryResponseEntity.code, TgflSkQueryResponseEntity.msg);
    }
}
