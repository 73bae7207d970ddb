package com.example.xvpn.ui

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import com.example.app.AppUtil
import com.example.app.XfStore
import com.example.xvpn.dialog.ConfirmDialog
import com.google.gson.Gson

/**
 * A tapped public line that can be used (canconn 1, load below 100) is saved as currentLine and
 * the screen ends with RESULT_OK. Any other line shows why it cannot be used (canconn_tip, else
 * its intro); an account with neither email nor mobile bound is offered email binding there
 * (LinePublicListConfirmListener).
 */
class ItemClickListener(private val fragment: LinePublicListFragment) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // A position past the end of the list, or no list yet, is ignored.
        val line = fragment.lineList?.getOrNull(position) ?: return
        val activity = fragment.requireActivity()
        // Load must be strictly below 100, so a line at exactly 100 counts as full.
        if (line.canConnect == 1 && line.load < 100) {
            // Stored as Gson JSON, so any reader must parse it back with the same field names.
            XfStore.setString("currentLine", Gson().toJson(line))
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
            return
        }
        // A null or empty canNotConnectTip falls back to the line's instructions.
        val tip = if (TextUtils.isEmpty(line.canNotConnectTip)) line.instructions else line.canNotConnectTip
        val user = fragment.app.userEntity
        // A null user, or one with email or mobile bound, gets only the toast.
        if (user != null && TextUtils.isEmpty(user.email) && TextUtils.isEmpty(user.mobile)) {
            ConfirmDialog(null, tip, null, null, LinePublicListConfirmListener(fragment))
                .show(activity.supportFragmentManager)
        } else {
            AppUtil.show(activity, tip)
        }
    }
}
