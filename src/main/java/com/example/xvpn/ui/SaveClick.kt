package com.example.xvpn.ui

import android.graphics.Bitmap
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import com.example.app.AppUtil
import com.example.app.BaseActivity
import java.io.File

/**
 * Saves the screen's invite QR code (Share1Activity or Share2Activity) to the gallery, or to the
 * app's pictures folder when the gallery takes no image, and keeps where it went in the screen's
 * savePath.
 */
class SaveClick(private val activity: BaseActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Other activities, or a QR code not yet drawn, leave qrCode null and the tap does
        // nothing.
        val qrCode = when (activity) {
            is Share1Activity -> activity.qrCode
            is Share2Activity -> activity.qrCode
            else -> null
        } ?: return
        // The millisecond timestamp keeps repeated saves from sharing a name.
        val name = "qrcode_${System.currentTimeMillis()}"
        // insertImage returns null when the gallery takes no image; the PNG then goes to external
        // pictures, or internal files when that is unavailable.
        val path = try {
            MediaStore.Images.Media.insertImage(activity.contentResolver, qrCode, name, null)
                ?: File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: activity.filesDir, "$name.png").let { file ->
                    file.outputStream().use { qrCode.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    file.absolutePath
                }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure stores a null savePath, replacing an earlier path.
            null
        }
        when (activity) {
            is Share1Activity -> activity.savePath = path
            is Share2Activity -> activity.savePath = path
        }
        AppUtil.show(activity, if (path != null) "二维码已保存" else "保存失败")
    }
}
