package com.example.xvpn.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * A binding screen that ends with RESULT_OK shows the user's data again.
 */
class UserActivityResultCallback(private val activity: UserInfoActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // A cancelled binding screen leaves the shown data as it was, with no new request.
        if (result.resultCode == Activity.RESULT_OK) {
            activity.initData()
        }
    }
}
