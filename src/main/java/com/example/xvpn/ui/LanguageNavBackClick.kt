package com.example.xvpn.ui

import android.view.View

/**
 * Closes the language list without switching.
 */
class LanguageNavBackClick(private val activity: LanguageActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Nothing is saved here, so the current language stays.
        activity.finish()
    }
}
