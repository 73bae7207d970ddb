/*
 * Inflates a fixed layout and shows it centered over a transparent, wrap-sized window; this code
 * fills no text and wires no buttons. TAG lives in the companion object with @JvmField, so callers
 * can use it without creating an instance.
 */
package com.example.xvpn.dialog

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
import com.example.xvpn.databinding.DialogSendToTelegramBinding

class SendToTelegramDialog(@Suppress("UNUSED_PARAMETER") text: String?) : BaseDialogFragment() {
    var binding: DialogSendToTelegramBinding? = null

    companion object {
        @JvmField
        val TAG: String = SendToTelegramDialog::class.java.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.dialog_send_to_telegram,
            container,
            false
        )

        // If binding is null, the view returned is null too.
        return binding?.root
    }

    override fun onStart() {
        super.onStart()

        // All window steps use safe calls, so a missing dialog or window skips the styling instead
        // of throwing.
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val params = window?.attributes
        params?.gravity = Gravity.CENTER
        params?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = params
    }
}
