package com.example.xvpn.adapter

import android.view.View

class BuyPrivateLineDayAdapterClickListener(
    private val adapter: BuyPrivateLineDayAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The adapter marks the clicked item itself, so receivers read it through getSelected().
        adapter.pos = position
        adapter.notifyDataSetChanged()
        adapter.onItemClickListener?.onItemClick(null, null, position, 0)
    }
}
