/*
 * Starts LanguageActivity when tapped, using MainMyFragment's activity as the Intent context.
 */
package com.example.xvpn.ui

import android.content.Intent
import android.view.View

/**
 * Opens the language choice.
 */
class LanguageClickListener(private val fragment: MainMyFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.startActivity(Intent(fragment.requireActivity(), LanguageActivity::class.java))
    }
}
