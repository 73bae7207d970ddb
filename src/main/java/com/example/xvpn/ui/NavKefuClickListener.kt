package com.example.xvpn.ui

import android.view.View

/**
 * The main screen's customer-service button.
 */
class NavKefuClickListener(activity: MainActivity) : View.OnClickListener by KefuClickListener(activity)
