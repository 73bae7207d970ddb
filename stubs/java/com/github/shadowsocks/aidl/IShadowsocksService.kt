package com.github.shadowsocks.aidl

// Stand-in for the shadowsocks-android service binder: what a connection is handed in
// onServiceConnected, the service as it was when connect() was called.

import com.github.shadowsocks.bg.BaseService

interface IShadowsocksService {
    /** The service's state at connect. */
    val state: BaseService.State
    /** Name of the profile switched to, or null. */
    val profileName: String?
}
