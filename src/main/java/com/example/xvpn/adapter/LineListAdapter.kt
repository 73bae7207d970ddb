/*
 * Supplies rows for a BaseAdapter list of LineEntity lines. It highlights the line saved as
 * "currentLine" in XfStore and shows each line's percentage from the app's lineDelayMap as text
 * and as a progress bar. The saved line is read only once, in init, so a later change to it shows
 * only in a newly built adapter. getView reuses convertView by fetching its existing binding, then
 * sets the colors, texts and progress again on every call.
 */
package com.example.xvpn.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import com.andy.ae8a3c20.R
import com.example.app.AppUtil.getMap
import com.example.app.AppUtil.setColors
import com.example.app.BaseActivity
import com.example.app.XfStore
import com.example.xvpn.databinding.ItemLineListBinding
import com.example.xvpn.entity.LineEntity
import com.google.gson.Gson

class LineListAdapter(private val activity: BaseActivity, var dataList: List<LineEntity>?) :
    BaseAdapter() {
    /**
     * Parsed from JSON in init. It stays null when nothing is stored, and then no row is
     * highlighted.
     */
    private var lineEntity: LineEntity? = null

    init {
        val cacheLineJson = XfStore.getString("currentLine")
        if (cacheLineJson != null) {
            this.lineEntity = Gson().fromJson(cacheLineJson, LineEntity::class.java)
        }
    }

    override fun getCount(): Int {
        // A null list counts as empty, but getItem and getView use !!, so they must not be reached
        // while dataList is null.
        return dataList?.size ?: 0
    }

    override fun getItem(position: Int): Any {
        return dataList!![position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val binding: ItemLineListBinding?
        if (convertView == null) {
            binding = DataBindingUtil.inflate<ItemLineListBinding>(
                LayoutInflater.from(activity),
                R.layout.item_line_list,
                parent,
                false
            )
            view = binding.mRoot
        } else {
            view = convertView
            // getBinding returns the binding attached when the view was first inflated through
            // DataBindingUtil. Its result is nullable, which is why every later access goes
            // through ?.
            binding = DataBindingUtil.getBinding<ItemLineListBinding>(convertView)
        }
        val item = dataList!![position]

        // Rows are matched by id and not by identity, because lineEntity is a separate object
        // parsed from JSON.
        if (lineEntity != null && item.id == lineEntity?.id) {
            binding?.mRoot?.setBackgroundResource(R.drawable.xvpn_solid_80e48a_radius_5)
            binding?.tvName?.setTextColor(ActivityCompat.getColor(activity, R.color.colorWhite))
        } else {
            binding?.mRoot?.setBackgroundResource(R.drawable.xvpn_solid_f5f5f5_radius_5)
            binding?.tvName?.setTextColor(ActivityCompat.getColor(activity, R.color.color333))
        }
        binding?.imgArea?.setImageResource(getMap(item.areaID))
        binding?.tvName?.text = item.name
        binding?.tvDesc?.text = item.instructions

        // A canConnect of 0 gets its own description color, and any other value uses the color666
        // resource.
        if (item.canConnect == 0) {
            binding?.tvDesc?.setTextColor(Color.parseColor("#ff6600"))
        } else {
            binding?.tvDesc?.setTextColor(ActivityCompat.getColor(activity, R.color.color666))
        }
        // Keys are the line id as a string, so id 12 looks up "12".
        val delay = activity.app.lineDelayMap[item.id.toString()]
        if (delay != null) {
            // The value is shown as a percentage: 45 becomes "45%", and a missing entry shows
            // "--".
            binding?.tvDelay?.text = "$delay%"
        } else {
            binding?.tvDelay?.text = "--"
        }
        binding?.progressBar?.max = 100
        // There are three cases. A nonzero integer value below 80 gets one bar color, 80 or more
        // gets another, and a missing value or one whose integer part is 0 draws an empty bar. For
        // example, 45 fills 45 of the max 100.
        if (delay != null && delay.toInt() != 0) {
            if (delay < 80) {
                setColors(
                    binding?.progressBar,
                    Color.parseColor("#ffdedede"),
                    Color.parseColor("#ff027aff"),
                )
                binding?.progressBar?.progress = delay.toInt()
                binding?.tvDelay?.setTextColor(Color.parseColor("#027aff"))
            } else {
                setColors(
                    binding?.progressBar,
                    Color.parseColor("#ffdedede"),
                    Color.parseColor("#ffffff00"),
                )
                binding?.progressBar?.progress = delay.toInt()
                binding?.tvDelay?.setTextColor(Color.parseColor("#ffff00"))
            }
        } else {
            setColors(
                binding?.progressBar,
                Color.parseColor("#ffdedede"),
                Color.parseColor("#ffff0000"),
            )
            // Progress is reset explicitly because a reused view would otherwise keep the previous
            // row's bar.
            binding?.progressBar?.progress = 0
            binding?.tvDelay?.setTextColor(Color.parseColor("#dedede"))
        }
        return view
    }
}
