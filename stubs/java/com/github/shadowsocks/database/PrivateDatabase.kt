package com.github.shadowsocks.database

// Stand-in for shadowsocks-android's private Room database: profiles kept in memory, handed out
// as copies like database rows, so a change counts only once ProfileManager.updateProfile saves it.

object PrivateDatabase {
    val profileDao = ProfileDao()

    class ProfileDao internal constructor() {
        private val rows = LinkedHashMap<Long, Profile>()
        private var nextId = 1L

        @Synchronized
        fun listAll(): List<Profile> = rows.values.map { it.copy() }

        @Synchronized
        fun deleteAll(): Int = rows.size.also { rows.clear() }

        @Synchronized
        internal fun get(id: Long): Profile? = rows[id]?.copy()

        @Synchronized
        internal fun create(profile: Profile): Profile {
            profile.id = nextId++
            rows[profile.id] = profile.copy()
            return profile
        }

        @Synchronized
        internal fun update(profile: Profile): Boolean =
            (profile.id in rows).also { if (it) rows[profile.id] = profile.copy() }
    }
}
