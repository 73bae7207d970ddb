/*
 * Displays one MessageEntity's title and content in a centered dialog with a close button. The
 * entity is passed in at construction. onCreateView copies its two fields into the views and gives
 * the close button a handler that holds this dialog. onStart turns the window transparent and
 * sizes it to its content.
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
import com.example.xvpn.databinding.DialogMessageDetailBinding
import com.example.xvpn.entity.MessageEntity

@SuppressLint("SetTextI18n")
class MessageDetailDialog(val msg: MessageEntity? = null) : BaseDialogFragment() {
    val TAG: String = MessageDetailDialog::class.java.simpleName
    lateinit var binding: DialogMessageDetailBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(activity), R.layout.dialog_message_detail, container, false
        )

        // Unlike the other dialogs, a null msg or a null field sets the text to null, which clears
        // the layout's text instead of keeping it.
        binding.tvTitle.text = msg?.title
        binding.tvContent.text = msg?.content

        // The close handler receives this dialog instance.
        binding.btnClose.setOnClickListener(MessageDetailCloseListener(this))
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Each !! throws if the dialog or its window is missing at start.
        val window = dialog!!.window!!

        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val params = window.attributes
        params.gravity = Gravity.CENTER
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }
}
