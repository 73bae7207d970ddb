package com.github.shadowsocks.database

// Stand-in for shadowsocks-android's Profile row, with the fields the app sets.

data class Profile(
    var id: Long = 0,
    var name: String? = "",
    var host: String = "",
    var remotePort: Int = 8388,
    var password: String = "",
    var method: String = "",
    var route: String = "all",
)
