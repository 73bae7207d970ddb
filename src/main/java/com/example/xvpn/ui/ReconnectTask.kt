package com.example.xvpn.ui

/**
 * Connects again once the previous connection has had time to stop.
 */
class ReconnectTask(private val fragment: MainVpnFragment) : Runnable {
    override fun run() {
        // Skipped when the fragment was removed before this delayed run came.
        if (fragment.isAdded) fragment.startOrStop()
    }
}
