/*
 * Shows a RecyclerView list of LineEntity items, each row giving the line's name and daily price.
 * onCreateViewHolder inflates a data-bound row and wraps it in ViewHolder, and onBindViewHolder
 * fills that row from dataList at the given position. A null dataList gives zero rows.
 */
package com.example.xvpn.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.andy.ae8a3c20.R
import com.example.xvpn.databinding.ItemRenewPrivateBinding
import com.example.xvpn.entity.LineEntity

class RenewPrivateLineProAdapter(val context: Context, var dataList: List<LineEntity>?) : RecyclerView.Adapter<RenewPrivateLineProAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entity = dataList!![position]
        holder.binding.tvName.text = entity.name
        // Price is rounded to two decimals with the currency sign and per-day suffix, so 3.5 shows
        // as "¥3.50/天".
        holder.binding.tvPrice.text = String.format("¥%.2f/天", entity.proEntity.price)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemRenewPrivateBinding>(
                LayoutInflater.from(context), R.layout.item_renew_private, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemRenewPrivateBinding) : RecyclerView.ViewHolder(binding.mRoot)
}
