package com.github.shadowsocks.bg

// Stand-in for shadowsocks-android's BaseService, reduced to the service state the app reads.

object BaseService {
    /** [canStop]: the service is starting or running, so a stop request applies. */
    enum class State(val canStop: Boolean = false) {
        Idle, Connecting(true), Connected(true), Stopping, Stopped
    }
}
