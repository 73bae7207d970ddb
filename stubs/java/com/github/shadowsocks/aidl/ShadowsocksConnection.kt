package com.github.shadowsocks.aidl

// Stand-in for shadowsocks-android's ShadowsocksConnection: no binding, it registers with the
// stand-in Core and posts the service's state changes to its callback on the given handler.

import android.app.Activity
import android.content.Context
import android.os.Handler
import com.github.shadowsocks.Core
import com.github.shadowsocks.bg.BaseService

/** [listenForDeath] is kept for the signature: the stand-in service never dies. */
class ShadowsocksConnection(private val handler: Handler, listenForDeath: Boolean) {
    /**
     * The library's Callback also has traffic, disconnect and binder-death methods, all with empty
     * defaults.
     */
    interface Callback {
        fun stateChanged(state: BaseService.State, profileName: String?, msg: String?)
        fun onServiceConnected(service: IShadowsocksService)
    }

    private var context: Context? = null
    private var callback: Callback? = null

    /**
     * Registers [callback]; onServiceConnected follows on the handler with the state at this call,
     * then every state change in order. Connecting again replaces the callback.
     */
    fun connect(context: Context, callback: Callback) {
        this.context = context
        this.callback = callback
        val service = Core.register(this)
        post { onServiceConnected(service) }
    }

    /** Drops the registration and the callback: nothing more is posted to it. */
    fun disconnect(context: Context) {
        Core.unregister(this)
        callback = null
    }

    internal fun deliver(state: BaseService.State, profileName: String?, msg: String?) =
        post { stateChanged(state, profileName, msg) }

    /** A connection whose activity is destroyed is dropped as well. */
    private fun post(call: Callback.() -> Unit) {
        handler.post {
            if ((context as? Activity)?.isDestroyed == true) Core.unregister(this)
            else callback?.call()
        }
    }
}
