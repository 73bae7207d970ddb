/*
 * Moves the language selection to the tapped row and, only when the selection changes, redraws
 * every row and has the listener's activity switch locale.
 */
package com.example.xvpn.adapter

import android.view.View
import com.example.xvpn.ui.LanguageActivityListener

class LanguageAdapterClickListener(
    private val adapter: LanguageAdapter,
    private val holder: LanguageAdapter.ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (adapter.current != holder.bindingAdapterPosition) {
            adapter.current = holder.bindingAdapterPosition
            // All rows redraw so that the previously selected row loses its mark.
            adapter.notifyItemRangeChanged(
                0,
                adapter.nameArray.size
            )
            if (adapter.listener != null) {
                // Row 0 passes null and rows 1 to 3 pass a locale code, while any other row only
                // changes the selection. The listener must be a LanguageActivityListener or the
                // cast fails.
                when (holder.bindingAdapterPosition) {
                    0 -> (adapter.listener as LanguageActivityListener?)!!.activity.switchLanguage(
                        null
                    )

                    1 -> (adapter.listener as LanguageActivityListener?)!!.activity.switchLanguage(
                        "en"
                    )

                    2 -> (adapter.listener as LanguageActivityListener?)!!.activity.switchLanguage(
                        "zh_CN"
                    )

                    3 -> (adapter.listener as LanguageActivityListener?)!!.activity.switchLanguage(
                        "zh_TW"
                    )
                }
            }
        }
    }
}
