/*
 * Handles an activity result for MainVpnFragment. Only RESULT_OK calls startConnect, so a refused
 * or cancelled request leaves the VPN unconnected.
 */
package com.example.xvpn.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * The VPN permission was granted: connect.
 */
class VpnResultCallback(private val fragment: MainVpnFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Any other code, such as RESULT_CANCELED, does nothing.
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.startConnect()
        }
    }
}
