/*
 * On a cancel tap, calls onCancel on any registered listener, then dismisses the confirm dialog.
 */
package com.example.xvpn.dialog

import android.view.View

class ConfirmDialogCancelListener(private val dialog: ConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.listener?.onCancel()
        dialog.dismiss()
    }
}
