package com.example.xvpn.ui

import android.view.View

/**
 * Turns edit mode on or off. In edit mode a tapped account is only picked (for the delete button,
 * which shows only then) instead of being logged in.
 */
class EditListener(private val activity: SwitchUserActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.isEdit = !activity.isEdit
        // Leaving edit mode hides delete. The picked account in activity.user stays set.
        activity.binding.btnDelete.visibility = if (activity.isEdit) View.VISIBLE else View.GONE
    }
}
