package com.example.xvpn.ui

import android.content.DialogInterface

// Dialog handle whose cancel and dismiss do nothing
class UpgradeDialog: DialogInterface {
    /**
     * Cancel has no effect.
     */
    override fun cancel() {
    }

    /**
     * Dismiss has no effect.
     */
    override fun dismiss() {
    }
}
