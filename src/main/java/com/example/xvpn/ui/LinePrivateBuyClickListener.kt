package com.example.xvpn.ui

import android.content.Intent
import android.view.View

/**
 * Opens the purchase of a private line in the area of the selected tab (extra areaId; none when
 * no area is selected).
 */
class LinePrivateBuyClickListener(private val fragment: LinePrivateFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val intent = Intent(fragment.requireContext(), BuyLinePrivateActivity::class.java)
        // When getAreaId gives none, the extra is left out rather than put as null.
        fragment.getAreaId()?.let { intent.putExtra("areaId", it) }
        fragment.startActivity(intent)
    }
}
