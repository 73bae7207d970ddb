package com.example.xvpn.ui

import android.view.View
import android.widget.AdapterView

/**
 * A new renewal length recomputes the total; the day adapter has already moved its mark.
 */
class DaySelectListener(private val fragment: RenewPrivateLineFragment) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The total is recomputed from the day adapter's current mark.
        fragment.amount()
    }
}
