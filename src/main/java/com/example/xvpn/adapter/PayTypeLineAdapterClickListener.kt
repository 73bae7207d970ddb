/*
 * Moves the pay-type selection to the tapped row, redraws all rows so the old one clears, and
 * passes that row's dataList item to the listener. Repeat taps do nothing.
 */
package com.example.xvpn.adapter

import android.view.View

class PayTypeLineAdapterClickListener(
    private val adapter: PayTypeLineAdapter,
    private val holder: PayTypeLineAdapter.ViewHolder,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (adapter.current != holder.bindingAdapterPosition) {
            adapter.current = holder.bindingAdapterPosition
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
            if (adapter.listener != null) {
                adapter.listener!!.onType(adapter.dataList!![position])
            }
        }
    }
}
