/*
 * Declares the Retrofit endpoint table for the app's backend. Every method posts to the same
 * client.php path, resolved against the Retrofit instance's base URL, and the t query value
 * selects the server operation while the other query values stay fixed. Nothing is sent until the
 * caller executes or enqueues the returned Call, and Retrofit converts the reply into the Call's
 * type parameter. Most methods send form-encoded fields. Account-bound methods carry an
 * accessToken field, while login, registration and password reset identify the user by username,
 * email, phone or device id. Verification flows pair a send call with a submit call that repeats
 * the same email or phone alongside the verify code.
 */
package com.example.xvpn.http

import com.example.xvpn.entity.ConfigResponseEntity
import com.example.xvpn.entity.ExchangeVipResponseEntity
import com.example.xvpn.entity.LineLoadResponseEntity
import com.example.xvpn.entity.LineResponseEntity
import com.example.xvpn.entity.LoginResponseEntity
import com.example.xvpn.entity.MessageDetailResponeEntity
import com.example.xvpn.entity.MessageResponseEntity
import com.example.xvpn.entity.NodeConnectResponseEntity
import com.example.xvpn.entity.OrderDetailResponseEntity
import com.example.xvpn.entity.OrderResponseEntity
import com.example.xvpn.entity.PayTypeResponseEntity
import com.example.xvpn.entity.PublicResponseEntity
import com.example.xvpn.entity.TgflBaobiaoResponseEntity
import com.example.xvpn.entity.TgflIndexResponseEntity
import com.example.xvpn.entity.TgflSkQueryResponseEntity
import com.example.xvpn.entity.TgflTixianResponseEntity
import com.example.xvpn.entity.UserMytgsResponseEntity
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Applied to the whole interface so that any generic parameter types compile without wildcards,
 * because Retrofit reads the exact declared types through reflection.
 */
@JvmSuppressWildcards
interface ApiService {

    /**
     * Login and device registration both return LoginResponseEntity, so one parsing path can
     * handle either result.
     */
    @FormUrlEncoded
    @POST("client.php?p=apido&c=1&t=user_login&lang=")
    fun userLogin(@Field("relogin") relogin:String,
                  @Field("username") username:String,
                  @Field("password") password:String
                 ):Call<LoginResponseEntity>

    /**
     * Reuses LoginResponseEntity for the profile fetch, so the profile reply is read with the same
     * type as a login reply.
     */
    @FormUrlEncoded
    @POST("client.php?p=apido&c=1&t=user_getMyInfo&lang=")
    fun userMyInfo(@Field("accessToken") accessToken:String):Call<LoginResponseEntity>

    @FormUrlEncoded
    @POST("client.php?p=apido&c=1&t=user_changpwd&lang=")
    fun userChangePwd(@Field("accessToken") accessToken:String,
                      @Field("oldpwd") oldpwd:String,
                      @Field("pwd") pwd:String):Call<PublicResponseEntity>


    /**
     * First half of email binding; the matching submit call must send the same email string
     * together with the code that was delivered.
     */
    @FormUrlEncoded
    @POST("client.php?p=apido&c=1&t=user_bd_email_send&lang=")
    fun userBindEmailSend(@Field("accessToken") accessToken:String,
                      @Field("email") email:String):Call<PublicResponseEntity>

    /**
     * Besides the verify code, the submit call also sends authcode and pwd, so the caller needs
     * all three before the email can be bound.
     */
    @FormUrlEncoded
    @POST("client.php?p=apido&c=1&t=user_bd_email_submit&lang=")
    fun userBindEmailSubmit(@Field("accessToken") accessToken:String,
                          @Field("email") email:String,
                          @Field("verify") verify:String,
                          @Field("authcode") authcode:String,
                          @Field("pwd") pwd:String):Call<PublicResponseEntity>

    /**
     * Mobile binding mirrors email binding: send the phone here, then submit the same phone with
     * verify, authcode and pwd.
     */
    @FormUrlEncoded
    @POST("client.php?p=apido&c=1&t=user_bd_mobile_send&lang=")
    fun userBindMobileSend(@Field("accessToken") accessToken:String,
                          @Field("phone") phone:String):Call<PublicResponseEntity>

    @FormUrlEncoded
    @POST("client.php?p=apido&c=1&t=user_bd_mobile_submit&lang=")
    fun userBindMobileSubmit(@Field("accessToken") accessToken:String,
                            @Field("phone") phone:String,
                            @Field("verify") verify:String,
                            @Field("authcode") authcode:String,
                            @Field("pwd") pwd:String):Call<PublicResponseEntity>


    /**
     * Password reset takes no accessToken, because a user who has forgotten the password has no
     * session to identify them.
     */
    @FormUrlEncoded
    @POST("client.php?p=apido&c=1&t=user_resetpwd_email_send&lang=")
    fun userResetPwdByEmailSend(@Field("email") email:String):Call<PublicResponseEntity>

    /**
     * The server matches each t value verbatim, so editing the path text here switches the request
     * to a different operation.
     */
    @FormUrlEncoded
    @POST("client.php?p=apido&c=1&t=user_resetpwd_email_sumbit&lang=")
    fun userResetPwdByEmailSubmit(@Field("email") email:String,
                                  @Field("verify") verify:String,
                                  @Field("authcode") authcode:String,
                                  @Field("newpwd") newpwd:String):Call<PublicResponseEntity>

    @FormUrlEncoded
    @POST("client.php?p=apido&c=1&t=user_resetpwd_mobile_send&lang=")
    fun userResetPwdByMobileSend(@Field("phone") phone:String):Call<PublicResponseEntity>

    @FormUrlEncoded
    @POST("client.php?p=apido&c=1&t=user_resetpwd_mobile_sumbit&lang=")
    fun userResetPwdByMobileSubmit(@Field("phone") phone:String,
                                  @Field("verify") verify:String,
                                  @Field("authcode") authcode:String,
                                  @Field("newpwd") newpwd:String):Call<PublicResponseEntity>


    /**
     * Registers with only a device id, an invite code field yqm and an authcode; it returns the
     * same type as userLogin.
     */
    @FormUrlEncoded
    @POST("client.php?p=apido&c=1&t=user_reg_auto&lang=")
    fun userRegByDevice(@Field("devid") devid:String,
                        @Field("relogin") relogin:String,
                        @Field("yqm") yqm:String,
                        @Field("authcode") authcode:String):Call<LoginResponseEntity>

    @FormUrlEncoded
    @POST("client.php?p=apido&c=1&t=user_reg_email_send&lang=")
    fun userRegByEmailSend(@Field("email") email:String):Call<PublicResponseEntity>
    /**
     * Email registration also sends devid and devauthcode, which links the device to the new
     * account. It replies with PublicResponseEntity, not a login result.
     */
    @FormUrlEncoded
    @POST("client.php?p=apido&c=1&t=user_reg_email_submit&lang=")
    fun userRegByEmailSubmit(@Field("email") email:String,
        @Field("verify") verify:String,
        @Field("authcode") authcode:String,
        @Field("pwd") pwd:String,
        @Field("yqm") yqm:String,
        @Field("devid") devid:String,
                             @Field("devauthcode") devauthcode:String):Call<PublicResponseEntity>

    /**
     * Send step for phone registration; userRegByMobileSubmit must repeat the same phone.
     */
    @FormUrlEncoded
    @POST("client.php?p=apido&c=1&t=user_reg_mobile_send&lang=")
    fun userRegByMobileSend(@Field("phone") phone:String):Call<PublicResponseEntity>


    @FormUrlEncoded
    @POST("client.php?p=apido&c=1&t=user_reg_mobile_submit&lang=")
    fun userRegByMobileSubmit(@Field("phone") phone:String,
                                  @Field("verify") verify:String,
                                  @Field("authcode") authcode:String,
                                  @Field("pwd") pwd:String,
                                  @Field("yqm") yqm:String,
                                  @Field("devid") devid:String,
                              @Field("devauthcode") devauthcode:String):Call<PublicResponseEntity>


    @POST("client.php?p=apido&c=1&t=buy_list&lang=")
    fun buyList():Call<ResponseBody>

    /**
     * Orders are placed by username rather than by accessToken.
     */
    @FormUrlEncoded
    @POST("client.php?p=apido&c=1&t=buy_sumbit&lang=")
    fun buySubmit(@Field("username") username:String,
                  @Field("bao") bao:String):Call<OrderResponseEntity>

    /**
     * status is nullable; when it is null, Retrofit leaves the status field out of the form
     * entirely.
     */
    @FormUrlEncoded
    @POST("client.php?p=apido&c=1&t=buy_order_list&lang=")
    fun buyOrderList(@Field("accessToken") accessToken:String,
                     @Field("status") status:Int?):Call<OrderDetailResponseEntity>

    /**
     * Queries one order by the orderid string.
     */
    @FormUrlEncoded
    @POST("client.php?p=apido&c=1&t=buy_order_status&lang=")
    fun buyOrderStatus(@Field("accessToken") accessToken:String,
                     @Field("orderid") orderid:String):Call<PublicResponseEntity>

    /**
     * Int fields are written as decimal text in the form, so day = 30 is sent as day=30.
     */
    @FormUrlEncoded
    @POST("client.php?p=apido&c=1&t=buy_sumbit_alone&lang=")
    fun buySubmitAlone(@Field("username") username:String,
                  @Field("proid") proid:String,
                       @Field("day") day:Int,
                       @Field("paytype") paytype:Int,
                       @Field("aloneid") aloneid:String,
                       @Field("buynum") buynum:Int):Call<OrderResponseEntity>

    /**
     * Fetches the payment types for the account; the paytype Int given to buySubmitAlone is a
     * separate field.
     */
    @FormUrlEncoded
    @POST("client.php?p=apido&c=1&t=buy_paytypes&lang=")
    fun buyPayTypeList(@Field("accessToken") accessToken:String):Call<PayTypeResponseEntity>


    /**
     * sumbit is sent as an Int field under that exact name.
     */
    @FormUrlEncoded
    @POST("client.php?p=apido&c=1&t=user_exchangevip&lang=")
    fun exchangeVip(@Field("accessToken") accessToken:String,
                    @Field("cardnumber") cardnumber:String,
                    @Field("sumbit") sumbit:Int):Call<ExchangeVipResponseEntity>


    /**
     * Node load is queried by tagid alone, with no accessToken.
     */
    @FormUrlEncoded
    @POST("client.php?p=apido&c=1&t=node_fuzai&lang=")
    fun nodeLoad(@Field("tagid") tagid:String):Call<LineLoadResponseEntity>

    /**
     * The shared and private node lists are both parsed as LineResponseEntity; only the t value
     * differs between them.
     */
    @FormUrlEncoded
    @POST("client.php?p=apido&c=1&t=node_list&lang=")
    fun nodeListShare(@Field("accessToken") accessToken:String):Call<LineResponseEntity>

    @FormUrlEncoded
    @POST("client.php?p=apido&c=1&t=nodeAlone_list&lang=")
    fun nodeListPrivate(@Field("accessToken") accessToken:String):Call<LineResponseEntity>

    /**
     * The onlineid used by nodeConnectLoop and nodeConnectEnd is an Int, so the caller has to take
     * it from this response and reuse it. nodetype should stay the same across the start, loop and
     * end calls for one connection. The screen calls start and end directly with the line and user it
     * holds, which may be null; Retrofit leaves a null field out of the form.
     */
    @FormUrlEncoded
    @POST("client.php?p=apido&c=1&t=ss_fastok&lang=")
    fun nodeConnectStart(@Field("accessToken") accessToken:String?,
                         @Field("jdip") jdip:String?,
                         @Field("jdid") jdid:String,
                         @Field("jdport") jdport:String,
                         @Field("nodetype") nodetype:Int?):Call<NodeConnectResponseEntity>

    /**
     * Unlike start and end, the loop call requires non-null values for accessToken, onlineid and
     * nodetype.
     */
    @FormUrlEncoded
    @POST("client.php?p=apido&c=1&t=ss_fastonline&lang=")
    fun nodeConnectLoop(@Field("accessToken") accessToken:String,
                         @Field("onlineid") onlineid:Int,
                         @Field("nodetype") nodetype:Int):Call<PublicResponseEntity>

    /**
     * A null accessToken drops that field from the form, while onlineid and nodetype are always
     * sent.
     */
    @FormUrlEncoded
    @POST("client.php?p=apido&c=1&t=ss_overfast&lang=")
    fun nodeConnectEnd(@Field("accessToken") accessToken:String?,
                         @Field("onlineid") onlineid:Int,
                         @Field("nodetype") nodetype:Int):Call<PublicResponseEntity>



    /**
     * Sends device and system identifiers plus setupsign without any accessToken, so it works
     * before an account exists.
     */
    @FormUrlEncoded
    @POST("client.php?p=apido&c=1&t=setupstj&lang=")
    fun setupstj(@Field("devid") devid:String,
                 @Field("sysid") sysid:String,
                 @Field("sysxh") sysxh:String,
                 @Field("sysver") sysver:String,
                 @Field("setupsign") setupsign:String):Call<PublicResponseEntity>

    /**
     * Takes only the accessToken and returns the generic PublicResponseEntity.
     */
    @FormUrlEncoded
    @POST("client.php?p=apido&c=1&t=user_getvip&lang=")
    fun userGetVIP(@Field("accessToken") accessToken:String):Call<PublicResponseEntity>

    @POST("client.php?p=apido&c=1&t=other_log&lang=")
    fun crashUpload(@Body file:RequestBody):Call<PublicResponseEntity>


    /**
     * Feedback is tied to the account through the accessToken and sends content as one form field.
     */
    @FormUrlEncoded
    @POST("client.php?p=apido&c=1&t=other_fankui&lang=")
    fun feedback(@Field("accessToken") accessToken:String,
                 @Field("content") content:String):Call<PublicResponseEntity>

    /**
     * Sends only the ver string and receives ConfigResponseEntity.
     */
    @FormUrlEncoded
    @POST("client.php?p=apido&c=1&t=other_config&lang=")
    fun detect(@Field("ver") ver:String):Call<ConfigResponseEntity>


    /**
     * type is passed as a string, so the caller must supply the exact value the server expects.
     */
    @FormUrlEncoded
    @POST("client.php?p=apido&c=1&t=msg_list&lang=")
    fun msgList(@Field("accessToken") accessToken:String,
                @Field("type") type:String):Call<MessageResponseEntity>


    /**
     * Opens one message by its id string, taken from the entries returned by msgList.
     */
    @FormUrlEncoded
    @POST("client.php?p=apido&c=1&t=msg_show&lang=")
    fun msgDetail(@Field("accessToken") accessToken:String,
                @Field("id") id:String):Call<MessageDetailResponeEntity>


    /**
     * Submits a tgid for the signed-in account identified by accessToken.
     */
    @FormUrlEncoded
    @POST("client.php?p=apido&c=1&t=user_tg_sumbit&lang=")
    fun userInvitationRewardSubmit(@Field("accessToken") accessToken:String,
                  @Field("tgid") tgid:String):Call<PublicResponseEntity>

    /**
     * Like the other promote reads, this takes only the accessToken.
     */
    @FormUrlEncoded
    @POST("client.php?p=apido&c=1&t=user_mytgs&lang=")
    fun promoteUserMytgs(@Field("accessToken") accessToken:String):Call<UserMytgsResponseEntity>


    /**
     * Report fetch for the account, parsed as TgflBaobiaoResponseEntity.
     */
    @FormUrlEncoded
    @POST("client.php?p=apido&c=1&t=tgfl_baobiao&lang=")
    fun promoteTgflBaobiao(@Field("accessToken") accessToken:String):Call<TgflBaobiaoResponseEntity>


    /**
     * Reads the stored payout details that promoteTgflSkSubmit writes.
     */
    @FormUrlEncoded
    @POST("client.php?p=apido&c=1&t=tgfl_sk_query&lang=")
    fun promoteTgflSkQuery(@Field("accessToken") accessToken:String):Call<TgflSkQueryResponseEntity>

    /**
     * Changing payout details also sends oldpwd, so the caller must collect the account password
     * along with paycard, payname and paytype.
     */
    @FormUrlEncoded
    @POST("client.php?p=apido&c=1&t=tgfl_sk_submit&lang=")
    fun promoteTgflSkSubmit(@Field("accessToken") accessToken:String,
                            @Field("oldpwd") oldpwd:String,
                            @Field("paycard") paycard:String,
                            @Field("payname") payname:String,
                            @Field("paytype") paytype:String
                            ):Call<PublicResponseEntity>

    /**
     * Reads the withdrawal state before promoteTgflTixianSubmit is called.
     */
    @FormUrlEncoded
    @POST("client.php?p=apido&c=1&t=tgfl_tixian&lang=")
    fun promoteTgflTixian(@Field("accessToken") accessToken:String):Call<TgflTixianResponseEntity>


    /**
     * The submit call carries only the accessToken, so it sends no amount or target from the
     * client.
     */
    @FormUrlEncoded
    @POST("client.php?p=apido&c=1&t=tgfl_tixian_submit&lang=")
    fun promoteTgflTixianSubmit(@Field("accessToken") accessToken:String):Call<PublicResponseEntity>


    /**
     * Entry read for the promote section, parsed as TgflIndexResponseEntity.
     */
    @FormUrlEncoded
    @POST("client.php?p=apido&c=1&t=tgfl_index&lang=")
    fun promoteTgflIndex(@Field("accessToken") accessToken:String):Call<TgflIndexResponseEntity>
}
