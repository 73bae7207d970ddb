package com.example.xvpn.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.andy.ae8a3c20.R
import com.example.app.BaseActivity
import com.example.xvpn.databinding.ItemHelpBinding
import com.example.xvpn.entity.MessageEntity
import com.tencent.mmkv.MMKV

class HelpListAdapter(val activity: BaseActivity, val dataList: List<MessageEntity?>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ViewHolder
        val data = dataList!![position] ?: return
        itemHolder.binding.tvTitle.text = data.title
        if (data.type == 1) {
            val read = MMKV.mmkvWithID("xvpn")!!
                .containsKey("${activity.app.userEntity?.userID}msg${data.id}")
            if (!read) {
                itemHolder.binding.vUnread.visibility = View.VISIBLE
            } else {
                itemHolder.binding.vUnread.visibility = View.GONE
            }
        } else {
            itemHolder.binding.vUnread.visibility = View.GONE
        }
        itemHolder.binding.layoutItem.setOnClickListener(HelpListAdapterClickListener(this, data, itemHolder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemHelpBinding = DataBindingUtil
            .inflate(LayoutInflater.from(activity), R.layout.item_help, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(var binding: ItemHelpBinding) : RecyclerView.ViewHolder(binding.root)
}
