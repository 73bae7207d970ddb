package com.example.xvpn.adapter

import android.view.View

class BuyPrivateLineDayAdapterClickListener(
    private val adapter: BuyPrivateLineDayAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The position is fixed at construction, so the listener must be rebuilt when items move
        // or the click reports a stale index.
        // The adapter marks the clicked item itself, so receivers read it through getSelected().
        adapter.pos = position
        adapter.notifyDataSetChanged()
        adapter.onItemClickListener?.onItemClick(null, null, position, 0)
    }
}
