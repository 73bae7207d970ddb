/*
 * Lists payment types for the VIP screen and marks the row at current as checked through the
 * binding's check variable. Each row gets its entry through binding, an icon when getPayTypeImg
 * finds one, and a click listener built from the adapter, holder and position. getItem lets
 * callers read the entry at a position.
 */
package com.example.xvpn.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.andy.ae8a3c20.R
import com.example.app.AppUtil.getPayTypeImg
import com.example.xvpn.databinding.ItemPayTypeVipBinding
import com.example.xvpn.entity.PayTypeEntity

class PayTypeVipAdapter(
    val activity: FragmentActivity,
    val dataList: List<PayTypeEntity>?,
    var current: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    /**
     * Reads dataList directly, so it expects a non-null list and a position inside it.
     */
    fun getItem(position: Int): PayTypeEntity? {
        return dataList!![position]
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ViewHolder

        val data = dataList!![position]

        itemHolder.binding.setData(data)
        // Only the row whose position equals current is checked. Changing current alone redraws
        // nothing until the rows are bound again.
        itemHolder.binding.setCheck(position == current)


        val payTypeImg = getPayTypeImg(data.imageID)
        // A result of -1 hides the icon; other values are set as the drawable resource.
        if (payTypeImg == -1) {
            itemHolder.binding.imgType.visibility = View.GONE
        } else {
            itemHolder.binding.imgType.visibility = View.VISIBLE
            itemHolder.binding.imgType.setImageResource(payTypeImg)
        }

        itemHolder.binding.mRoot.setOnClickListener(PayTypeVipAdapterClickListener(this, itemHolder, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemPayTypeVipBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(activity),
                R.layout.item_pay_type_vip,
                parent,
                false
            )
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemPayTypeVipBinding) :
        RecyclerView.ViewHolder(binding.mRoot)


}
