/*
 * Reports the result of the promoteTgflTixian request to an ApiCallback, with success only when a
 * body arrives carrying code 1.
 */
package com.example.xvpn.model;

import com.example.xvpn.entity.TgflTixianResponseEntity;
import com.example.xvpn.http.ApiCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TgflTixianCallback implements Callback<TgflTixianResponseEntity>
{
    public final ApiCallback callback;

    public TgflTixianCallback(PromoteModel promoteModel, ApiCallback callback)
    {
        this.callback = callback;
    }

    public void onFailure(Call<TgflTixianResponseEntity> call, Throwable t)
    {
        // Any throwable from the call, including a cancellation, ends here and yields code 0.
        callback.onFailed(0, "网络异常");
    }

    public void onResponse(Call<TgflTixianResponseEntity> call, Response<TgflTixianResponseEntity> response)
    {
        TgflTixianResponseEntity entity = response.body();
        if ((entity != null) && (entity.code == 1))
        {
            callback.onSuccess(entity);
            return;
        }
        if (entity == null)
        {
            // A non-2xx status leaves the body null, so for instance an HTTP 404 is reported with
            // code 0 rather than with a server code.
            callback.onFailed(0, "网络异常");
            return;
        }
        callback.onFailed(entity.code, entity.msg);
    }
}
