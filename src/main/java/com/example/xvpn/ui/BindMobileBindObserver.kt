package com.example.xvpn.ui

import android.app.Activity
import androidx.lifecycle.Observer
import com.example.app.AppUtil

/**
 * Ends the loading dialog of the submit. Null means the mobile is bound (the view model then posts
 * expiry too, which sends the user to log in again); any other value is the failure message.
 */
class BindMobileBindObserver(private val activity: UserBindMobileActivity) : Observer<String?> {
    override fun onChanged(value: String?) {
        // The dialog is dismissed before either branch, so it closes on success and failure alike.
        activity.loadingDialog.dismiss()
        if (value == null) {
            // The screen is not finished here.
            activity.setResult(Activity.RESULT_OK)
        } else {
            AppUtil.show(activity, value)
        }
    }
}
