/*
 * Writes max and progress to the dialog's progress bar. Max is set first because ProgressBar
 * clamps progress to the current max, so progress 500 under an old max of 100 would end up as 100.
 */
package com.example.xvpn.dialog

class UpgradeProgressRunnable(
    private val dialog: UpgradeDialog,
    private val max: Int,
    private val progress: Int
) : Runnable {
    override fun run() {
        dialog.binding?.progressBar?.max = max
        dialog.binding?.progressBar?.progress = progress
    }
}
