package com.example.xvpn.ui

import android.content.Intent
import androidx.lifecycle.Observer
import com.example.xvpn.entity.NodeEntity

/**
 * Keeps the fetched private and public lines (and the config that comes with the public ones) in
 * App, then opens the main screen.
 */
class LauncherLineObserver(private val activity: LauncherActivity) : Observer<NodeEntity?> {
    override fun onChanged(value: NodeEntity?) {
        val app = activity.app
        // Assigned even when null, which clears any earlier private lines.
        app.privateLineDataEntity = value?.privateNode
        value?.shareNode?.let { share ->
            app.lineEntityList = share.lineEntityList?.toMutableList()
            app.tagEntityList = share.tagEntityList?.toMutableList()
            // A missing otherConfig keeps the config already held.
            share.otherConfig?.let { app.configEntity = it }
        }
        // The main screen opens even when no lines arrived.
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }
}
