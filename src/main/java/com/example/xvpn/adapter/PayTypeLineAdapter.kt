/*
 * Shows payment types as selectable rows and tracks one chosen position in current.
 * onBindViewHolder draws the name, an optional icon and a ticked or unticked box based on current,
 * and attaches a click listener that receives the adapter, holder and position. getSelected reads
 * the chosen entry back, and setData replaces both the list and the selection in one call.
 */
package com.example.xvpn.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.andy.ae8a3c20.R
import com.example.app.AppUtil.getPayTypeImg
import com.example.xvpn.databinding.ItemPayTypeLineBinding
import com.example.xvpn.entity.PayTypeEntity

class PayTypeLineAdapter(
    val context: Context,
    list: List<PayTypeEntity>?,
    var current: Int,//选中的位置
    val listener: Listener?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Items come from the constructor, or later through setData
    var dataList: List<PayTypeEntity>? = list

    /**
     * Receives a chosen payment type. An instance comes in through the constructor's listener
     * parameter.
     */
    interface Listener {
        fun onType(curr: PayTypeEntity)
    }

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    fun getSelected(): PayTypeEntity? {
        // Returns null when current is at or past the end; with 3 items and current 3, the result
        // is null. A null list counts as 0 items.
        return if (itemCount > current) {
            dataList?.get(current)
        } else {
            null
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ViewHolder

        val data = dataList!![position]
        itemHolder.binding.tvName.text = data.payName
        val payTypeImg = getPayTypeImg(data.imageID)
        // A result of -1 hides the icon. Any other value is set as a drawable resource id.
        if (payTypeImg == -1) {
            itemHolder.binding.imgType.visibility = View.GONE
        } else {
            itemHolder.binding.imgType.visibility = View.VISIBLE
            itemHolder.binding.imgType.setImageResource(payTypeImg)
        }

        if (position == current){
            itemHolder.binding.ivTick.setImageResource(R.drawable.xvpn_checkbox_true)
        }else{
            itemHolder.binding.ivTick.setImageResource(R.drawable.xvpn_checkbox_false)
        }

        itemHolder.binding.mRoot.setOnClickListener(PayTypeLineAdapterClickListener(this, itemHolder, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemPayTypeLineBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_pay_type_line,
                parent,
                false
            )
        return ViewHolder(binding)
    }

    fun setData(dataList: List<PayTypeEntity>, current: Int) {
        this.current = current
        // The removal must be announced before the swap, because itemCount still reads the old
        // list here. With 4 old items and 2 new ones, this gives remove(0,4) followed by
        // insert(0,2).
        if (!this.dataList.isNullOrEmpty()) {
            this.notifyItemRangeRemoved(0, itemCount)
        }
        this.dataList = dataList
        if (!dataList.isNullOrEmpty()) {
            this.notifyItemRangeInserted(0, itemCount)
        }
    }

    class ViewHolder(val binding: ItemPayTypeLineBinding) :
        RecyclerView.ViewHolder(binding.mRoot)


}
