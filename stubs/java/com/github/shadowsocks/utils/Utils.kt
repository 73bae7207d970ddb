package com.github.shadowsocks.utils

// Stand-in for shadowsocks-android's logging helper.

import android.util.Log

fun printLog(t: Throwable) {
    Log.w("shadowsocks", t)
}
