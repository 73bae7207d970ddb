package com.example.app

import com.tencent.mmkv.MMKV

/**
 * String storage in the MMKV instance with ID xvpn.
 */
object XfStore {
    fun getString(key: String, defValue: String) : String {
        // The default is used only when no value is stored under the key.
        return getString(key) ?: defValue
    }

    fun setString(key: String, value: String?) : Boolean {
        val mmkv = MMKV.mmkvWithID("xvpn")
        // Returns whether MMKV accepted the write.
        return mmkv!!.encode(key, value)
    }

    fun getString(key: String): String? {
        val mmkv = MMKV.mmkvWithID("xvpn")
        return mmkv.decodeString(key)
    }
}
