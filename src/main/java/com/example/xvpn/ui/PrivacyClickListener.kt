package com.example.xvpn.ui

import android.content.Intent
import android.view.View

/**
 * The privacy policy is on the about screen.
 */
class PrivacyClickListener(private val fragment: MainMyFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // There is no policy screen of its own; the about screen holds it.
        fragment.startActivity(Intent(fragment.requireActivity(), AboutActivity::class.java))
    }
}
