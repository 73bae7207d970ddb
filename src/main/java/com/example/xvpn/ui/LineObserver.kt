package com.example.xvpn.ui

import android.content.Intent
import androidx.lifecycle.Observer
import com.example.app.BaseActivity
import com.example.xvpn.entity.NodeEntity

/**
 * Lines fetched after a login (login screen or account switch): the public lines and their tags
 * and the private line data go to the app, then MainActivity starts as the only screen. A failed
 * fetch still goes on, with no lines.
 */
class LineObserver(private val activity: BaseActivity) : Observer<NodeEntity?> {
    override fun onChanged(value: NodeEntity?) {
        val app = activity.app
        // An empty list, never null, when the fetch failed. Tags and private data may stay null.
        app.lineEntityList = value?.shareNode?.lineEntityList ?: mutableListOf()
        app.tagEntityList = value?.shareNode?.tagEntityList
        app.privateLineDataEntity = value?.privateNode
        val intent = Intent(activity, MainActivity::class.java)
        // CLEAR_TASK with NEW_TASK removes the login screens, so back from MainActivity cannot
        // return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
        activity.finish()
    }
}
