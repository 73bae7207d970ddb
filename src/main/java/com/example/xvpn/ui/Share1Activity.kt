/*
 * Shows the user's group, expiry text and a QR code built from the promote URL joined with the
 * invitation code. initView inflates the layout and attaches the navigation, save and copy
 * listeners, each given this activity. initData then fills the views from app.userEntity and
 * app.configEntity, so binding must already have been set by initView.
 */
package com.example.xvpn.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.andy.ae8a3c20.R
import com.example.app.BaseActivity
import com.example.xvpn.databinding.ActivityShare1Binding
import com.google.zxing.WriterException
import com.yzq.zxinglibrary.R.id.createQRCode

class Share1Activity : BaseActivity() {
    lateinit var binding: ActivityShare1Binding
    /**
     * Null until initData builds the code, and still null if encoding throws WriterException, in
     * which case the image view is left unchanged.
     */
    var qrCode: Bitmap? = null
    private val REQUEST_CODE_EXTERNAL_STORAGE_PERMISSION = 12
    var savePath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun initObserver() {
    }

    override fun initView() {
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_share1)
        setStatusBar(binding.root)
        setDecorFitsSystemWindows(0)
        binding.navBack.setOnClickListener(NavBackClick(this))
        binding.navList.setOnClickListener(NavListClick(this))


        binding.btnSave.setOnClickListener(SaveClick(this));
        binding.btnCopy.setOnClickListener(CopyClick(this));
    }

    override fun initData() {
        if(app.userEntity!=null){
            binding.tvUserGroup.text = app.userEntity!!.groupName
            binding.tvOverTime.text = getString(R.string.line_over_time_desc) + app.userEntity!!.userOverTime
        }
        if(app.configEntity!=null && app.configEntity!!.promoteUrl!=null){
            // This is both the width and the height of the square code, so a 1080 px display gives
            // 1080 * 0.6 = 648 px.
            val displayWidth = (windowManager.defaultDisplay.width * 0.6).toInt()
            val logoBm = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
            try {
                qrCode = createQRCode(app.configEntity?.promoteUrl + app.userEntity?.invitationCode, displayWidth, displayWidth, logoBm)
            } catch (e: WriterException) {
                e.printStackTrace()
            }
            if(qrCode!=null){
                binding.ivQrcode.setImageBitmap(qrCode)
            }
        }
    }

}
