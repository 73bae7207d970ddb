/*
 * Updates selectMap by the opposite rule to the check listener: a checked box removes the line and
 * an unchecked box adds it, keyed by the id string. It then reports the map and redraws all rows.
 */
package com.example.xvpn.adapter

import android.view.View
import com.example.xvpn.entity.LineEntity

class LinePrivateListAdapterUncheckClickListener(
    private val holder: LinePrivateListAdapter.ViewHolder,
    private val adapter: LinePrivateListAdapter,
    private val entity: LineEntity
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (holder.checkbox.isChecked) {
            adapter.selectMap.remove(entity.id.toString())
        } else {
            adapter.selectMap[entity.id.toString()] = entity
        }
        if (adapter.listener != null) {
            adapter.listener!!.onSelect(adapter.selectMap)
        }
        adapter.notifyItemRangeChanged(0, adapter.getItemCount())
    }
}
