/*
 * Dialog base whose show prints and drops any IllegalStateException from DialogFragment.show
 * instead of letting it reach the caller.
 */
package com.example.app

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

open class BaseDialogFragment : DialogFragment() {
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
