/*
 * Swaps the failure tip and Refresh button for the progress bar, then reruns detection; a new
 * failure calls showDetectFailed again.
 */
package com.example.xvpn.ui

import android.view.View

/**
 * Runs the server detection again after it failed.
 */
class LauncherRefreshClick(private val activity: LauncherActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.binding.tvTip.visibility = View.GONE
        activity.binding.btnRefresh.visibility = View.GONE
        activity.binding.progressBar.visibility = View.VISIBLE
        activity.viewModel.detect()
    }
}
