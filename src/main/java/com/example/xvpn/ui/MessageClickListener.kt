/*
 * Starts MessageListActivity for any Fragment it is given, using the fragment's activity as
 * context; requireActivity throws if that fragment is detached.
 */
package com.example.xvpn.ui

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Opens the message list (type 1: messages).
 */
class MessageClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val intent = Intent(fragment.requireActivity(), MessageListActivity::class.java)
        intent.putExtra("type", 1)
        fragment.startActivity(intent)
    }
}
