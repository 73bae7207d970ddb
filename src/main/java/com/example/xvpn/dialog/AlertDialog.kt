/*
 * Shows a centered alert with a title, a message and one button, over a transparent window.
 * onCreateView inflates the layout and sets each text only when its constructor argument is
 * non-null. It then passes the dialog itself to AlertDialogOkListener for the button. onStart runs
 * afterwards, once the dialog window exists, and sizes that window to its content.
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
import com.example.xvpn.databinding.DialogAlertBinding

@SuppressLint("SetTextI18n")
class AlertDialog(
    val title: String?,
    val content: String?,
    val btnOk: String?,
    val listener: Listener?
) : BaseDialogFragment() {
    val TAG: String = "AlertDialog"
    lateinit var binding: DialogAlertBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(activity), R.layout.dialog_alert, container, false
        )

        // A null argument leaves the text from dialog_alert in place instead of clearing it.
        title?.let { binding.tvTitle.text = it }
        content?.let { binding.tvContent.text = it }
        btnOk?.let { binding.btnOk.text = it }

        // The click handler gets this dialog instance, not the listener field.
        binding.btnOk.setOnClickListener(AlertDialogOkListener(this))
        return binding.root
    }


    override fun onStart() {
        super.onStart()

        // Each !! throws if there is no dialog or window; by onStart a shown DialogFragment has
        // normally built both.
        val window = dialog!!.window!!

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val params = window.attributes
        params.gravity = Gravity.CENTER
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Writing attributes back is what applies the new gravity and size; editing params alone
        // changes nothing on screen.
        window.attributes = params
    }

    interface Listener {
        fun onOk()
    }
}
