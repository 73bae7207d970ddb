package com.example.xvpn.adapter

import android.view.View
import com.example.xvpn.entity.LineEntity

class LinePrivateListAdapterCheckClickListener(
    private val holder: LinePrivateListAdapter.ViewHolder,
    private val adapter: LinePrivateListAdapter,
    private val entity: LineEntity
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (holder.checkbox.isChecked) {
            // The map is keyed by the id as text, so a second entity with the same id replaces the
            // first.
            adapter.selectMap[entity.id.toString()] = entity
        } else {
            adapter.selectMap.remove(entity.id.toString())
        }
        if (adapter.listener != null) {
            // Listeners get the live map, not a copy.
            adapter.listener!!.onSelect(adapter.selectMap)
        }
        adapter.notifyItemRangeChanged(0, adapter.getItemCount())
    }
}
