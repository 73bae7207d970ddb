package com.example.app

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.util.UUID

/**
 * The device id: kept in the "device_id" preferences once made, from ANDROID_ID when the device
 * has a usable one, otherwise random.
 */
class DeviceUUIDFactory(context: Context) {
    init {
        // Checked twice around the lock on the volatile field, so concurrent constructors set the
        // id only once per process.
        if (uuid == null) {
            synchronized(DeviceUUIDFactory::class.java) {
                if (uuid == null) {
                    val prefs = context.getSharedPreferences("device_id", Context.MODE_PRIVATE)
                    val stored = prefs.getString("device_id", null)
                    uuid = if (stored != null) {
                        // A stored id wins, so even a random one stays the same across runs; a
                        // malformed stored string throws here.
                        UUID.fromString(stored)
                    } else {
                        @SuppressLint("HardwareIds")
                        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                        // 9774d56d682e549c is the id many old emulators and devices share.
                        val id = if (!androidId.isNullOrEmpty() && androidId != "9774d56d682e549c") {
                            // A name-based UUID: the same ANDROID_ID always gives the same id.
                            UUID.nameUUIDFromBytes(androidId.toByteArray(Charsets.UTF_8))
                        } else {
                            UUID.randomUUID()
                        }
                        // apply writes in the background; the in-memory id is set either way.
                        prefs.edit().putString("device_id", id.toString()).apply()
                        id
                    }
                }
            }
        }
    }

    companion object {
        @Volatile
        var uuid: UUID? = null
    }
}
