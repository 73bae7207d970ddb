/*
 * Runs the app's launch steps and hands each result to the UI through MutableLiveData. detect()
 * starts a thread that looks up a domain, fetches the config and posts it. login, guestLogin,
 * fetchList and setupstj pass requests to model objects together with callbacks. Every result is
 * delivered with postValue, so it can come from any thread, and failed steps post null instead of
 * throwing. DetectCallable keeps its state between runs in XfStore and in the MMKV instance
 * "xvpn": the encrypted lookup JSON, the data-url string and an expiry time in seconds.
 */
package com.example.xvpn.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.app.AppUtil
import com.example.app.BaseViewModel
import com.example.app.XfStore
import com.example.xvpn.entity.ConfigResponseEntity
import com.example.xvpn.entity.LoginResponseEntity
import com.example.xvpn.entity.NodeEntity
import com.example.xvpn.http.ApiCallback
import com.example.xvpn.http.ApiService
import com.example.xvpn.http.Retrofit2
import com.example.xvpn.model.AppModel
import com.example.xvpn.model.ConfigModel
import com.example.xvpn.model.NodeModel
import com.example.xvpn.model.UserModel
import com.tencent.mmkv.MMKV
import java.io.IOException
import kotlin.concurrent.thread
import mobilebao.MobileExt
import mobilebao.Mobilebao
import org.json.JSONObject
import retrofit2.Response

/**
 * @why: 加载
 */
class LauncherViewModel : BaseViewModel() {

    /**
     * DetectCallable uses this to rebuild the "other" part of a fetched config before posting it.
     */
    var launcherModel = ConfigModel()

    var nodeModel = NodeModel()

    var userModel = UserModel()

    var appModel = AppModel()


    /**
     * DetectCallable posts null here when the lookup returns nothing, returns type -1 or has an
     * empty indexurl; a successful lookup does not post here.
     */
    var domainLiveData: MutableLiveData<String> = MutableLiveData<String>()
    /**
     * Gets the fetched config, or null when the lookup fails, the HTTP call fails or the response
     * is not successful.
     */
    var configLiveData: MutableLiveData<ConfigResponseEntity> = MutableLiveData<ConfigResponseEntity>()


    /**
     * Both login and guestLogin post here, so an observer cannot tell which call produced a
     * result.
     */
    var loginLiveData: MutableLiveData<LoginResponseEntity> = MutableLiveData<LoginResponseEntity>()

    var lineLiveData: MutableLiveData<NodeEntity> = MutableLiveData<NodeEntity>()

    /**
     * Domain lookup and config fetch. DetectCallable blocks, so it runs on a thread of its own.
     */
    fun detect() {
        // Each call starts a new thread, so two calls run side by side and both post their
        // results.
        thread { DetectCallable(this).invoke() }
    }

    /**
     * Auto-login with the stored account.
     */
    fun login(username: String, password: String) {
        userModel.login("0", username, password, LoginCallback(this))
    }

    /**
     * 游客登录: logs in the account of this device, creating it on first use.
     */
    fun guestLogin() {
        // guestLogin and setupstj both send the deviceId stored in XfStore.
        userModel.regByDevice(XfStore.getString("deviceId"), "0", "", "", LoginCallback(this))
    }

    /**
     * Fetches private and public lines after a login.
     */
    fun fetchList(token: String?) {
        nodeModel.getAllNode(token, NodeListCallback(this))
    }

    /**
     * 安装统计 for this device; the result is ignored.
     */
    fun setupstj(sysid: String?, sysxh: String?, sysver: String?, setupsign: String?) {
        appModel.setupstj(XfStore.getString("deviceId"), sysid, sysxh, sysver, setupsign, SetStjCallback())
    }


    /**
     * Keeps a reference to the view model so it can post results. invoke() blocks on the lookup
     * and on a synchronous HTTP call, so it has to run off the main thread.
     */
    class DetectCallable(private val viewModel: LauncherViewModel) : () -> Unit {
        override fun invoke() {

            // On the first run nothing is stored yet, so an empty or null value is passed to the
            // lookup without being decrypted.
            var domainS: String? = XfStore.getString("domain_s_1__")
            //本地保存的是加密内容，先解密
            if (!domainS.isNullOrEmpty()) {
                domainS = AppUtil.decrypt(domainS)
            }

            val domainKey: String? = XfStore.getString("domain_s1_1__")
            // When no data-url string is stored, the built-in value is used. A successful config
            // run can later replace it through domain_s1_1__.
            var dataUrls: String = if (domainKey.isNullOrEmpty()) "e10676b6a425f3d3a0bfc9f9bd14dc9ea0985578f36b8c69a768433b5d3d4a570668c35a31b9c27aea355edbdea54928bdc6970119073c02f2437a84d3c740edc94ec4420e2f185c7338012fea43140ce2a2457aa3020d021b1e12bb30c27700035c50435cbad47b761f0d4f93ea0d0839f36f96017cd18f02e491f11c73af8a6eb06099ecf35c1028d5f7f222d5780c19d7b9d6a3798e433809d83180397876abbdbfcff716f1132bcc1465e38bb8678eec2669b1affe942bf2f92253754c11584196b1e33e611619a4aa3078db0bbbb641f5f9fc7d770d2d300ba61855fa81efd5bac43b723fecbc06e1124eef5c592b30f06d7a6010589b0211918566858c9e7d8c57b6c07bfeee2512e046410daff266f4d3c969c19ca7c883ef4b78517fec0a8b1ad4255edc2a4cd3015d295c76e2f1b82ffccbdd0a83453bacef4557e732cd2761668d84d5408720229c60978e29eeb13da2b55f749ff635448ad145ad301ea41e780a106bd968317eecf2c718437e57d48446ed72d3a5b4906f1931ee3272c38d6e4ed83ac88d5f3f84fa41ce3f725b6f64e83af7844e259ee4d1e0dbca52f929c4fc207d0937081b4490a897f640f0b40e9eaaa582c90a4ce6a527ff" else domainKey
            val mmkv = MMKV.mmkvWithID("xvpn")
            // This is 0 until a config has been fetched and its zztime stored.
            val domainLS: Long = mmkv.decodeLong("domain_l_1__", 0)
            // If there is no stored expiry, the limit is now plus two days. For example, at now =
            // 1,000,000 s, domainTS is 1,172,800.
            val domainTS: Long = if (domainLS == 0L) {
                //172800 秒 = 2 天
                System.currentTimeMillis() / 1000 + 172800
            } else {
                domainLS
            }
            // An empty or null result is handled below as a failed lookup.
            val json = Mobilebao.getMyUrlByAz(domainS, dataUrls, domainTS, false, MobileExt())

            var configResponseEntity: ConfigResponseEntity? = null
            if (json.isNullOrEmpty()) {
                viewModel.domainLiveData.postValue(null)
                viewModel.configLiveData.postValue(null)
            } else {
                val jobj = JSONObject(json)
                // A malformed json, or one without the type key, throws JSONException. It is not
                // caught here, so neither LiveData gets a value.
                val type: Int = jobj.getInt("type")
                if (type == -1) {
                    viewModel.domainLiveData.postValue(null)
                    viewModel.configLiveData.postValue(null)
                } else {
                    val indexUrl: String = jobj.getString("indexurl")

                    // getString never returns null, so this check only catches an empty indexurl.
                    if (indexUrl.isNullOrEmpty()) {
                        viewModel.domainLiveData.postValue(null)
                        viewModel.configLiveData.postValue(null)
                    } else {
                        val serverName: String = jobj.getString("server")
                        val ssl: String = jobj.getString("zdyssl")
                        // The lookup JSON is stored only after indexurl has been checked, and it
                        // is passed through AppUtil.encrypt; the next run decrypts it at the top of
                        // invoke().
                        XfStore.setString("domain_s_1__", AppUtil.encrypt(json))


                        println("00 threadName=" + Thread.currentThread().name)
                        try {
                            val initRetrofit = Retrofit2.getInstance(indexUrl, serverName, ssl)
                            val detectApiInterface = initRetrofit.create(ApiService::class.java)
                            // A version must be stored; if it is null, the !! throws, and neither
                            // catch below handles that.
                            val version: String = XfStore.getString("version")!!
                            val response: Response<ConfigResponseEntity> =
                                detectApiInterface.detect(version).execute()
                            // A non-2xx response leaves configResponseEntity null, and that null
                            // is what gets posted.
                            if (response.isSuccessful) {
                                configResponseEntity =
                                    response.body()?.apply {
                                        // The body's configEntity is replaced with the value
                                        // returned by fixedOtherConfig.
                                        configEntity = viewModel.launcherModel.fixedOtherConfig("other", configEntity)

                                    }
                            }
                        } catch (e: IOException) {
                            // A network failure leaves configResponseEntity null; the code carries
                            // on and posts null.
                            e.printStackTrace()
                        } catch (e: IllegalArgumentException) {
                            e.printStackTrace()
                        }


                        // Only runs when a config was actually fetched, so a failed request
                        // changes neither stored value.
                        configResponseEntity?.run {
                            val configEntity = this.configEntity

                            //更新域名
                            if ("" != configEntity.dataurls) {
                                // A non-empty dataurls is stored only when it is longer than 10
                                // characters; "abc" is ignored and the old value stays. A null
                                // dataurls stores nothing.
                                configEntity.dataurls?.let {
                                    if (it.length > 10) {
                                        XfStore.setString("domain_s1_1__", configEntity.dataurls)
                                    }
                                }
                            } else {
                                // An empty dataurls is stored as it is, so on the next run
                                // domainKey is empty and the built-in value is used again.
                                XfStore.setString("domain_s1_1__", configEntity.dataurls)
                            }
                            // zztime becomes the next run's domainTS and replaces the two-day
                            // default.
                            val domainL = configEntity.zztime.toLong()
                            MMKV.mmkvWithID("xvpn").encode("domain_l_1__", domainL)
                        }
                        // This path never posts to domainLiveData; only configLiveData gets a
                        // value.
                        viewModel.configLiveData.postValue(configResponseEntity)
                    }
                }
            }
        }
    }


    /**
     * Every failure code, 401 included, posts null. There is no separate expired signal here,
     * unlike the other screens' callbacks.
     */
    class LoginCallback(private val viewModel: LauncherViewModel) : ApiCallback {
        override fun onFailed(code: Int, msg: String?) {
            viewModel.loginLiveData.postValue(null)
        }

        override fun onSuccess(data: Any?) {
            // The cast accepts null but throws ClassCastException if data is some other type.
            val entity = data as LoginResponseEntity?
            viewModel.loginLiveData.postValue(entity)
        }
    }

    /**
     * @why: 拉取线路
     */
    class NodeListCallback(private val viewModel: LauncherViewModel) : ApiCallback {


        /**
         * A failure posts null, the same way an empty success does.
         */
        override fun onFailed(code: Int, msg: String?) {
            viewModel.lineLiveData.postValue(null)
        }

        override fun onSuccess(data: Any?) {
            val entity = data as NodeEntity?
            viewModel.lineLiveData.postValue(entity)

        }

    }


    class SetStjCallback : ApiCallback {
        override fun onSuccess(data: Any?) {
            // The result is dropped, and failures are ignored as well.
        }

        override fun onFailed(code: Int, msg: String?) {

        }
    }

}
