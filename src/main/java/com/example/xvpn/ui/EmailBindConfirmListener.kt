/*
 * Confirm-dialog listener whose OK opens UserBindEmailActivity over the fragment's activity, while
 * Cancel does nothing.
 */
package com.example.xvpn.ui

import android.content.Intent
import com.example.xvpn.dialog.ConfirmDialog

class EmailBindConfirmListener(private val fragment: MainPromoteFragment) : ConfirmDialog.Listener {

    override fun onOk() {
        // 跳转绑定邮箱
        val intent = Intent(fragment.requireActivity(), UserBindEmailActivity::class.java)
        fragment.startActivity(intent)
    }

    override fun onCancel() {
    }
}
