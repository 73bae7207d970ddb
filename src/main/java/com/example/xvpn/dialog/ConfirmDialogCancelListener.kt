package com.example.xvpn.dialog

import android.view.View

class ConfirmDialogCancelListener(private val dialog: ConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        val listener = dialog.listener
        listener?.onCancel()
        dialog.dismiss()
    }
}
