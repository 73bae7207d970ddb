package com.example.xvpn.dialog

import android.view.View

class AlertDialogOkListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.listener?.onOk()
        dialog.dismiss()
    }
}
