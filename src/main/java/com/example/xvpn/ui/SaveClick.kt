package com.example.xvpn.ui

import android.provider.MediaStore
import android.view.View
import com.bumptech.glide.R.id
import com.example.app.BaseActivity

/**
 * Saves the screen's invite QR code (Share1Activity or Share2Activity) to the gallery and keeps
 * the saved image's address in the screen's savePath.
 */
class SaveClick(private val activity: BaseActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val qrCode = when (activity) {
            is Share1Activity -> activity.qrCode
            is Share2Activity -> activity.qrCode
            else -> null
        } ?: return
        val path = try {
            MediaStore.Images.Media.insertImage(activity.contentResolver, qrCode, "qrcode_${System.currentTimeMillis()}", null)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        when (activity) {
            is Share1Activity -> activity.savePath = path
            is Share2Activity -> activity.savePath = path
        }
        id.show(activity, if (path != null) "二维码已保存" else "保存失败")
    }
}
