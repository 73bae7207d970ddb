package com.example.xvpn.model;

import com.example.xvpn.entity.TgflTixianResponseEntity;
import com.example.xvpn.http.ApiCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Maps the response for this request onto ApiCallback. Success is only code 1, a missing body is
 * reported as code 0, and other codes pass through with the server message.
 */
public class TgflTixianCallback implements Callback<TgflTixianResponseEntity>
{
    public final ApiCallback callback;

    public TgflTixianCallback(PromoteModel paramPromoteModel, ApiCallback callback)
    {
        this.callback = callback;
    }

    public void onFailure(Call<TgflTixianResponseEntity> paramCall, Throwable paramThrowable)
    {
        callback.onFailed(0, "网络异常");
    }

    public void onResponse(Call<TgflTixianResponseEntity> paramCall, Response<TgflTixianResponseEntity> paramResponse)
    {
        TgflTixianResponseEntity TgflTixianResponseEntity = paramResponse.body();
        // The local variable shadows the type name, so `.code` and `.msg` here read the instance
        // fields.
        if ((TgflTixianResponseEntity != null) && (TgflTixianResponseEntity.code == 1))
        {
            callback.onSuccess(TgflTixianResponseEntity);
            return;
        }
        if (TgflTixianResponseEntity == null)
        {
            callback.onFailed(0, "网络异常");
            return;
        }
        callback.onFailed(TgflTixianResponseEntity.code, TgflTixianResponseEntity.msg);
    }
}
