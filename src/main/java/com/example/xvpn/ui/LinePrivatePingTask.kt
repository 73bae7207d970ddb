package com.example.xvpn.ui

import android.os.Handler
import android.os.Looper
import com.example.xvpn.entity.LineEntity
import java.net.InetSocketAddress
import java.net.Socket

/**
 * Measures one private line's delay off the main thread: the time of a TCP connect to its server
 * port, in ms (0 when it cannot be reached, shown as "--"). The row at pos is then redrawn.
 */
class LinePrivatePingTask(
    private val fragment: LinePrivateFragment,
    private val lineEntity: LineEntity,
    private val pos: Int
) : Runnable {
    override fun run() {
        lineEntity.delay = try {
            Socket().use { socket ->
                val start = System.currentTimeMillis()
                socket.connect(InetSocketAddress(lineEntity.vpnIP, lineEntity.ssPort), TIMEOUT_MS)
                // Floored at 1 ms so a reachable line never reads 0, which means unreachable.
                maxOf(1L, System.currentTimeMillis() - start)
            }
        } catch (e: Exception) {
            // Any failure counts as unreachable, including a connect that passes TIMEOUT_MS.
            0L
        }
        // Adapter calls must run on the main thread.
        Handler(Looper.getMainLooper()).post {
            // The page may be gone by the time the connect finishes.
            if (fragment.isAdded) {
                fragment.lineListAdapter?.notifyItemChanged(pos)
            }
        }
    }

    companion object {
        const val TIMEOUT_MS = 3000
    }
}
