package com.example.xvpn.ui

import android.view.View
import androidx.lifecycle.Observer

/**
 * Null means no server answered the lookup: the tip and the Refresh button are shown.
 */
class LauncherDomainObserver(private val activity: LauncherActivity) : Observer<String?> {
    override fun onChanged(value: String?) {
        // A found domain is ignored here. Only a failure changes the screen.
        if (value == null) {
            activity.showDetectFailed()
        }
    }
}
