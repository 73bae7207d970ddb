/*
 * Handles a tap on a line row. A line with statusCode 0 is saved as JSON under "currentLine", and
 * the screen closes with RESULT_OK. Any other line toggles its checkbox and its place in selectMap
 * instead.
 */
package com.example.xvpn.adapter

import android.app.Activity
import android.view.View
import com.example.app.XfStore
import com.example.xvpn.entity.LineEntity
import com.google.gson.Gson

class LinePrivateListAdapterLineClickListener(
    private val entity: LineEntity,
    private val adapter: LinePrivateListAdapter,
    private val holder: LinePrivateListAdapter.ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (entity.statusCode == 0) {
            XfStore.setString("currentLine", Gson().toJson(entity))
            adapter.activity.setResult(Activity.RESULT_OK)
            adapter.activity.finish()
        } else {
            // The box is toggled here by hand, so the check below reads its new state. The
            // listener then gets the full map.
            holder.checkbox.setChecked(!holder.checkbox.isChecked)
            if (holder.checkbox.isChecked) {
                adapter.selectMap.put(entity.id.toString(), entity)
            } else {
                adapter.selectMap.remove(entity.id.toString())
            }
            if (adapter.listener != null) {
                adapter.listener!!.onSelect(adapter.selectMap)
            }
            adapter.notifyItemRangeChanged(0, adapter.getItemCount())
        }
    }
}
