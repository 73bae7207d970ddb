package com.github.shadowsocks.preference

// Stand-in for shadowsocks-android's DataStore: the public settings store, kept in memory.

object DataStore {
    val publicStore = Store()

    class Store internal constructor() {
        private val values = HashMap<String, String?>()

        @Synchronized
        fun putString(key: String, value: String?) { values[key] = value }

        @Synchronized
        internal fun clear() = values.clear()
    }
}
