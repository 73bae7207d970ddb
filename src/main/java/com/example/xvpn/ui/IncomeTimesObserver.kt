package com.example.xvpn.ui

import androidx.lifecycle.Observer
import com.example.app.AppUtil.toHMS
import com.example.xvpn.entity.FlIndexEntity

/**
 * The member time gained so far: the sum of the rewards' upTime (seconds), as HH:mm:ss.
 */
class IncomeTimesObserver(private val fragment: MainPromoteFragment) : Observer<List<FlIndexEntity>?> {
    override fun onChanged(value: List<FlIndexEntity>?) {
        // Summed as Long. For example, 3600 + 1800 = 5400 s, which becomes 5400000 ms, shown as
        // 01:30:00.
        val seconds = value.orEmpty().sumOf { it.upTime.toLong() }
        fragment.binding.addTime = toHMS(seconds * 1000)
    }
}
