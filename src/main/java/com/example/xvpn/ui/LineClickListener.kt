package com.example.xvpn.ui

import android.content.Intent
import android.view.View

/**
 * Opens the line panel; the chosen line comes back through LineResultCallback.
 */
class LineClickListener(private val fragment: MainVpnFragment) : View.OnClickListener {
    /**
     * The result goes to LineResultCallback through the fragment's launcher, not back to this
     * listener.
     */
    override fun onClick(v: View) {
        fragment.lineActivityLauncher.launch(Intent(fragment.requireActivity(), LinePanelActivity::class.java))
    }
}
