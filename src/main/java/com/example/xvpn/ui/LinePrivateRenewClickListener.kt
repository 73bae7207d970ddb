package com.example.xvpn.ui

import android.content.Intent
import android.view.View
import com.example.xvpn.entity.LineEntity

/**
 * Renews the lines ticked in the list: they become RenewPrivateLineActivity.selected, then that
 * screen opens.
 */
class LinePrivateRenewClickListener(private val fragment: LinePrivateFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Null entries of selectMap are dropped. No adapter counts as nothing ticked.
        val selected: List<LineEntity> = fragment.lineListAdapter?.selectMap?.values?.filterNotNull() ?: emptyList()
        // With nothing ticked, the button does nothing.
        if (selected.isEmpty()) {
            return
        }
        // Set before startActivity so the new screen finds it.
        RenewPrivateLineActivity.selected = selected
        fragment.startActivity(Intent(fragment.requireContext(), RenewPrivateLineActivity::class.java))
    }
}
