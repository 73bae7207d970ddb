/*
 * Shows a RecyclerView list of language names, inflated through data binding, with a check mark
 * only on the row whose position equals current. current starts from the saved "lang" value, so
 * the order of nameArray has to follow that mapping. Each row click passes the adapter and the
 * holder to LanguageAdapterClickListener.
 */
package com.example.xvpn.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.andy.ae8a3c20.R
import com.example.app.XfStore
import com.example.xvpn.databinding.ItemLanguageBinding

class LanguageAdapter(
    private val context: Context,
    var nameArray: Array<String>,
    @DrawableRes iconArray: IntArray,
    val listener: Listener?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Maps the saved language code to a row index: "en" gives 1, "zh_CN" 2, "zh_TW" 3, and a
     * missing or other value 0, so row 0 is the fallback entry.
     */
    var current = when (XfStore.getString("lang")) {
        "en" -> 1
        "zh_CN" -> 2
        "zh_TW" -> 3
        else -> 0
    }

    interface Listener {
    }

    override fun getItemCount(): Int {
        return nameArray.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val name = nameArray[position]
        holder.binding.tvName.text = name
        // Both branches set visibility because a recycled holder keeps the check mark state of the
        // row it showed before.
        holder.binding.ivCheck.visibility = if (current == position) View.VISIBLE else View.GONE
        // Moves the check mark and, through the listener, switches the app language.
        holder.binding.mRoot.setOnClickListener(LanguageAdapterClickListener(this, holder))
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemLanguageBinding>(
            LayoutInflater.from(context),
            R.layout.item_language,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemLanguageBinding) :
        RecyclerView.ViewHolder(binding.mRoot)

}
