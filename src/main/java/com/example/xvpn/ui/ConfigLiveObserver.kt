package com.example.xvpn.ui

import androidx.lifecycle.Observer
import com.example.xvpn.entity.ConfigEntity

/**
 * The config that comes with the public lines becomes the app's config; null changes nothing.
 */
class ConfigLiveObserver(private val fragment: LinePublicFragment) : Observer<ConfigEntity?> {
    override fun onChanged(value: ConfigEntity?) {
        if (value != null) {
            // Replaces the config held by App, which CopyClick and KefuClickListener read.
            fragment.app.configEntity = value
        }
    }
}
