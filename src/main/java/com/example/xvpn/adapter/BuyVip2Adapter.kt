package com.example.xvpn.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter

import androidx.databinding.DataBindingUtil

import com.andy.ae8a3c20.R
import com.example.xvpn.databinding.ItemBuyVipBinding
import com.example.xvpn.entity.BuyEntity

class BuyVip2Adapter(val context: Context, var dataList: List<BuyEntity>, var current: Int, listener: AdapterView.OnItemClickListener?) : BaseAdapter() {

    override fun getCount(): Int {
        return dataList.size
    }

    override fun getItem(position: Int): Any {
        return dataList[position % dataList.size]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding: ItemBuyVipBinding?
        val mRoot: View
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_buy_vip, parent, false)
            mRoot = binding.mRoot
        } else {
            binding = DataBindingUtil.getBinding<ItemBuyVipBinding>(convertView)
            mRoot = convertView
        }
        val data = dataList[position % dataList.size]
        binding?.let {
            it.data = data
        }
        binding?.let {
            it.check = position == current
        }
        if (position == current) {
            binding?.layoutContent?.setBackgroundResource(R.drawable.xvpn_vip_price_selected)
        } else {
            binding?.layoutContent?.setBackgroundResource(R.drawable.xvpn_vip_price_default)
        }

        binding?.tvRecommend?.let {
            it.visibility = if (position % dataList.size == 2) View.VISIBLE else View.GONE
        }

        return mRoot
    }
}
