/*
 * Fills the promote page's income list and its task-2 counter from each UserMytgsEntity the
 * LiveData emits.
 */
package com.example.xvpn.ui

import android.view.View
import androidx.lifecycle.Observer
import com.example.xvpn.adapter.PromoteIncomeAdapter
import com.example.xvpn.entity.UserMytgsEntity

/**
 * The invited users: listed, counted in task 2, which is done once someone registered.
 */
class UserMytgsObserver(private val fragment: MainPromoteFragment) : Observer<UserMytgsEntity?> {
    override fun onChanged(value: UserMytgsEntity?) {
        // A null entity or count is treated as zero, so null shows "0" and hides the done mark.
        val count = value?.count ?: 0
        // A new adapter is built on every emission; a null entity hands the adapter a null list.
        fragment.binding.recyclerView.adapter = PromoteIncomeAdapter(fragment.activity, value?.list)
        fragment.binding.promoteItem2Status.text = count.toString()
        // Only a count of one or more shows the done mark.
        fragment.binding.promoteItem2Done.visibility = if (count > 0) View.VISIBLE else View.GONE
    }
}
