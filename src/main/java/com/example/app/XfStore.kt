/*
 * Stores strings in the MMKV instance with ID "xvpn"; getString with a default returns that
 * default when no value is decoded.
 */
package com.example.app

import com.tencent.mmkv.MMKV

object XfStore {
    fun getString(key: String, defValue: String) : String {
        return getString(key) ?: defValue
    }

    fun setString(key: String, value: String?) : Boolean {
        return MMKV.mmkvWithID("xvpn")!!.encode(key, value)
    }

    fun getString(key: String): String? {
        return MMKV.mmkvWithID("xvpn").decodeString(key)
    }
}
