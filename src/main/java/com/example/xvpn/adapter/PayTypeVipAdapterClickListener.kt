/*
 * Moves the selection to the tapped row and redraws every row so the previous choice clears.
 * Tapping the selected row does nothing, and no listener is told.
 */
package com.example.xvpn.adapter

import android.view.View

class PayTypeVipAdapterClickListener(
    private val adapter: PayTypeVipAdapter,
    private val holder: PayTypeVipAdapter.ViewHolder,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (adapter.current != holder.bindingAdapterPosition) {
            adapter.current = holder.bindingAdapterPosition
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }
    }
}
