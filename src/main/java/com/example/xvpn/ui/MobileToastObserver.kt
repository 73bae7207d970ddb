package com.example.xvpn.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.example.app.AppUtil

/**
 * Shows the view model's messages of the mobile register or reset form as toasts; null shows nothing.
 */
class MobileToastObserver(private val fragment: Fragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        // context is null once detached and is passed to AppUtil.show unchanged.
        AppUtil.show(fragment.context, value)
    }
}
