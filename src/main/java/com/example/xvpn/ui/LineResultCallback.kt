package com.example.xvpn.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * A line was chosen (saved as "currentLine"): it is shown and the connection (re)starts with it.
 */
class LineResultCallback(private val fragment: MainVpnFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Any other result, such as going back, keeps the current line and connection.
        if (result.resultCode == Activity.RESULT_OK) {
            // Cleared before setLastInfo so the old line is not what gets shown.
            fragment.app.currentLineEntity = null
            fragment.setLastInfo()
            fragment.newConnect()
        }
    }
}
