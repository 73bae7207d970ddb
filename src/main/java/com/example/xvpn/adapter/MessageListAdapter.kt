/*
 * Shows messages in a RecyclerView, one data-bound item_message row per entry. onBindViewHolder
 * fills the title, decides whether the unread marker shows and attaches a click listener built
 * from the adapter, the message and its holder. Read state lives in the MMKV store named xvpn,
 * keyed per user and message.
 */
package com.example.xvpn.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.andy.ae8a3c20.R
import com.example.app.BaseActivity
import com.example.xvpn.databinding.ItemMessageBinding
import com.example.xvpn.entity.MessageEntity
import com.tencent.mmkv.MMKV

class MessageListAdapter(
    val activity: BaseActivity,
    val dataList: List<MessageEntity?>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = (holder as ViewHolder)

        // A null entry returns before anything is bound. getItemCount reports 0 for a null list,
        // so this !! is only reached when a list is present.
        val data = dataList!![position] ?: return
        itemHolder.binding.tvTitle.text = data.title
        if (data.type==1){
            // The key is the user id, then msg, then the message id, so user 7 and message 42 give
            // 7msg42. Its presence in the store marks the message as read.
            val readKey = activity.app.userEntity?.userID.toString()+"msg"+data.id.toString()
            if (!MMKV.mmkvWithID("xvpn").containsKey(readKey)){
                itemHolder.binding.vUnread.visibility=View.VISIBLE
            }else{
                itemHolder.binding.vUnread.visibility=View.GONE
            }
        }else{
            itemHolder.binding.vUnread.visibility=View.GONE
        }
        itemHolder.binding.layoutItem.setOnClickListener(MessageListAdapterClickListener(this, data, itemHolder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemMessageBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(activity),
                R.layout.item_message,
                parent,
                false
            )
        return ViewHolder(binding)
    }

    class ViewHolder(var binding: ItemMessageBinding) :
        RecyclerView.ViewHolder(binding.root)


}
