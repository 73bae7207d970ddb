package com.example.xvpn.ui

import android.view.View

/**
 * Opens customer service from the start screen.
 */
class LauncherKefuClick(activity: LauncherActivity) : View.OnClickListener by KefuClickListener(activity)
