package com.example.xvpn.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Pull to refresh asks for the private lines again; LinePrivateLineObserver ends the refresh.
 */
class LinePrivateRefreshListener(private val fragment: LinePrivateFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        val accessToken = fragment.app.userEntity?.accessToken
        // Without a token no request goes out, so the spinner is stopped here and not by the
        // observer.
        if (accessToken == null) {
            fragment.binding.swipeRefreshLayout.isRefreshing = false
            return
        }
        fragment.viewModel.listPrivate(accessToken)
    }
}
