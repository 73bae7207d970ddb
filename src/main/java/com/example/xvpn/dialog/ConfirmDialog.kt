/*
 * Asks the user to confirm, showing a title, a message, and OK and cancel buttons in a centered
 * transparent window. onCreateView replaces each text only when it is given, and gives each button
 * its own click class that holds this dialog. onStart then sizes the window to wrap its content.
 * show wraps the fragment transaction, so calling it at a bad moment only logs a stack trace.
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
import com.example.xvpn.databinding.DialogConfirmBinding

@SuppressLint("SetTextI18n")
class ConfirmDialog(
    val title: String?,
    val content: String?,
    val ok: String?,
    val cancel: String?,
    val listener: Listener?
) : BaseDialogFragment() {
    val TAG: String = "ConfirmDialog"
    lateinit var binding: DialogConfirmBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(activity), R.layout.dialog_confirm, container, false
        )

        title?.let { binding.tvTitle.text = it }
        content?.let { binding.tvContent.text = it }
        ok?.let { binding.btnOk.text = it }
        // Every text follows the same rule: null keeps the layout's default.
        cancel?.let { binding.btnCancel.text = it }

        binding.btnOk.setOnClickListener(ConfirmDialogOkListener(this))

        // OK and cancel use separate handler objects, and both hold this dialog.
        binding.btnCancel.setOnClickListener(ConfirmDialogCancelListener(this))
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Each !! throws if there is no dialog or window when the fragment starts.
        val window = dialog!!.window!!

        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val params = window.attributes
        params.gravity = Gravity.CENTER
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }

    /**
     * DialogFragment.show commits a transaction, which throws IllegalStateException once the host
     * has saved its state; in that case the dialog is simply not shown.
     */
    fun show(manager: FragmentManager) {
        try {
            show(manager, TAG)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * There is one callback per button.
     */
    interface Listener {
        fun onCancel()
        fun onOk()
    }
}
