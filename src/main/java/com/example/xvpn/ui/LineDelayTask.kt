package com.example.xvpn.ui

/**
 * Shows the current line's load (from App.lineDelayMap, filled by LoadRunnable, else the line's
 * own value) and schedules the next update.
 */
class LineDelayTask(private val fragment: MainVpnFragment) : Runnable {
    override fun run() {
        // When not resumed it returns before updateLineDelay, so the chain of updates stops here.
        if (!fragment.isResumed) return
        val line = fragment.app.currentLineEntity
        fragment.binding.tvLineDelay.text =
            if (line == null) "" else "${fragment.app.lineDelayMap[line.id.toString()] ?: line.load}%"
        fragment.updateLineDelay()
    }
}
