/*
 * Runs the main VPN screen. It shows the chosen line and proxy mode, starts and stops a
 * Shadowsocks connection, and mirrors the service state in the UI. startOrStop checks account
 * expiry and reports nodeConnectStart to the server. startConnect builds one fresh profile from
 * app.currentLineEntity and starts the service. ShadowsocksConnection callbacks feed changeState,
 * which redraws the status and reports the end on Stopped. State is shared through app (current
 * line, ssState, ssOnlineId), XfStore (currentLine, proxyMode) and the "xvpn" MMKV store
 * (connTime, tag counters). The service is bound in onCreateView and released in onDestroyView.
 */
package com.example.xvpn.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.andy.ae8a3c20.R
import com.example.app.AppUtil.getMap
import com.example.app.AppUtil.show
import com.example.app.AppUtil.toHMS
import com.example.app.BaseFragment
import com.example.app.XfStore
import com.example.xvpn.databinding.FragmentMainVpnBinding
import com.example.xvpn.dialog.OvertimeDialog
import com.example.xvpn.entity.LineEntity
import com.example.xvpn.http.ApiService
import com.example.xvpn.http.Retrofit2
import com.example.xvpn.model.NodeConnectCallback
import com.example.xvpn.model.PublicDataCallback
import com.example.xvpn.viewmodel.MainVpnViewModel
import com.example.xvpn.viewmodel.MainVpnViewModel.EndCallback
import com.example.xvpn.viewmodel.MainVpnViewModel.MsgListCallback
import com.example.xvpn.viewmodel.MainVpnViewModel.StartCallback
import com.github.shadowsocks.Core
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.database.ProfileManager
import com.github.shadowsocks.preference.DataStore
import com.github.shadowsocks.utils.DirectBoot
import com.github.shadowsocks.utils.printLog
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

import java.io.File
import java.io.IOException
import java.sql.SQLException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

import android.database.sqlite.SQLiteCantOpenDatabaseException

import mobilebao.Mobilebao

class MainVpnFragment : BaseFragment(), ShadowsocksConnection.Callback {

    val TAG = "MainVpnFragment"
    lateinit var binding: FragmentMainVpnBinding
    lateinit var viewModel: MainVpnViewModel
    /**
     * This is public so LinePanelDialogListener can launch the line panel, and results go to
     * LineResultCallback. It is assigned in onCreate, so it cannot be used before that.
     */
    lateinit var lineActivityLauncher: ActivityResultLauncher<Intent>

    /**
     * A main-looper handler given to ShadowsocksConnection, so the callbacks it posts reach
     * changeState on the UI thread, where views are changed.
     */
    private val ssHandler = Handler(Looper.getMainLooper())
    private val ssConnection = ShadowsocksConnection(ssHandler, true)

    /**
     * Re-runs setLastInfo when the line-fetched action arrives, so the selection can move to a
     * line from the new list. The receiver is registered only between onResume and onPause.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "com.example.jsq.action.line.fetched") {
                setLastInfo()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both result launchers are registered in onCreate because AndroidX requires registration
        // before the fragment is started.
        lineActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LineResultCallback(this))

        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), VpnResultCallback(this))

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        // Inflated with an inflater from the activity's context. Every listener below receives
        // this fragment and calls back into it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(requireActivity()), R.layout.fragment_main_vpn, container, false)

        binding.layoutLine.setOnClickListener (LineClickListener(this))
        binding.tvModeGlobal.setOnClickListener (GlobalModeClickListener(this))
        binding.tvModeAuto.setOnClickListener(AutoModeClickListener(this))
        binding.layoutConnectStatus.setOnClickListener (ConnectClickListener(this))
        binding.layoutMessage.setOnClickListener(MessageClickListener(this))
        binding.imgSign.setOnClickListener(SignClickListener(this))

        viewModel = ViewModelProvider(this).get(MainVpnViewModel::class.java)

        observeExpire(viewModel, viewLifecycleOwner)

        viewModel.checkLiveData.observe(viewLifecycleOwner, CheckObserver(this))

        viewModel.startLiveData.observe(viewLifecycleOwner, StartObserver(this))

        viewModel.endLiveData.observe(viewLifecycleOwner, EndObserver)

        viewModel.messageLiveData.observe(viewLifecycleOwner, MessageObserver(this))

        viewModel.signInLiveData.observe(viewLifecycleOwner, SignInObserver(this))

        // Runs once the view model exists, so the line name and mode buttons are drawn before the
        // first state change.
        setLastInfo()

        // Write the ACL files with the filtered IPs put in place of the marker
        val skipIpList = app.configEntity?.skipServerIPList?.map { "${it.replace("\n", "")}/32\n" }?.joinToString("") { it }
            ?: ""
        try {
            Core.app.assets.open("acl/jiandan-all.acl").use { asset ->
                asset.bufferedReader().readText().replace("#skipIpList#", skipIpList)
                    .byteInputStream().use { ins ->
                        File(Core.deviceStorage.noBackupFilesDir, "jiandan-all.acl").outputStream().use { outs -> ins.copyTo(outs) }
                    }
            }
            Core.app.assets.open("acl/jiandan-ss.acl").use { asset ->
                asset.bufferedReader().readText().replace("#skipIpList#", skipIpList)
                    .byteInputStream().use { ins ->
                        File(Core.deviceStorage.noBackupFilesDir, "jiandan-ss.acl").outputStream().use { outs -> ins.copyTo(outs) }
                    }
            }
            Core.app.assets.open("acl/jiandan-ss-china.acl").use { asset ->
                asset.bufferedReader().readText().replace("#skipIpList#", skipIpList)
                    .byteInputStream().use { ins ->
                        File(Core.deviceStorage.noBackupFilesDir, "jiandan-ss-china.acl").outputStream().use { outs -> ins.copyTo(outs) }
                    }
            }
        } catch (e: IOException) {
            Log.e("Core", "updateJianDanAcl", e)
        }

        // Idle falls into the else branch of changeState, so this only records Idle in app.ssState
        // until onServiceConnected reports the real state.
        changeState(BaseService.State.Idle, null)

        // Binds to the service. From here on, onServiceConnected and stateChanged drive
        // changeState.
        ssConnection.connect(requireActivity(), this)

        // The gonggao notice and its click listener appear only when the config holds a non-empty
        // notice.
        if (!app.configEntity?.gonggao.isNullOrEmpty()) {
            binding.tvTip.setText(app.configEntity?.gonggao)
            binding.tvTip.visibility = View.VISIBLE
            binding.tvTip.setOnClickListener(TipClickListener(this))
        }

        // Hides the sign image when no qdapk address is configured.
        if (app.configEntity?.qdapk.isNullOrEmpty())
            binding.imgSign.visibility = View.GONE

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the connect in onCreateView.
        ssConnection.disconnect(requireActivity())
    }

    override fun onPause() {
        super.onPause()

        // Pairs with the registration in onResume, so broadcasts are not handled while the
        // fragment is paused.
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(broadcastReceiver)
    }

    override fun onResume() {
        super.onResume()

        setDecorFitsSystemWindows(0)

        val filter = IntentFilter()
        filter.addAction("com.example.jsq.action.line.fetched")
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(broadcastReceiver, filter)

        // Restarts the connected-time and line-delay loops. Each loop stops rescheduling once the
        // fragment is no longer resumed.
        updateConnectTime()

        updateLineDelay()

        // Fetches page 1 of the message list each time the screen resumes. The result goes to the
        // view model through MsgListCallback.
        viewModel.messageModel.msgList(app.userEntity?.accessToken, 1, MsgListCallback(viewModel))
    }

    /**
     * Chooses app.currentLineEntity, saves it and redraws the line and mode. The order is: the
     * saved id in the private line list, then the saved id in the public list if it can connect
     * and has load under 100, then any public line that can connect with load under 100. forEach
     * never breaks, so the last match wins. For example, with connectable public lines A (load 90)
     * and B (load 40) and nothing saved, B is picked.
     */
    fun setLastInfo() {

        val json = XfStore.getString("currentLine")

        if (json != null) {
            val entity = Gson().fromJson(json, LineEntity::class.java)
            // A private-list match replaces a line that is already set. The public-list searches
            // below run only when no line is set.
            app.privateLineDataEntity?.lineEntityList?.forEach {
                if (it.id == entity.id) {
                    app.currentLineEntity = it
                }
            }
            if (app.currentLineEntity == null) {
                app.lineEntityList?.forEach {
                    if (it.id == entity.id && it.canConnect == 1 && it.load < 100) {
                        app.currentLineEntity = it
                    }
                }
            }
        }

        if (app.currentLineEntity == null) {
            app.lineEntityList?.forEach {
                if (it.canConnect == 1 && it.load < 100) {
                    app.currentLineEntity = it
                }
            }
        }

        // Saving the choice here makes it the preferred id the next time setLastInfo runs.
        if (app.currentLineEntity != null) {
            XfStore.setString("currentLine", Gson().toJson(app.currentLineEntity))
            binding.setLineName(app.currentLineEntity?.name)
            binding.ivLineIcon.setImageResource(getMap(app.currentLineEntity?.areaID))
        } else {
            binding.setLineName(getString(R.string.xvpn_select_line))
        }

        // The "auto".apply block runs only when nothing is stored, so the default is saved once. A
        // stored value other than global or auto leaves both buttons unchanged.
        val mode = XfStore.getString("proxyMode") ?: "auto".apply {
            XfStore.setString("proxyMode", this)
        }

        if (mode == "global") {
            binding.tvModeGlobal.setBackgroundResource(R.drawable.xvpn_button_primary_32)
            binding.tvModeAuto.background = null
            binding.tvModeAuto.setTextColor(ActivityCompat.getColor(requireActivity(), R.color.color333))
            binding.tvModeGlobal.setTextColor(ActivityCompat.getColor(requireActivity(), R.color.colorWhite))
        } else if (mode == "auto") {

            binding.tvModeGlobal.background = null
            binding.tvModeAuto.setBackgroundResource(R.drawable.xvpn_button_primary_32)
            binding.tvModeAuto.setTextColor(ActivityCompat.getColor(requireActivity(), R.color.colorWhite))
            binding.tvModeGlobal.setTextColor(ActivityCompat.getColor(requireActivity(), R.color.color333))
        }
    }

    /**
     * Acts as a toggle: a stoppable service is stopped. Otherwise, every stored profile is deleted
     * and replaced by one built from the current line, and the service is started.
     */
    fun startConnect() {
        if (app.currentLineEntity == null) {
            show(requireActivity(), getString(R.string.xvpn_select_line))
            return
        }
        if (app.ssState.canStop) {
            stopConnect()
        } else {

            // Fixed local ports for the SOCKS proxy (1080) and local DNS (5450). They are written
            // before each start.
            DataStore.publicStore.putString("portProxy", 1080.toString())
            DataStore.publicStore.putString("portLocalDns", 5450.toString())

            // A database that cannot be opened becomes an IOException thrown out of this method.
            // Any other SQLException is logged and treated as no profiles, which skips the cleanup
            // below.
            val profiles = try {
                PrivateDatabase.profileDao.listAll()
            } catch (e: SQLiteCantOpenDatabaseException) {
                throw IOException(e)
            } catch (e: SQLException) {
                printLog(e)
                null
            }
            if (profiles != null) {
                PrivateDatabase.profileDao.deleteAll()
                DirectBoot.clean()
            }

            val profile = ProfileManager.createProfile()
            profile.name = "${app.currentLineEntity?.name}___${app.currentLineEntity?.ssname}___${app.userEntity?.userName}"
            // Without suidao, the line's vpnIP and ssPort are used directly, and a missing port
            // becomes -1.
            if (app.currentLineEntity?.suidao.isNullOrEmpty()) {
                profile.host = app.currentLineEntity?.vpnIP ?: ""
                profile.remotePort = app.currentLineEntity?.ssPort ?: -1
            } else {
                val suidao = Mobilebao.startSD(app.currentLineEntity?.suidao, "")
                if (suidao.isNullOrEmpty()) return
                val suidaoList = suidao.split(":")
                profile.host = suidaoList[0]
                profile.remotePort = suidaoList[1].toInt()
            }
            profile.password = app.currentLineEntity?.ssPassword ?: ""
            // Lowercased with Locale.ROOT so device locale rules cannot change the letters. For
            // example, "AES-256-GCM" becomes "aes-256-gcm".
            profile.method = app.currentLineEntity?.ssType?.lowercase(Locale.ROOT) ?: ""

            // Global uses jiandan-all. Auto uses jiandan-ss-china for areaID 11 and jiandan-ss for
            // other areas. Any other mode keeps the route ProfileManager.createProfile set.
            val proxyMode = XfStore.getString("proxyMode")
            if (proxyMode == "global") profile.route = "jiandan-all"
            else if (proxyMode == "auto") {
                if (app.currentLineEntity?.areaID == 11)
                    profile.route = "jiandan-ss-china"
                else
                    profile.route = "jiandan-ss"
            }

            // The profile is saved first, then made current by id, and only then is the service
            // started, so the service reads the new settings.
            ProfileManager.updateProfile(profile)

            Core.switchProfile(profile.id)

            Core.startService()
        }
    }

    /**
     * Stops a stoppable connection. Otherwise, if the account has not expired, it shows the
     * connecting look and reports nodeConnectStart. The reply is handled by NodeConnectCallback
     * and StartCallback, not by this method.
     */
    fun startOrStop() {
        if (app.ssState.canStop) {
            stopConnect()
        } else {
            var expireTime: Long = try {
                // A null userOverTime makes parse throw NullPointerException, and bad text throws
                // ParseException. Both give 0, which counts as expired and shows OvertimeDialog.
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(app.userEntity?.userOverTime).time
            } catch (e: NullPointerException) {
                0
            } catch (e: ParseException) {
                0
            }

            if (expireTime > System.currentTimeMillis()) {
                // connect animation
                binding.ivConnectAnim.visibility = View.VISIBLE
                binding.tvConnectedTime.visibility = View.GONE
                binding.layoutConnectStatus.setBackgroundResource(R.drawable.xvpn_disconnect_bg)
                binding.tvConnectStatus.setText(R.string.connecting)
                binding.tvConnectStatus.setTextColor(Color.parseColor("#000000"))
                val layoutParams = binding.tvConnectStatus.layoutParams as RelativeLayout.LayoutParams
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_START)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
                binding.tvConnectStatus.layoutParams = layoutParams

                // Sends the token, or the text Null when there is none. It also sends the line's
                // address, id and port as strings, and nodeType (0 when there is no line).
                Retrofit2.getInstance().create(ApiService::class.java).nodeConnectStart(app.userEntity?.accessToken ?: "Null", app.currentLineEntity?.vpnIP ?: "",
                    app.currentLineEntity?.id.toString(), app.currentLineEntity?.ssPort.toString(), app.currentLineEntity?.nodeType() ?: 0)
                    .enqueue(NodeConnectCallback(viewModel.nodeModel, StartCallback(viewModel)))
            } else {
                OvertimeDialog(null).show(childFragmentManager)
            }
        }
    }

    override fun stateChanged(state: BaseService.State, profileName: String?, msg: String?) {
        changeState(state, msg)
    }

    /**
     * Shows the service's current state when the binding completes.
     */
    override fun onServiceConnected(service: IShadowsocksService) {
        // The service's current state, e.g. Connected when the screen comes back to a running VPN.
        changeState(service.state, null)
    }

    /**
     * The suidao is stopped whenever the current line has one, even if the service was not
     * running.
     */
    fun stopConnect() {
        if (app.ssState.canStop) Core.stopService()
        if (!app.currentLineEntity?.suidao.isNullOrEmpty()) Mobilebao.stopSD()
    }

    /**
     * connTime is set by changeState on Connected and reset to 0 on Stopped. While it is positive,
     * this shows the elapsed time and schedules ConnectTimeTask for one second later. For example,
     * a start 3,725,000 ms ago passes 3,725,000 to toHMS.
     */
    fun updateConnectTime() {
        if (!isResumed) return
        val connTime = MMKV.mmkvWithID("xvpn")!!.decodeLong("connTime", 0)
        if (connTime > 0) {
            val cost = System.currentTimeMillis() - connTime
            binding.tvConnectedTime.text = toHMS(cost)
            binding.tvConnectedTime.postDelayed(ConnectTimeTask(connTime, this), 1000)
        }
    }

    fun updateLineDelay() {
        if (!isResumed) return
        // Schedules LineDelayTask five seconds later, and only while the fragment is resumed.
        binding.tvLineDelay.postDelayed(LineDelayTask(this), 5000)
    }

    /**
     * Records the state in app.ssState before redrawing, so startConnect, stopConnect and
     * newConnect read the latest value. Idle and any other unlisted state change nothing on
     * screen.
     */
    fun changeState(state: BaseService.State, msg: String?) {
        app.ssState = state
        when (state) {
            BaseService.State.Connecting -> {
                binding.ivConnectAnim.visibility = View.VISIBLE
                binding.tvConnectedTime.visibility = View.GONE
                binding.layoutConnectStatus.setBackgroundResource(R.drawable.xvpn_disconnect_bg)
                binding.tvConnectStatus.setText(R.string.connecting)
                binding.tvConnectStatus.setTextColor(Color.parseColor("#000000"))
                val layoutParams = binding.tvConnectStatus.layoutParams as RelativeLayout.LayoutParams
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_START)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
                binding.tvConnectStatus.layoutParams = layoutParams
            }
            // The Connected look moves the status text to the start edge. Connecting and Stopped
            // move it to the end edge.
            BaseService.State.Connected -> {
                binding.ivConnectAnim.visibility = View.GONE
                binding.tvConnectedTime.visibility = View.VISIBLE
                binding.layoutConnectStatus.setBackgroundResource(R.drawable.xvpn_connected_bg)
                binding.tvConnectStatus.setText(R.string.xvpn_connected)
                binding.tvConnectStatus.setTextColor(Color.parseColor("#FFFFFF"))
                val layoutParams = binding.tvConnectStatus.layoutParams as RelativeLayout.LayoutParams
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
                binding.tvConnectStatus.layoutParams = layoutParams

                MMKV.mmkvWithID("xvpn")!!.encode("connTime", System.currentTimeMillis())
                updateConnectTime()

                // Each comma-separated tag of the current line gets its own counter. For example,
                // tags "a,b" add 1 to both tagTimesa and tagTimesb on every connect.
                app.currentLineEntity?.tags?.split(",")?.forEach {
                    val key = "tagTimes${it}"
                    val count = MMKV.mmkvWithID("xvpn")!!.decodeInt(key, 0) + 1
                    MMKV.mmkvWithID("xvpn")!!.encode(key, count)
                }
            }
            BaseService.State.Stopped -> {
                binding.ivConnectAnim.visibility = View.GONE
                binding.tvConnectedTime.visibility = View.GONE
                binding.layoutConnectStatus.setBackgroundResource(R.drawable.xvpn_disconnect_bg)
                binding.tvConnectStatus.setText(R.string.xvpn_disconnect)
                binding.tvConnectStatus.setTextColor(Color.parseColor("#000000"))
                val layoutParams = binding.tvConnectStatus.layoutParams as RelativeLayout.LayoutParams
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_START)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
                binding.tvConnectStatus.layoutParams = layoutParams

                MMKV.mmkvWithID("xvpn")!!.encode("connTime", 0L)

                // The end report is sent only when a positive online id is known and the line has
                // a node type. The id is cleared either way, so a repeated Stopped neither reports
                // nor shows the message again.
                if (app.ssOnlineId > 0) {
                    val nodeType = app.currentLineEntity?.nodeType()
                    val onlineId = app.ssOnlineId
                    if (onlineId != 0 && nodeType != null)
                        Retrofit2.getInstance().create(ApiService::class.java).nodeConnectEnd(app.userEntity?.accessToken ?: "Null", onlineId, nodeType)
                            .enqueue(PublicDataCallback(viewModel.nodeModel, EndCallback(viewModel)))

                    app.ssOnlineId = 0

                    show(requireActivity(), msg)
                }
            }
            else -> {

            }
        }
    }

    /**
     * Reconnects. A running connection is stopped and ReconnectTask runs one second later;
     * otherwise it goes straight to startOrStop.
     */
    fun newConnect() {
        if (app.ssState.canStop) {
            stopConnect()

            binding.layoutConnectStatus.postDelayed(ReconnectTask(this), 1000)
        } else {
            startOrStop()
        }
    }

}
