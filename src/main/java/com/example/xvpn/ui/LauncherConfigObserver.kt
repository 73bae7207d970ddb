package com.example.xvpn.ui

import androidx.lifecycle.Observer
import com.example.xvpn.entity.ConfigResponseEntity

/**
 * With the server's config in hand, the app logs in when the service is open (closed == 0) and
 * shows the upgrade dialog otherwise; no config means the detection failed.
 */
class LauncherConfigObserver(private val activity: LauncherActivity) : Observer<ConfigResponseEntity?> {
    override fun onChanged(value: ConfigResponseEntity?) {
        val config = value?.configEntity
        if (config == null) {
            activity.showDetectFailed()
            return
        }
        // Stored even when the service is closed.
        activity.app.configEntity = config
        // A missing serviceClosed counts as closed, so the upgrade dialog shows.
        if (config.serviceClosed?.toInt() == 0) {
            activity.login()
        } else {
            activity.upgrade()
        }
    }
}
