/*
 * On an OK tap, calls onOk on any registered listener, then dismisses the confirm dialog.
 */
package com.example.xvpn.dialog

import android.view.View

class ConfirmDialogOkListener(private val dialog: ConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.listener?.onOk()
        dialog.dismiss()
    }
}
