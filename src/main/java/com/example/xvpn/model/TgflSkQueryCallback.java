/*
 * Reports the result of the promoteTgflSkQuery request to an ApiCallback: success for a body with
 * code 1, failure otherwise.
 */
package com.example.xvpn.model;

import com.example.xvpn.entity.TgflSkQueryResponseEntity;
import com.example.xvpn.http.ApiCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TgflSkQueryCallback implements Callback<TgflSkQueryResponseEntity>
{
    /**
     * Receives exactly one onSuccess or onFailed for the call this instance is handed to.
     */
    public final ApiCallback callback;

    public TgflSkQueryCallback(PromoteModel promoteModel, ApiCallback callback)
    {
        this.callback = callback;
    }

    public void onFailure(Call<TgflSkQueryResponseEntity> call, Throwable t)
    {
        callback.onFailed(0, "网络异常");
    }

    public void onResponse(Call<TgflSkQueryResponseEntity> call, Response<TgflSkQueryResponseEntity> response)
    {
        TgflSkQueryResponseEntity entity = response.body();
        // The null check guards against the null body Retrofit gives for non-2xx statuses.
        if ((entity != null) && (entity.code == 1))
        {
            callback.onSuccess(entity);
            return;
        }
        if (entity == null)
        {
            callback.onFailed(0, "网络异常");
            return;
        }
        // Only reached for a parsed body whose code is not 1; a body with code 0 and msg "m" gives
        // onFailed(0, "m"), which matches a missing body by code.
        callback.onFailed(entity.code, entity.msg);
    }
}
