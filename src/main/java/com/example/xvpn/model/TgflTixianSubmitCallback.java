/*
 * Reports the reply to promoteTgflTixianSubmit, parsed as a PublicResponseEntity, to an
 * ApiCallback using the code-1 success rule.
 */
package com.example.xvpn.model;

import com.example.xvpn.entity.PublicResponseEntity;
import com.example.xvpn.http.ApiCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TgflTixianSubmitCallback implements Callback<PublicResponseEntity>
{
    public final ApiCallback callback;

    /**
     * Holds only the ApiCallback; a fresh instance is made for each submit, in line with
     * Retrofit's one callback per call.
     */
    public TgflTixianSubmitCallback(PromoteModel promoteModel, ApiCallback callback)
    {
        this.callback = callback;
    }

    public void onFailure(Call<PublicResponseEntity> call, Throwable t)
    {
        callback.onFailed(0, "网络异常");
    }

    public void onResponse(Call<PublicResponseEntity> call, Response<PublicResponseEntity> response)
    {
        PublicResponseEntity publicResponseEntity = response.body();
        if ((publicResponseEntity != null) && (publicResponseEntity.code == 1))
        {
            callback.onSuccess(publicResponseEntity);
            return;
        }
        if (publicResponseEntity == null)
        {
            callback.onFailed(0, "网络异常");
            return;
        }
        // Example: the server refuses with code 5 and msg "m", giving onFailed(5, "m"); no retry
        // is made.
        callback.onFailed(publicResponseEntity.code, publicResponseEntity.msg);
    }
}
