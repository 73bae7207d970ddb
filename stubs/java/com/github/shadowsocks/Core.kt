package com.github.shadowsocks

// Stand-in for the shadowsocks-android core (com.github.shadowsocks.Core), which is not rebuilt:
// no VPN, no networking. It keeps the profiles it is given in memory and moves the service state
// through Connecting/Connected and Stopping/Stopped, telling every connected ShadowsocksConnection.

import android.app.Application
import android.content.Context
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.preference.DataStore
import kotlin.reflect.KClass

object Core {
    lateinit var app: Application
        private set
    /** Where the ACL files go; the app's own context here (no separate device-protected storage). */
    val deviceStorage: Context get() = app

    private var state = BaseService.State.Idle
    private var profileId = 0L
    private val connections = mutableListOf<ShadowsocksConnection>()

    /** A new process: stopped service, no profiles, no connections. [activityClass] is not used. */
    @Synchronized
    fun init(app: Application, activityClass: KClass<*>) {
        this.app = app
        state = BaseService.State.Idle
        profileId = 0L
        connections.clear()
        // The real Core keeps profiles in a database across launches; here each init empties them.
        PrivateDatabase.profileDao.deleteAll()
        DataStore.publicStore.clear()
    }

    /** No notifications are shown, so there are no channels to update. */
    fun updateNotificationChannels() {}

    /** Makes the stored profile [id] the one the next start uses; null when there is none. */
    @Synchronized
    fun switchProfile(id: Long) = PrivateDatabase.profileDao.get(id).also { profileId = id }

    /** Connecting then Connected with the chosen profile; Stopped with a message when there is none. */
    @Synchronized
    fun startService() {
        if (state.canStop) return
        val profile = PrivateDatabase.profileDao.get(profileId)
        if (profile == null) return moveTo(BaseService.State.Stopped, null, "No profile selected")
        moveTo(BaseService.State.Connecting, profile.name, null)
        moveTo(BaseService.State.Connected, profile.name, null)
    }

    /** Stopping then Stopped; nothing when the service is not running. */
    @Synchronized
    fun stopService() {
        if (!state.canStop) return
        val name = PrivateDatabase.profileDao.get(profileId)?.name
        moveTo(BaseService.State.Stopping, name, null)
        moveTo(BaseService.State.Stopped, name, null)
    }

    /** Adds [connection]; returns the service as it is now, for its onServiceConnected. */
    @Synchronized
    internal fun register(connection: ShadowsocksConnection): IShadowsocksService {
        if (connection !in connections) connections += connection
        val state = state
        val name = PrivateDatabase.profileDao.get(profileId)?.name
        return object : IShadowsocksService {
            override val state = state
            override val profileName = name
        }
    }

    @Synchronized
    internal fun unregister(connection: ShadowsocksConnection) {
        connections -= connection
    }

    private fun moveTo(next: BaseService.State, profileName: String?, msg: String?) {
        state = next
        connections.toList().forEach { it.deliver(next, profileName, msg) }
    }
}
