package com.example.xvpn.dialog

import java.io.File

class UpgradeFailedInstallRunnable(private val dialog: UpgradeDialog, private val file: File) :
    Runnable {
    override fun run() {
        dialog.prepareInstall(file)
    }
}
