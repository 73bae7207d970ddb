/*
 * Takes a VIP card code, either typed or scanned from a QR or bar code, and looks it up through
 * ExchangeVipViewModel. For a card that is found, it opens the confirm screen. The scan button
 * checks the camera permission and asks for it when it is missing. It then starts the ZXing
 * capture screen through a launcher registered in onCreate, and the scanned text lands in the code
 * field. Confirm sends the trimmed code with the user's access token, and queryObserver handles
 * the answer. initData has nothing to load.
 */
package com.example.xvpn.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.andy.ae8a3c20.R
import com.example.app.AppUtil
import com.example.app.BaseActivity
import com.example.xvpn.databinding.ActivityExchangeVipBinding
import com.example.xvpn.entity.ExchangeVipEntity
import com.example.xvpn.viewmodel.ExchangeVipViewModel
import com.yzq.zxinglibrary.android.CaptureActivity
import com.yzq.zxinglibrary.bean.ZxingConfig

class ExchangeVipActivity: BaseActivity() {
    lateinit var binding: ActivityExchangeVipBinding
    lateinit var viewModel: ExchangeVipViewModel
    /**
     * Request code matched in onRequestPermissionsResult to tell the camera request apart from any
     * other permission request.
     */
    val REQUEST_CODE_CAMERA_PERMISSION: Int = 1
    lateinit var scanActivityLauncher: ActivityResultLauncher<Intent>


    override fun initObserver() {
        viewModel = ViewModelProvider(this).get(ExchangeVipViewModel::class.java)
        observeExpire(viewModel, this)
        viewModel.queryLiveData.observe(this, queryObserver())
    }

    override fun initData() {

    }

    override fun initView() {
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_exchange_vip)
        setStatusBar(binding.mRoot)
        setDecorFitsSystemWindows(0)

        binding.navBack.setOnClickListener(navBackListener())
        binding.btnScan.setOnClickListener(scanListener())
        binding.btnConfirm.setOnClickListener(confirmListener())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate because result launchers must be registered before the activity
        // starts; startCaptureActivity launches it.
        scanActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), scanResultCallback())
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_CAMERA_PERMISSION) {
            // An empty result array means the request was interrupted; it counts as a denial, so
            // only the toast is shown.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCaptureActivity()
            } else {
                Toast.makeText(activity, getString(R.string.open_camera_permission), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * A card found by the query opens the confirm screen with its details.
     */
    fun queryObserver() = Observer<ExchangeVipEntity?> { entity ->
        if (entity != null) {
            // The whole entity goes as the "exchangeVipEntity" extra, so its type has to be
            // Parcelable or Serializable for putExtra to take it.
            startActivity(Intent(activity, ExchangeVipSubmitActivity::class.java).putExtra("exchangeVipEntity", entity))
        }
    }

    fun navBackListener() = View.OnClickListener { finish() }

    /**
     * Scans the card code; without the camera permission it is asked for first, and
     * onRequestPermissionsResult starts the scanner once granted.
     */
    fun scanListener() = View.OnClickListener {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCaptureActivity()
        } else {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), REQUEST_CODE_CAMERA_PERMISSION)
        }
    }

    /**
     * Looks the typed card code up; queryObserver goes on with the answer.
     */
    fun confirmListener() = View.OnClickListener {
        // Trimmed so that spaces around a pasted code are not sent and a field of only spaces
        // counts as empty; an empty field just shows the hint as a toast.
        val code = binding.etCode.text.toString().trim()
        if (code.isEmpty()) {
            AppUtil.show(activity, R.string.xvpn_exchange_code_hint)
        } else {
            viewModel.query(app.userEntity?.accessToken, code)
        }
    }

    /**
     * The scanner answers RESULT_OK with the code in "codedContent"; it is put in the code field.
     */
    fun scanResultCallback() = ActivityResultCallback<ActivityResult> { result ->
        val code = result.data?.getStringExtra("codedContent")
        // A cancelled scan, or one that returns no text, leaves the field as it was.
        if (result.resultCode == Activity.RESULT_OK && code != null) {
            // This only fills the field; the user still taps confirm to look the code up.
            binding.etCode.setText(code)
        }
    }

    fun startCaptureActivity() {
        val intent = Intent(activity, CaptureActivity::class.java)
        val config = ZxingConfig()
        // Shows the bottom bar with the album and flash light buttons, and turns on the beep and
        // shake on a result.
        config.isShowbottomLayout = true
        config.isPlayBeep = true
        config.isShake = true
        config.isShowAlbum = true
        config.isShowFlashLight = true

        config.isPlayBeep = true
        config.isShake = true
        // Bar codes are decoded as well as QR codes, and the scan frame fills the screen. The
        // colors are passed as resource IDs.
        config.isDecodeBarCode = true
        config.reactColor = R.color.colorPrimary
        config.frameLineColor = R.color.colorWhite
        config.isFullScreenScan = true

        // The capture screen reads its settings from the "zxingConfig" extra.
        intent.putExtra("zxingConfig", config)
        // Launched with no options; the scanned code comes back to scanResultCallback.
        scanActivityLauncher.launch(intent, null)
    }
}
