/*
 * Handles the exit tap by flagging the cancel and cancelling any pending call, then either closing
 * the app or just dismissing.
 */
package com.example.xvpn.dialog

import android.view.View

import com.example.xvpn.App

import kotlin.system.exitProcess

class UpgradeExitClickListener(private val dialog: UpgradeDialog, private val app: App) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.isClickCancel = true
        dialog.call?.cancel()
        val version = app.configEntity?.version
        // The exit is forced when the version is missing or ends in ".1". For example, "2.3.1"
        // exits, while "2.3.0" and "2.3.10" only dismiss the dialog.
        val isForce = version == null || version.endsWith(".1")
        if (isForce) {
            // 关闭当前Activity和App进程
            dialog.activity?.finish()
            exitProcess(0)
        } else {
            dialog.dismiss()
            dialog.listener?.cancel()
        }
    }
}
