package com.example.xvpn.ui

import androidx.lifecycle.Observer
import com.example.xvpn.adapter.Share2ListAdapter
import com.example.xvpn.entity.UserMytgsEntity

/**
 * Lists the users who registered with this user's invitation code; a failed request shows none.
 */
class Share2UserMytgsObserver(private val activity: Share2ListActivity) : Observer<UserMytgsEntity?> {
    override fun onChanged(value: UserMytgsEntity?) {
        // A new adapter each time replaces the whole list; a null list goes straight to the
        // adapter.
        activity.binding.recyclerView.adapter = Share2ListAdapter(activity, value?.list)
    }
}
