package com.example.xvpn.ui

import android.app.Activity
import androidx.lifecycle.Observer

/**
 * The view model posts null once the email is bound (failures only reach the toast); it then posts
 * expiry too, which sends the user to log in again, so this only marks the screen's result.
 */
class BindObserver(private val activity: UserBindEmailActivity) : Observer<String?> {
    override fun onChanged(value: String?) {
        // The value is ignored; any post, null or not, sets RESULT_OK.
        activity.setResult(Activity.RESULT_OK)
    }
}
