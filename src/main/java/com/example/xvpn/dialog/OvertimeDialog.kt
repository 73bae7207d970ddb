/*
 * Shows an optional message and two action buttons in a dialog; each button gets its own click
 * class, which holds this dialog. onCreateView fills in the message and wires the buttons. onStart
 * centers a wrap-sized transparent window. show guards the transaction against
 * IllegalStateException.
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
import androidx.fragment.app.FragmentManager
import com.andy.ae8a3c20.R
import com.example.app.BaseDialogFragment
import com.example.xvpn.databinding.DialogOvertimeBinding

@SuppressLint("SetTextI18n")
class OvertimeDialog(val msg: String? = null) : BaseDialogFragment() {
    val TAG: String = OvertimeDialog::class.java.simpleName
    lateinit var binding: DialogOvertimeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(activity), R.layout.dialog_overtime, container, false
        )

        // A null msg keeps the text defined in dialog_overtime.
        msg?.let { binding.tvContent.text = it }

        // Cancel (invite friends) opens the promote screen, OK (renew) the buy list.
        binding.btnCancel.setOnClickListener(OvertimePromoteClickListener(this))
        // Both handlers get this dialog rather than a callback interface; this class takes no
        // listener parameter.
        binding.btnOk.setOnClickListener(OvertimeBuyListClickListener(this))
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Each !! throws if no dialog or window exists at start.
        val window = dialog!!.window!!

        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val params = window.attributes
        params.gravity = Gravity.CENTER
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }

    /**
     * The exception is thrown when the host has already saved its state; it is logged and the
     * dialog is not shown.
     */
    fun show(manager: FragmentManager) {
        try {
            show(manager, TAG)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

}
