package com.example.xvpn.adapter

import android.view.View

class PayTypeVipAdapterClickListener(
    private val adapter: PayTypeVipAdapter,
    private val holder: PayTypeVipAdapter.ViewHolder,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Only the highlighted row changes; no listener is told here.
        if (adapter.current != holder.bindingAdapterPosition) {
            adapter.current = holder.bindingAdapterPosition
            // All rows are refreshed so the previous choice loses its mark.
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }
    }
}
