package com.example.xvpn.model;

import com.example.app.BaseModel;
import com.example.xvpn.entity.LoginResponseEntity;
import com.example.xvpn.entity.PublicResponseEntity;
import com.example.xvpn.http.ApiCallback;
import com.example.xvpn.http.ApiService;
import com.example.xvpn.http.Retrofit2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each request builds a fresh service from the shared Retrofit instance and answers asynchronously
 * through the given callback.
 */
public class UserModel extends BaseModel {

    //	用户登录
    public void login(String relogin, String username, String password, ApiCallback callback) {
        ApiService apiService = Retrofit2.getInstance().create(ApiService.class);
        Call<LoginResponseEntity> call = apiService.userLogin(relogin, username, password);
        call.enqueue(new Callback<LoginResponseEntity>() {
            @Override
            public void onFailure(Call<LoginResponseEntity> call, Throwable t) {
                // Any transport failure reports code 0 with a fixed message, so callers cannot
                // tell it apart from an empty body.
                callback.onFailed(0, "网络异常");
            }

            @Override
            public void onResponse(Call<LoginResponseEntity> call, Response<LoginResponseEntity> response) {
                LoginResponseEntity entity = response.body();
                // Only code 1 counts as success; any other code from the server is passed on with
                // its message.
                if (entity != null && entity.code == 1) {
                    callback.onSuccess(entity);
                } else if (entity == null) {
                    // An empty or unparsable body is reported the same way as a network failure,
                    // with code 0.
                    callback.onFailed(0, "网络异常");
                } else {
                    callback.onFailed(entity.code, entity.msg);
                }
            }
        });

    }


    /**
     * Despite its name, this calls the VIP endpoint with the token and reports through the shared
     * response shape.
     */
    public void signIn(String token, ApiCallback callback) {
        ApiService apiService = Retrofit2.getInstance().create(ApiService.class);
        Call<PublicResponseEntity> call = apiService.userGetVIP(token);
        call.enqueue(new Callback<PublicResponseEntity>() {
            @Override
            public void onFailure(Call<PublicResponseEntity> call, Throwable t) {
                callback.onFailed(0, "网络异常");
            }

            @Override
            public void onResponse(Call<PublicResponseEntity> call, Response<PublicResponseEntity> response) {
                PublicResponseEntity entity = response.body();
                if (entity != null && entity.code == 1) {
                    callback.onSuccess(entity);
                } else if (entity == null) {
                    callback.onFailed(0, "网络异常");
                } else {
                    callback.onFailed(entity.code, entity.msg);
                }
            }
        });

    }

    /**
     * Reuses the login response type, so a caller can treat the profile result like a login
     * result.
     */
    public void userInfo(String token, ApiCallback callback) {
        ApiService apiService = Retrofit2.getInstance().create(ApiService.class);
        Call<LoginResponseEntity> call = apiService.userMyInfo(token);
        call.enqueue(new Callback<LoginResponseEntity>() {
            @Override
            public void onFailure(Call<LoginResponseEntity> call, Throwable t) {
                callback.onFailed(0, "网络异常");
            }

            @Override
            public void onResponse(Call<LoginResponseEntity> call, Response<LoginResponseEntity> response) {
                LoginResponseEntity entity = response.body();
                if (entity != null && entity.code == 1) {
                    callback.onSuccess(entity);
                } else if (entity == null) {
                    callback.onFailed(0, "网络异常");
                } else {
                    callback.onFailed(entity.code, entity.msg);
                }
            }
        });

    }


}
