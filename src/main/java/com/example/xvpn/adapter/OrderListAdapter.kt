/*
 * Binds orders into item_order rows through data binding, then colours the status text by order
 * status. The activity serves both as the inflater context and as the source of the theme colour.
 */
package com.example.xvpn.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.andy.ae8a3c20.R
import com.example.app.BaseActivity
import com.example.xvpn.databinding.ItemOrderBinding
import com.example.xvpn.entity.OrderDetailEntity

class OrderListAdapter(
    val activity: BaseActivity,
    val dataList: List<OrderDetailEntity?>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = (holder as ViewHolder)

        // A null entry returns before binding. A null list gives a count of 0, so this line is not
        // reached for it.
        val data = dataList!![position] ?: return
        itemHolder.binding.setData(data)
        // Status 1 uses color_primary and every other value uses red. Both branches set a colour
        // because recycled holders keep the last colour applied.
        if (data.status == 1) {
            itemHolder.binding.tvStatus.setTextColor(
                ActivityCompat.getColor(
                    activity,
                    R.color.color_primary
                )
            )
        } else {
            itemHolder.binding.tvStatus.setTextColor(Color.parseColor("#ff0000"))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemOrderBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(activity),
                R.layout.item_order,
                parent,
                false
            )
        return ViewHolder(binding)
    }

    class ViewHolder(var binding: ItemOrderBinding) :
        RecyclerView.ViewHolder(binding.mRoot)


}
