package com.github.shadowsocks.utils

// Stand-in for shadowsocks-android's DirectBoot helper.

object DirectBoot {
    /** Nothing is copied to device-protected storage here, so there is nothing to clean. */
    fun clean() {}
}
