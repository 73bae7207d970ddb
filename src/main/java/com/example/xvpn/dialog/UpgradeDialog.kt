/*
 * Shows a non-cancelable, centered upgrade prompt whose buttons go to separate click listeners,
 * then downloads an APK into the external cache and hands it to the system installer. download
 * runs an asynchronous OkHttp request, streams the body to new.apk and reports byte progress
 * through a DownloadListener on OkHttp's worker thread. prepareInstall checks the unknown-sources
 * permission on Android O and later, and otherwise opens the settings page through
 * installActivityLauncher, which onCreate registers. Failure callbacks read isClickCancel to skip
 * handling after a cancel.
 */
package com.example.xvpn.dialog

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import com.andy.ae8a3c20.R
import com.example.app.BaseDialogFragment
import com.example.xvpn.App
import com.example.xvpn.databinding.DialogUpgradeBinding
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class UpgradeDialog(val listener: DialogInterface? = null) : BaseDialogFragment() {
    val TAG ="UpgradeDialog"
    var binding: DialogUpgradeBinding? = null
    /**
     * Set in onCreate, because registerForActivityResult must run before the fragment starts;
     * using it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var installActivityLauncher: ActivityResultLauncher<Intent>
    /**
     * When true, download failure callbacks return without retrying, dismissing or toasting.
     */
    var isClickCancel = false
    /**
     * Each download call replaces it with that call's in-flight request.
     */
    var call: Call? = null

    /**
     * onProcess receives (total, bytesSoFar); download sends (100, 0) first, then uses the
     * response content length as the total.
     */
    interface DownloadListener {
        fun onProcess(max: Int, cur: Int)
        fun onFinish(file: File)
        fun onFailed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        installActivityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
                UpgradeInstallResultCallback(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // activity!! throws if the fragment is not attached.
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(activity!!), R.layout.dialog_upgrade, container, false)

        // The cast throws if activity is null or the application is not an App.
        val app = activity?.application as App
        binding?.apply {
            btnOk.setOnClickListener(UpgradeDownloadClickListener(app, this@UpgradeDialog))
            btnCancel.setOnClickListener(UpgradeExitClickListener(this@UpgradeDialog,app))
            btnClose.setOnClickListener(UpgradeCancelClickListener(this@UpgradeDialog))
            tvContent.text = getString(R.string.xvpn_upgrade_content, app.configEntity?.version,app.configEntity?.serviceClosedTip)
        }
        // The label changes only when the version is known and doesn't end in ".1": "2.0" shows
        // skip, while "2.1" or a null config keeps the default label.
        if (app.configEntity?.version?.endsWith(".1") == false) {
            binding?.btnCancel?.setText(R.string.v_skip)
        }
        return binding?.root

    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = attributes
            params.gravity = Gravity.CENTER
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = params
        }
        // Back presses and outside taps no longer dismiss the dialog, so it closes only through
        // its buttons.
        isCancelable = false

    }

    fun prepareInstall(file: File) {
        // Before Android O there is no per-app install permission, so the APK is installed
        // directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            install(file)
        } else {
            if (activity?.packageManager?.canRequestPackageInstalls() == true) {
                install(file)
            } else {
                // Opens this app's unknown-sources settings page, and UpgradeInstallResultCallback
                // handles the return.
                val packageURI = Uri.parse("package:${activity?.packageName}")
                val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI)
                installActivityLauncher.launch(intent)
            }
        }
    }

    fun install(file: File) {
        // Restores the idle view: the button is clickable again, the message is shown and the
        // progress bar is hidden.
        binding?.btnOk?.isClickable = true
        binding?.tvContent?.visibility = View.VISIBLE
        binding?.progressBar?.visibility = View.GONE
        val intent = Intent(Intent.ACTION_VIEW)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.setDataAndType(
                FileProvider.getUriForFile(
                    requireContext(),
                    requireContext().packageName + ".provider",
                    file
                ),
                "application/vnd.android.package-archive"
            )
        } else {
            intent.setDataAndType(
                Uri.fromFile(file),
                "application/vnd.android.package-archive"
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    }

    fun download(url: String?, listener: DownloadListener) {
        // The fixed name means each download overwrites the previous APK, and with a null context
        // the File resolves to the bare relative name.
        val outputFile = File(context?.externalCacheDir, "new.apk")
        // A null url fails at once on the caller's thread, before any progress is reported.
        if (url == null) {
            listener.onFailed()
            return
        }
        listener.onProcess(100, 0)
        val okHttpClient =
            OkHttpClient.Builder().build()
        val request = Request.Builder().url(url).build()
        call = okHttpClient.newCall(request)
        // Callbacks arrive on an OkHttp worker thread, so listeners must post UI work themselves,
        // as InstallDownloadListener does.
        call?.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                listener.onFailed()
            }

            override fun onResponse(call: Call, response: Response) {
                var inputStream: InputStream? = null
                var outputStream: FileOutputStream? = null
                try {
                    // Any status other than 200, including other 2xx codes, reaches onFailed
                    // through the catch below.
                    if(response.code != 200) throw IOException()
                    inputStream = response.body!!.source().inputStream()
                    val buffSize = 1024  // 每次读取1024字节
                    val buff = ByteArray(buffSize)
                    // contentLength is -1 when the server sends no length, so the reported total
                    // can be -1.
                    response.body!!.contentLength().toInt().run {
                        listener.onProcess(this,0)
                        var proc =0
                        var len : Int
                        outputStream = FileOutputStream(outputFile)
                        // With full 1024-byte reads, a 3000-byte body reports 1024, 2048 and 3000,
                        // each only after its chunk is written.
                        while((inputStream!!.read(buff).also { len = it }) != -1 ) {
                            proc += len
                            outputStream!!.write(buff, 0, len)
                            listener.onProcess(this,proc)
                        }
                        // onFinish runs only after the file has been flushed and closed.
                        outputStream!!.flush()
                        outputStream!!.close()
                        listener.onFinish(outputFile)

                    }
                } catch (e: Exception) {
                    // A null body, a file error, the status check or an exception from onFinish
                    // itself all end in onFailed.
                    e.printStackTrace()
                    listener.onFailed()
                } finally {
                    // Each stream is closed in its own try, so an error closing one doesn't skip
                    // the other; the output stream may already be closed on success.
                    try {
                        inputStream?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    try {
                        outputStream?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }
}
