/*
 * Tap handler for MainMyFragment that starts UserInfoActivity; requireActivity throws if the
 * fragment is already detached.
 */
package com.example.xvpn.ui

import android.content.Intent
import android.view.View

/**
 * Opens the account details.
 */
class AvatarClickListener(private val fragment: MainMyFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.startActivity(Intent(fragment.requireActivity(), UserInfoActivity::class.java))
    }
}
