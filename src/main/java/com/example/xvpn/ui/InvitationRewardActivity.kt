/*
 * Lets the user submit a code from this screen, typed into the layout or read with the zxing
 * scanner. onCreate registers the result launcher and then builds the views. The click handlers
 * and the submit observer are separate classes that are handed this activity. When the camera
 * permission result for request code 1 is granted, startCaptureActivityForResult opens
 * CaptureActivity, and its result comes back through scanActivityLauncher to
 * InvitationRewardResult.
 */
package com.example.xvpn.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.andy.ae8a3c20.R
import com.example.app.BaseActivity
import com.example.xvpn.databinding.ActivityInvitationRewardBinding
import com.example.xvpn.viewmodel.InvitationRewardViewModel
import com.yzq.zxinglibrary.android.CaptureActivity
import com.yzq.zxinglibrary.bean.ZxingConfig

class InvitationRewardActivity : BaseActivity() {

    lateinit var binding: ActivityInvitationRewardBinding
    lateinit var viewModel: InvitationRewardViewModel
    /**
     * Assigned in onCreate, so startCaptureActivityForResult throws
     * UninitializedPropertyAccessException if it runs before that.
     */
    lateinit var scanActivityLauncher: ActivityResultLauncher<Intent>

    override fun initView() {
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_invitation_reward)
        setStatusBar(binding.root)
        setDecorFitsSystemWindows(false)

        binding.navBack.setOnClickListener(InvitationRewardNavBackClick(this))
        binding.tvScan.setOnClickListener(InvitationRewardScanClick(this))
        binding.btnSubmit.setOnClickListener(InvitationRewardSubmitClick(this))
    }

    override fun initData() {
    }

    override fun initObserver() {
        // viewModel is assigned only here, so any code that touches it must run after
        // initObserver.
        viewModel = ViewModelProvider(this).get(InvitationRewardViewModel::class.java)

        observeExpire(viewModel, this)
        viewModel.submitLiveData.observe(
            this,
            InvitationRewardSubmitObserver(
                this
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // registerForActivityResult must be called before the activity reaches STARTED, so it
        // happens in onCreate rather than when a scan is requested.
        scanActivityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
                InvitationRewardResult(
                    this
                )
            )

        initView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 1 is handled; any other code goes to super and is otherwise ignored.
        if (requestCode == 1) {
            // Request for camera permission.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission has been granted. Start camera preview Activity.
                startCaptureActivityForResult()
            } else {
                // Permission request was denied.
                Toast.makeText(
                    activity,
                    getString(R.string.xvpn_open_camera_permission),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Opens the scanner with a ZxingConfig passed under the "zxingConfig" key. The result arrives
     * through scanActivityLauncher.
     */
    fun startCaptureActivityForResult() {
        val intent = Intent(activity, CaptureActivity::class.java)
        val config = ZxingConfig()
        config.isShowbottomLayout = true //底部布局（包括闪光灯和相册）
        config.isPlayBeep = true //是否播放提示音
        config.isShake = true //扫描成功后是否震动
        config.isShowAlbum = true //是否显示相册
        config.isShowFlashLight = true //是否显示闪光灯
        config.isPlayBeep = true
        config.isShake = true
        config.isDecodeBarCode = true
        config.reactColor = R.color.colorPrimary
        config.isFullScreenScan = true // 全屏扫码

        intent.putExtra("zxingConfig", config)
        // The null second argument means the launch uses no ActivityOptionsCompat.
        scanActivityLauncher.launch(intent, null)
    }
}
