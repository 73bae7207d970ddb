/*
 * Shows invitation records as rows of mail and registration time, with a single placeholder row
 * when there are none. getItemCount and onBindViewHolder both test for a null or empty list, so
 * the placeholder count and the dash filling stay in step.
 */
package com.example.xvpn.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.andy.ae8a3c20.R
import com.example.app.BaseActivity
import com.example.xvpn.databinding.ItemPromoteIncomeBinding
import com.example.xvpn.entity.UserMytgsItemEntity

/**
 * 推广收益 - 邀请记录
 */
class PromoteIncomeAdapter(
    val activity: BaseActivity,
    val dataList: List<UserMytgsItemEntity>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        // A null or empty list still yields one row, so 0 records give a count of 1 and the table
        // shows a dash row instead of nothing.
        if (dataList.isNullOrEmpty()){
            return 1
        }
        return dataList?.size ?: 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ViewHolder

        val data = if (dataList.isNullOrEmpty()){
            null
        }else{
            dataList!![position]
        }


        // Data is null only for the placeholder row, which gets -- in both filled columns.
        if (data == null) {
            itemHolder.binding.tvColumn1.text="--"
            itemHolder.binding.tvColumn3.text="--"
        } else {
            itemHolder.binding.tvColumn1.text=data.mail
            itemHolder.binding.tvColumn3.text=data.registerTime
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemPromoteIncomeBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(activity),
                R.layout.item_promote_income,
                parent,
                false
            )
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemPromoteIncomeBinding) :
        RecyclerView.ViewHolder(binding.mRoot)

}
