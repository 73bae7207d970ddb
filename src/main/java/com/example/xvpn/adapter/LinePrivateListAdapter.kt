/*
 * Binds a RecyclerView of private lines. Each row shows an area icon, name, end time and latency,
 * a status that depends on statusCode, and a checkbox whose selections are kept in selectMap,
 * keyed by the line id as a string. Clicks on the row, the send button, the checkbox and the time
 * area go to separate listener classes that receive this adapter. Listener.onSelect is declared as
 * the callback that receives the picked map. Views are looked up once per holder, and each bind
 * writes them again from the current entity.
 */
package com.example.xvpn.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.andy.ae8a3c20.R
import com.example.app.AppUtil.getMap
import com.example.app.BaseActivity
import com.example.xvpn.entity.LineEntity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

class LinePrivateListAdapter(val activity: BaseActivity, list: List<LineEntity>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * May be null or replaced; getItemCount and onBindViewHolder both treat null as an empty list.
     */
    var lineEntityList: List<LineEntity>? = list
    var listener: Listener? = null
    /**
     * Selection is kept here rather than in the views, so checked states survive recycling. The
     * key is entity.id.toString().
     */
    val selectMap: HashMap<String, LineEntity> = HashMap()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_line_private, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        // If the list is null or shorter than the position, the holder is left showing whatever it
        // had before.
        if (lineEntityList != null && lineEntityList!!.size > position) {
            val entity = lineEntityList!![position]
            holder.imgArea.setImageResource(getMap(entity.areaID))
            holder.tvName.text = entity.name
            holder.tvDesc.text = String.format(
                "%s %s", activity.getString(R.string.endtime), entity.endtimeStr
            )
            val delay = entity.delay
            // Latency bands in ms: below 150 uses the first color, 150 to 299 uses yellow, and 300
            // or more uses red. For example, 200 is yellow.
            if (delay < 150) {
                holder.tvLoad.setTextColor(-0xcd4f90)
            } else if (delay < 300) {
                holder.tvLoad.setTextColor(Color.YELLOW)
            } else {
                holder.tvLoad.setTextColor(Color.RED)
            }
            // Only codes 0, 1 and 2 are handled; any other code leaves tvDesc, tvCtrl and tvStatus
            // as the recycled holder last set them.
            when (entity.statusCode) {
                0 -> {
                    holder.tvDesc.setTextColor(-0x333333)
                    holder.tvCtrl.setTextColor(-0xcd4f90)
                    holder.tvCtrl.text = activity.getString(R.string.xvpn_connect)
                    holder.tvStatus.setTextColor(-0xcd4f90)
                    holder.tvStatus.text = activity.getString(R.string.xvpn_used)
                }
                1 -> {
                    holder.tvDesc.setTextColor(Color.RED)
                    holder.tvCtrl.setTextColor(Color.RED)
                    holder.tvCtrl.text = activity.getString(R.string.xvpn_expired)
                    holder.tvStatus.setTextColor(Color.RED)
                    holder.tvStatus.text = activity.getString(R.string.xvpn_expired)
                }
                2 -> {
                    holder.tvDesc.setTextColor(-0x333333)
                    holder.tvCtrl.setTextColor(-0x666667)
                    holder.tvCtrl.text = activity.getString(R.string.xvpn_to_be_configured)
                    holder.tvStatus.setTextColor(-0x666667)
                    holder.tvStatus.text = activity.getString(R.string.xvpn_to_be_configured)
                }
            }
            // A delay of 0 shows "--"; otherwise 120 shows "120 ms".
            if (delay == 0L) holder.tvLoad.text = "--" else holder.tvLoad.text = String.format("%d ms", delay)
            val overtime = try {
                // endtime is multiplied by 1000 because Date takes milliseconds, so endtime is
                // read as seconds. For example, 86400 is one day after the epoch, formatted in the
                // default time zone.
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(entity.endtime * 1000))
            } catch (e: NullPointerException) {
                e.printStackTrace()
                ""
            }
            holder.tvOvertime.text = String.format(
                "%s %s",
                activity.getString(R.string.endtime),
                overtime
            )
            // The checked state is rebuilt from selectMap on every bind, so a reused holder never
            // carries over another line's tick.
            holder.checkbox.isChecked = selectMap.containsKey(entity.id.toString())
            holder.layoutLine.setOnClickListener(LinePrivateListAdapterLineClickListener(entity, this, holder))
            // The send listener gets only the adapter and not this row's entity.
            holder.btnTg.setOnClickListener(LinePrivateListAdapterSendClickListener(this))
            // The box has already flipped when its own click arrives; a tap on the time area
            // toggles the selection from the box's current state.
            holder.checkbox.setOnClickListener(LinePrivateListAdapterCheckClickListener(holder, this, entity))
            holder.layoutTime.setOnClickListener(LinePrivateListAdapterUncheckClickListener(holder, this, entity))

        }
    }

    override fun getItemCount(): Int {
        // A null list reports zero items, so no bind happens until a list is set.
        return if (lineEntityList != null) lineEntityList!!.size else 0
    }

    interface Listener {
        /**
         * Receives the selection map; the parameter type allows null.
         */
        fun onSelect(pickedLineMap: HashMap<String, LineEntity>?)
    }

    /**
     * Each lookup uses !!, so the item layout must contain every one of these ids, or building the
     * holder throws.
     */
    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var layoutLine: LinearLayout = itemView.findViewById<LinearLayout>(R.id.layout_line)!!
        var checkbox: CheckBox = itemView.findViewById<CheckBox>(net.belmevel.sdk.R.id.checkbox)!!
        var imgArea: ImageView = itemView.findViewById<ImageView>(R.id.img_area)!!
        var tvName: TextView = itemView.findViewById<TextView>(R.id.tv_line_name)!!
        var tvDesc: TextView = itemView.findViewById<TextView>(R.id.tv_line_desc)!!
        var tvLoad: TextView = itemView.findViewById<TextView>(R.id.tv_load)!!
        var tvCtrl: TextView = itemView.findViewById<TextView>(R.id.tv_ctrl)!!
        var layoutTime: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.layout_time)!!
        var tvStatus: TextView = itemView.findViewById<TextView>(R.id.tv_private_status)!!
        var tvOvertime: TextView = itemView.findViewById<TextView>(R.id.tv_private_overtime)!!
        var tvRenew: TextView = itemView.findViewById<TextView>(R.id.tv_renew)!!
        var btnTg: ImageButton = itemView.findViewById<ImageButton>(R.id.btn_line_tg)!!
    }
}
