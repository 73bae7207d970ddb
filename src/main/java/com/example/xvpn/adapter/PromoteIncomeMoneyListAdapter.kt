/*
 * Shows rebate records, one item_promote_income_money row per entry, with the date, recharge
 * amount and income copied in as text. A null list gives no rows, and each row is created through
 * data binding with the activity as the inflater context.
 */
package com.example.xvpn.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.andy.ae8a3c20.R
import com.example.app.BaseActivity
import com.example.xvpn.databinding.ItemPromoteIncomeMoneyBinding
import com.example.xvpn.entity.TgflBaobiaoEntity

/**
 * 推广收益 - 返利记录
 */
class PromoteIncomeMoneyListAdapter(
    val activity: BaseActivity,
    val dataList: List<TgflBaobiaoEntity>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ViewHolder
        // Positions come from getItemCount, which equals the list size. For a null list the count
        // is 0, so no row is bound.
        if (position <= dataList?.size ?: 0) {
            val data = dataList!![position]
            itemHolder.binding.tvShareDate.text=data.date
            itemHolder.binding.tvShareRechargeAmount.text=data.rechargeAmount
            itemHolder.binding.tvShareIncome.text=data.income
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemPromoteIncomeMoneyBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(activity),
                R.layout.item_promote_income_money,
                parent,
                false
            )
        return ViewHolder(binding)
    }

    /**
     * The holder keeps the binding so onBindViewHolder can set the three text views directly.
     */
    class ViewHolder(val binding: ItemPromoteIncomeMoneyBinding) :
        RecyclerView.ViewHolder(binding.mRoot)

}
