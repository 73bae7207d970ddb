package com.example.xvpn.ui

import android.content.DialogInterface
import android.view.View
import com.example.app.AppUtil
import com.example.xvpn.App
import com.example.xvpn.dialog.UpgradeDialog

/**
 * Checks for an update against the server config: another version than the installed one opens
 * the upgrade dialog (download and install; skipping or closing it just returns here, a forced
 * version still exits on cancel); otherwise a toast says the app is up to date.
 */
class AboutCheckListener(private val activity: AboutActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val version = activity.app.configEntity?.version
        // A null config or an empty version counts as up to date, so no dialog opens.
        if (version.isNullOrEmpty() || version == App.getVersionName(activity)) {
            AppUtil.show(activity, "已是最新版本")
            return
        }
        // Both cancel and dismiss are no-ops here, so closing the dialog triggers nothing further
        // on this screen.
        val dialog = UpgradeDialog(object : DialogInterface {
            override fun cancel() {}
            override fun dismiss() {}
        })
        // FragmentManager throws IllegalStateException once state is saved; the catch keeps a late
        // click from crashing, and the dialog is simply not shown.
        try {
            dialog.show(activity.supportFragmentManager, dialog.TAG)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
