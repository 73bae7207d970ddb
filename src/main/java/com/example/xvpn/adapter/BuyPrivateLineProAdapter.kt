package com.example.xvpn.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.andy.ae8a3c20.R
import com.example.xvpn.databinding.ItemBuyLinePrivateBinding
import com.example.xvpn.entity.ProEntity

class BuyPrivateLineProAdapter(val context: Context, list: List<ProEntity>?, var pos: Int, val onItemClickListener: AdapterView.OnItemClickListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Items come from the constructor, or later through setData
    var dataList: List<ProEntity>? = list

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    fun getSelected(): ProEntity? {
        if (itemCount > pos) {
            dataList?.let {
                return it[pos]
            }
        }
        return null
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ViewHolder
        val data = dataList!![position]
        itemHolder.binding.tvName.text = data.name
        if (pos == position) {
            itemHolder.binding.mRoot.setBackgroundResource(R.drawable.xvpn_item_selected)
            itemHolder.binding.tvName.setTextColor(ActivityCompat.getColor(context, R.color.colorPrimary))
        } else {
            itemHolder.binding.mRoot.setBackgroundResource(R.drawable.xvpn_item_default)
            itemHolder.binding.tvName.setTextColor(ActivityCompat.getColor(context, R.color.color666))
        }
        itemHolder.binding.mRoot.setOnClickListener(BuyPrivateLineProAdapterClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(DataBindingUtil.inflate<ItemBuyLinePrivateBinding>(LayoutInflater.from(context), R.layout.item_buy_line_private, parent, false))
    }

    class ViewHolder(val binding: ItemBuyLinePrivateBinding) : RecyclerView.ViewHolder(binding.mRoot)

    fun setData(dataList: List<ProEntity>, pos: Int) {
        this.pos = pos
        if (this.dataList != null && this.dataList!!.isNotEmpty()) {
            notifyItemRangeRemoved(0, itemCount)
        }
        this.dataList = dataList
        notifyItemRangeInserted(0, itemCount)
    }

}
