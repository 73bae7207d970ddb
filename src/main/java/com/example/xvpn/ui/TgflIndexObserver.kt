package com.example.xvpn.ui

import androidx.lifecycle.Observer
import com.example.xvpn.entity.TgflIndexEntity

/**
 * Shows the promoter's rebate rate on the "My" page.
 */
class TgflIndexObserver(private val fragment: MainMyFragment) : Observer<TgflIndexEntity?> {
    override fun onChanged(value: TgflIndexEntity?) {
        // A failed request sets bili to null; the layout decides what that shows.
        fragment.binding.bili = value?.bili
    }
}
