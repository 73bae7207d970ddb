package com.example.xvpn.adapter

import android.view.View

class PayTypeLineAdapterClickListener(
    private val adapter: PayTypeLineAdapter,
    private val holder: PayTypeLineAdapter.ViewHolder,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (adapter.current != holder.bindingAdapterPosition) {
            // The selection uses the live binding position.
            adapter.current = holder.bindingAdapterPosition
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
            if (adapter.listener != null) {
                // The entity is looked up with the captured position, which can differ from the
                // live binding position after items move.
                adapter.listener!!.onType(adapter.dataList!![position])
            }
        }
    }
}
