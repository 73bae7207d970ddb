/*
 * Writes today's promotion figures into the fragment's two text views on each update.
 */
package com.example.xvpn.ui

import androidx.lifecycle.Observer
import com.example.xvpn.entity.TgflIndexEntity

/**
 * Today's figures: invited registrations (nzc) and income (tyj).
 */
class StatsObserver(private val fragment: MainPromoteFragment) : Observer<TgflIndexEntity?> {
    override fun onChanged(value: TgflIndexEntity?) {
        // A null answer from a failed request shows 0 and 0.0, since tyj is a Float.
        fragment.binding.tvTodayRegNum.text = (value?.nzc ?: 0).toString()
        fragment.binding.tvTodayIncome.text = (value?.tyj ?: 0f).toString()
    }
}
