/*
 * Inflates dialog_promote_rule with no data to bind and wires its close button to a handler that
 * holds this dialog. onStart centers a transparent, wrap-sized window. Binding and window access
 * use safe calls throughout, so a missing dialog or window skips the styling instead of crashing.
 */
package com.example.xvpn.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.andy.ae8a3c20.R
import com.example.app.BaseDialogFragment
import com.example.xvpn.databinding.DialogPromoteRuleBinding

@SuppressLint("SetTextI18n")
class PromoteRuleDialog() : BaseDialogFragment() {
    val TAG: String = PromoteRuleDialog::class.java.simpleName
    var binding: DialogPromoteRuleBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(activity), R.layout.dialog_promote_rule, container, false
        )
        // If binding is null, the safe calls skip wiring the close button.
        binding?.btnClose?.setOnClickListener(PromoteRuleCloseListener(this))

        return binding?.root
    }

    override fun onStart() {
        super.onStart()

        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val params = window?.attributes
        params?.gravity = Gravity.CENTER
        params?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // If window is null, params is null too and this assignment does nothing.
        window?.attributes = params
    }
}
