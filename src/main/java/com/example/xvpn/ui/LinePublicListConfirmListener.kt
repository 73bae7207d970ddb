/*
 * Confirm dialog listener for LinePublicListFragment: OK starts UserBindEmailActivity from that
 * fragment, and cancel does nothing.
 */
package com.example.xvpn.ui

import android.content.Intent
import com.example.xvpn.dialog.ConfirmDialog

class LinePublicListConfirmListener(private val fragment: LinePublicListFragment) :

    ConfirmDialog.Listener {

    override fun onCancel() {

    }

    override fun onOk() {
        val intent = Intent(fragment.activity, UserBindEmailActivity::class.java)
        fragment.startActivity(intent)
    }

}
