package com.github.shadowsocks.database

// Stand-in for shadowsocks-android's ProfileManager over the in-memory PrivateDatabase.

object ProfileManager {
    /** Stores a new profile and returns it with its id set. */
    fun createProfile(profile: Profile = Profile()): Profile = PrivateDatabase.profileDao.create(profile)

    /** Saves [profile] over the stored one with its id; fails when there is none. */
    fun updateProfile(profile: Profile) =
        check(PrivateDatabase.profileDao.update(profile)) { "No profile ${profile.id}" }
}
