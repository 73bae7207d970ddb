/*
 * Holds app-wide state that screens read and write (line lists, line delays, user, config,
 * connection id) and runs start-up work in the main process only. There onCreate sets up crash
 * reporting, storage, version and device id, and picks the language. It then starts a one-second
 * timer that keeps a live connection alive on the server and re-fetches user info once the held
 * expiry has passed. Half a second later it posts LoadRunnable, which fills lineDelayMap from the
 * tag list. refreshUserInfo is a separate, bounded poll that stops once the server reports a
 * different expiry.
 */
package com.example.xvpn

import android.app.ActivityManager
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.os.Process
import androidx.appcompat.app.AppCompatDelegate
import com.example.app.CrashHandler
import com.example.app.DeviceUUIDFactory
import com.example.app.LanguageDefine
import com.example.app.XfStore
import com.example.xvpn.entity.ConfigEntity
import com.example.xvpn.entity.LineDataEntity
import com.example.xvpn.entity.LineEntity
import com.example.xvpn.entity.LoginResponseEntity
import com.example.xvpn.entity.TagEntity
import com.example.xvpn.entity.UserEntity
import com.example.xvpn.http.ApiCallback
import com.example.xvpn.model.NodeModel
import com.example.xvpn.model.UserModel
import com.example.xvpn.ui.MainActivity
import com.github.shadowsocks.Core
import com.github.shadowsocks.bg.BaseService
import com.tencent.mmkv.MMKV
import net.belmevel.sdk.BelmeVel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.UUID

class App : Application() {
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Core.updateNotificationChannels()
    }
    override fun onCreate() {
        super.onCreate()

        // Runs in every process of the app, unlike everything below the process check.
        Core.init(this, MainActivity::class)

        /**
         * 矢量兼容
         */
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // Null when this process is not found in the running list, in which case the main-process
        // set-up below is skipped.
        val currentProcessName = getCurrentProcessName(this)
        //判断是否是主进程
        if (packageName == currentProcessName) {
            /**
             * 初始化 崩溃报告
             */
            CrashHandler.sInstance.init(this)

            /**
             * mmkv初始化
             */
            println("mmkv root: " + MMKV.initialize(this))

            /**
             * 获取版本信息
             */
            XfStore.setString(
                "version",
                getVersionName(this)
            )

            /**
             * 获取UUID
             */
            DeviceUUIDFactory(this)
            val uuid: UUID? = DeviceUUIDFactory.uuid
            // With no uuid available, deviceId is stored as null.
            XfStore.setString("deviceId", uuid?.toString())

            /**
             * 设置APP语言：优先使用已保存的语言，否则使用设备语言。
             */
            var lang: String? = XfStore.getString("lang")
            // Example: English with country US gives en_US, English with no country gives en; the
            // value is saved so later starts reuse it instead of the device locale.
            if (lang == null) {
                if ("" == Locale.getDefault().country) {
                    lang = Locale.getDefault().language
                } else {
                    lang = Locale.getDefault().language + "_" + Locale.getDefault().country
                }
                XfStore.setString("lang", lang)
            }
            val locale = LanguageDefine.getLocal(lang)
            val config = resources.configuration
            config.setLocale(locale)
            resources.updateConfiguration(
                config,
                resources.displayMetrics
            )

            /**
             * 保活连接 并刷新过期的用户信息
             */
            val timer = Timer()
            val nodeModel = NodeModel()
            // Both counters are captured by the timer task and persist across ticks;
            // preSSCheckTime starting at 0 makes the first tick with a live connection send at
            // once.
            var ssTryTimes: Long = 0
            var preSSCheckTime: Long = 0
            timer.schedule(object : TimerTask() {
                override fun run() {
                    //ssOnlineId > 0表示 当前处于sslocal 并且VPN已开启
                    if (ssOnlineId > 0) {
                        val currTime = System.currentTimeMillis()
                        // The added 2000 lowers the gap to 18 s, so with one-second ticks a
                        // keep-alive goes out about every 18 s, e.g. last sent at 100000 ms, next
                        // at 118000 ms.
                        if (currTime - preSSCheckTime + 2000 >= 20000L) {
                            preSSCheckTime = currTime
                            val type = currentLineEntity?.nodeType()
                            nodeModel.nodeConnectLoop(
                                userEntity?.accessToken,
                                ssOnlineId,
                                type,
                                object : ApiCallback {
                                    override fun onFailed(code: Int, msg: String?) {
                                        //保活连接接口如果连续失败超过5次 表明sslocal无效 停止connect
                                        if (++ssTryTimes > 5) {
                                            Core.stopService()
                                        }
                                    }

                                    override fun onSuccess(t: Any?) {
                                        // Any success resets the count, so only consecutive
                                        // failures stop the service.
                                        ssTryTimes = 0
                                    }
                                })
                        }

                    }
                    // Only users with groupID above 2 have their expiry checked.
                    if (userEntity != null && userEntity!!.groupID > 2) {
                        var userOverTime = userEntity?.userOverTime
                        var overStamp: Long = 0
                        try {
                            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            // A ParseException leaves overStamp at 0, which the check below treats
                            // as expired.
                            overStamp = simpleDateFormat.parse(userOverTime).time
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }
                        // While the held expiry stays in the past, this sends a userInfo request
                        // on every tick until a reply replaces userEntity with a later
                        // userOverTime.
                        if (overStamp < System.currentTimeMillis() - 1) {
                            UserModel().userInfo(userEntity?.accessToken, object : ApiCallback {
                                override fun onSuccess(t: Any?) {
                                    val result: LoginResponseEntity? =
                                        t as LoginResponseEntity?
                                    if (result != null && result.code == 1 && result.userEntity != null
                                    ) {
                                        //更新 本地数据
                                        XfStore.setString("access_token", result.userEntity!!.accessToken)
                                        XfStore.setString("refresh_token", result.userEntity!!.refreshToken)

                                        // Tokens are saved to XfStore before the in-memory user is
                                        // replaced, so the stored values keep the real tokens.
                                        userEntity = result.userEntity
                                        //隐藏 accessToken
                                        userEntity!!.accessToken = "Null"
                                    }
                                }

                                override fun onFailed(code: Int, msg: String?) {}
                            })
                        }
                    }
                }
            }, 0, 1000)


            // myLooper here is the looper of the thread running onCreate; LoadRunnable runs on it
            // 500 ms later.
            Looper.myLooper()?.let { Handler(it).postDelayed(LoadRunnable(this),500) }

        }

    }
    var lineEntityList: MutableList<LineEntity>? = null
    var tagEntityList: MutableList<TagEntity>? = null
    lateinit var lineDelayMap: MutableMap<String, Long>
    var userEntity: UserEntity? = null
    var privateLineDataEntity: LineDataEntity? = null
    /**
     * Declared without an initializer; the init block below assigns it, along with lineDelayMap
     * and ssState, when the instance is built, before onCreate runs.
     */
    var currentLineEntity: LineEntity?
    var configEntity: ConfigEntity? = null
        set(value) {
            // The previous value is kept only to compare the service fields; a null or incomplete
            // config is still stored but leaves the SDK as it was.
            val old = field
            field = value
            // The customer-service SDK talks to the chat service this config names; a later config
            // naming the same service keeps it as it is.
            if (!value?.kefuApi.isNullOrEmpty() && !value?.kefuKey.isNullOrEmpty()
                && (value?.kefuApi != old?.kefuApi || value?.kefuKey != old?.kefuKey)) {
                BelmeVel.init(this, value!!.kefuApi, value.kefuKey)
            }
        }
    var isSigned = false
    var hasMessage = false
    /**
     * Zero, the starting value, means the keep-alive in onCreate sends nothing.
     */
    var ssOnlineId = 0
    lateinit var ssState : BaseService.State
    init {
        currentLineEntity = null
        lineDelayMap = HashMap()
        ssState = BaseService.State.Idle
    }

    /**
     * Polls user info on a fresh Timer per call: the first request goes at once, then one every 30
     * s, ten requests in all, and the eleventh tick cancels the timer. It stops early once the
     * server reports a userOverTime different from the held one, after saving tokens and swapping
     * in the new user.
     */
    fun refreshUserInfo (){
        val timer = Timer()
        var refreshTimes = 10
        val userModel = UserModel()
        timer.schedule(object : TimerTask() {
            override fun run() {
                if(refreshTimes > 0){
                    // The count drops on each tick whether or not a reply arrives, so slow replies
                    // don't lengthen the poll.
                    refreshTimes--
                    userModel.userInfo(userEntity?.accessToken, object : ApiCallback {
                        override fun onSuccess(t: Any?) {
                            val result: LoginResponseEntity? =
                                t as LoginResponseEntity?
                            if (result != null && result.code == 1) {
                                if(userEntity?.userOverTime != result.userEntity?.userOverTime) {
                                    //更新 本地数据
                                    XfStore.setString("access_token", result.userEntity!!.accessToken)
                                    XfStore.setString("refresh_token", result.userEntity!!.refreshToken)
                                    userEntity = result.userEntity
                                    //隐藏 accessToken
                                    userEntity?.accessToken = "Null"
                                    /**
                                     * 时间变化 停止刷新
                                     */
                                    timer.cancel()
                                    // Leaves only this callback; the cancelled timer stops any
                                    // further ticks.
                                    return
                                }
                            }
                        }

                        override fun onFailed(code: Int, msg: String?) {}
                    })
                }else{
                    timer.cancel()
                }
            }
        }, 0, 1000 * 30)
    }

    fun copyToClipboard(text: String?) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A null text is copied as an empty string, with no clip label.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text ?: ""))
    }

    // 按当前进程 pid 在运行进程列表中查找进程名
    private fun getCurrentProcessName(context: Context): String? {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // runningAppProcesses may be null, which falls through to the null result.
        activityManager.runningAppProcesses?.forEach { info ->
            if (info.pid == Process.myPid() && info.processName != null) {
                return info.processName
            }
        }
        return null
    }

    companion object {
        /**
         * Flag 0 asks for no extra package details, since only versionName is read.
         */
        fun getVersionName(context: Context): String? =
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }
}
