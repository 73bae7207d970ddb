/*
 * Issues the user-account requests through the Retrofit2 singleton: login, profile, password
 * change and reset, email and mobile binding, registration and inviter entry. Each is an
 * asynchronous enqueue that returns at once and reports later to the caller's ApiCallback. Three
 * requests map their response inline; the others hand it to a dedicated Callback class of the same
 * shape. On every path, a body code of 1 means success. A missing body or a transport error means
 * failure code 0, and any other code means failure with the server's code and message.
 */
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

public class UserModel extends BaseModel {

    //	用户登录
    public void login(String relogin, String username, String password, ApiCallback callback) {
        // A new ApiService proxy is created on each call from the object returned by
        // Retrofit2.getInstance(); no field of this class holds it between requests.
        ApiService apiService = Retrofit2.getInstance().create(ApiService.class);
        Call<LoginResponseEntity> call = apiService.userLogin(relogin, username, password);
        // enqueue sends the request off the caller's thread and returns at once, so login returns
        // before any result exists. Retrofit then calls exactly one of onFailure or onResponse.
        call.enqueue(new Callback<LoginResponseEntity>() {
            @Override
            public void onFailure(Call<LoginResponseEntity> call, Throwable t) {
                callback.onFailed(0, "网络异常");
            }

            @Override
            public void onResponse(Call<LoginResponseEntity> call, Response<LoginResponseEntity> response) {
                LoginResponseEntity entity = response.body();
                // Worked example: a body with code 1 reaches onSuccess with the whole
                // LoginResponseEntity. A body with code 0 and msg m reaches onFailed(0, m), which
                // shares code 0 with the network-error path, so only the message separates them.
                if (entity != null && entity.code == 1) {
                    callback.onSuccess(entity);
                } else if (entity == null) {
                    // body() is null when the HTTP status is not successful, so such replies are
                    // reported as a network error rather than with a server code.
                    callback.onFailed(0, "网络异常");
                } else {
                    callback.onFailed(entity.code, entity.msg);
                }
            }
        });

    }


    /**
     * Sends the token through userGetVIP and reports a PublicResponseEntity, using the same
     * three-way outcome as login.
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
     * Fetches the account by token. onSuccess receives a LoginResponseEntity, the same type login
     * delivers.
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

    //	修改密码
    public void changePwd(String token, String oldPwd, String pwd, ApiCallback callback) {
        // ChangePwdCallback applies the same code-1 rule as the inline callbacks above. A change
        // to that rule must be repeated in every callback class and in the three inline callbacks,
        // since none of them share code.
        Retrofit2.getInstance().create(ApiService.class).userChangePwd(token, oldPwd, pwd)
                .enqueue(new ChangePwdCallback(this, callback));
    }

    //	绑定邮箱: 发送验证码
    public void bindEmailSend(String token, String email, ApiCallback callback) {
        // Sending the code and submitting the binding are two separate requests. Nothing here
        // carries state from this call to bindEmailSubmit, so the caller must pass the received
        // verification value there itself.
        Retrofit2.getInstance().create(ApiService.class).userBindEmailSend(token, email)
                .enqueue(new BindEmailSendCallback(this, callback));
    }

    //	绑定邮箱: 提交
    public void bindEmailSubmit(String token, String email, String verify, String authCode, String pwd, ApiCallback callback) {
        // All five arguments are Strings, so a swapped order in the call to userBindEmailSubmit
        // would still compile; keep it matched to the ApiService signature.
        Retrofit2.getInstance().create(ApiService.class).userBindEmailSubmit(token, email, verify, authCode, pwd)
                .enqueue(new BindEmailSubmitCallback(this, callback));
    }

    //	绑定手机: 发送验证码
    public void bindMobileSend(String token, String phone, ApiCallback callback) {
        // The first step of mobile binding; the code it triggers is later passed as verify to
        // bindMobileSubmit.
        Retrofit2.getInstance().create(ApiService.class).userBindMobileSend(token, phone)
                .enqueue(new BindMobileSendCallback(this, callback));
    }

    //	绑定手机: 提交
    public void bindMobileSubmit(String token, String phone, String verify, String authCode, String pwd, ApiCallback callback) {
        // Takes the same argument order as bindEmailSubmit, with phone in place of email; the
        // callback handling is identical.
        Retrofit2.getInstance().create(ApiService.class).userBindMobileSubmit(token, phone, verify, authCode, pwd)
                .enqueue(new BindMobileSubmitCallback(this, callback));
    }

    //	邮箱找回密码: 发送验证码
    public void resetPwdByEmailSend(String email, ApiCallback callback) {
        // No token is passed here, unlike the binding requests; the email is the only value sent.
        Retrofit2.getInstance().create(ApiService.class).userResetPwdByEmailSend(email)
                .enqueue(new ResetPwdByEmailSendCallback(this, callback));
    }

    //	邮箱找回密码: 提交
    public void resetPwdByEmailSubmit(String email, String verify, String authCode, String newPwd, ApiCallback callback) {
        // newPwd is sent together with the verification value and authCode. The result only says
        // success or failure; no new session data is returned to the caller.
        Retrofit2.getInstance().create(ApiService.class).userResetPwdByEmailSubmit(email, verify, authCode, newPwd)
                .enqueue(new ResetPwdByEmailSubmitCallback(this, callback));
    }

    //	手机找回密码: 发送验证码
    public void resetPwdByMobileSend(String phone, ApiCallback callback) {
        // The mobile counterpart of resetPwdByEmailSend, also sent without a token.
        Retrofit2.getInstance().create(ApiService.class).userResetPwdByMobileSend(phone)
                .enqueue(new ResetPwdByMobileSendCallback(this, callback));
    }

    //	手机找回密码: 提交
    public void resetPwdByMobileSubmit(String phone, String verify, String authCode, String newPwd, ApiCallback callback) {
        // The mobile counterpart of resetPwdByEmailSubmit, with the same argument order and the
        // same response rule.
        Retrofit2.getInstance().create(ApiService.class).userResetPwdByMobileSubmit(phone, verify, authCode, newPwd)
                .enqueue(new ResetPwdByMobileSubmitCallback(this, callback));
    }

    //	设备注册 (游客登录), answered like a login
    public void regByDevice(String devid, String relogin, String yqm, String authCode, ApiCallback callback) {
        // devid, relogin, yqm and authCode are forwarded unchanged; no value is checked or
        // defaulted before the request.
        Retrofit2.getInstance().create(ApiService.class).userRegByDevice(devid, relogin, yqm, authCode)
                .enqueue(new RegByDeviceCallback(this, callback));
    }

    //	邮箱注册: 发送验证码
    public void regByEmailSend(String email, ApiCallback callback) {
        Retrofit2.getInstance().create(ApiService.class).userRegByEmailSend(email)
                .enqueue(new RegByEmailSendCallback(this, callback));
    }

    //	邮箱注册: 提交
    public void regByEmailSubmit(String email, String verify, String authCode, String pwd, String yqm, String devid, String devAuthCode, ApiCallback callback) {
        // Registration submit carries the device id and a separate devAuthCode alongside the
        // email's authCode. All seven are Strings, so the order must match userRegByEmailSubmit
        // exactly.
        Retrofit2.getInstance().create(ApiService.class).userRegByEmailSubmit(email, verify, authCode, pwd, yqm, devid, devAuthCode)
                .enqueue(new RegByEmailSubmitCallback(this, callback));
    }

    //	手机注册: 发送验证码
    public void regByMobileSend(String phone, ApiCallback callback) {
        Retrofit2.getInstance().create(ApiService.class).userRegByMobileSend(phone)
                .enqueue(new RegByMobileSendCallback(this, callback));
    }

    //	手机注册: 提交
    public void regByMobileSubmit(String phone, String verify, String authCode, String pwd, String yqm, String devid, String devAuthCode, ApiCallback callback) {
        // The same seven-argument order as regByEmailSubmit, with phone in place of email; a swap
        // would compile without error.
        Retrofit2.getInstance().create(ApiService.class).userRegByMobileSubmit(phone, verify, authCode, pwd, yqm, devid, devAuthCode)
                .enqueue(new RegByMobileSubmitCallback(this, callback));
    }

    //	填写邀请人
    public void invitationRewardSubmit(String token, String tgid, ApiCallback callback) {
        // tgid is forwarded without checks under the user's token, and the outcome follows the
        // same code-1 rule.
        Retrofit2.getInstance().create(ApiService.class).userInvitationRewardSubmit(token, tgid)
                .enqueue(new InvitationRewardCallback(this, callback));
    }

}
