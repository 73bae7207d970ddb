/*
 * Shows a loading indicator that the user cannot cancel, with an optional message line. The
 * constructor chosen sets displayMsg or msgResId. onCreateView reads those to hide the message or
 * replace its text. onStart centers a wrap-sized transparent window and blocks user dismissal.
 * show and dismiss both catch IllegalStateException, so callers need not check the host's
 * lifecycle state first.
 */
package com.example.xvpn.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.andy.ae8a3c20.R
import com.example.app.BaseDialogFragment
import com.example.xvpn.databinding.DialogLoadingBinding

class LoadingDialog : BaseDialogFragment {
    val TAG: String = LoadingDialog::class.java.simpleName
    var binding: DialogLoadingBinding? = null
    /**
     * True by default; only the Boolean constructor can turn it off.
     */
    var displayMsg: Boolean = true
    /**
     * Null keeps the layout's default message; only the Int constructor sets it.
     */
    var msgResId: Int? = null

    /**
     * dismiss after the host has saved its state throws; here that is logged and the dialog may
     * stay open.
     */
    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    constructor()

    constructor(displayMsg: Boolean) {
        this.displayMsg = displayMsg
    }

    /**
     * For example, passing a string resource keeps displayMsg true and shows that string in place
     * of the default.
     */
    constructor(@StringRes msgResId: Int) {
        this.msgResId = msgResId
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(activity), R.layout.dialog_loading, container, false
        )

        // If displayMsg is false and msgResId is also set through the properties, the text is
        // still set below but stays hidden.
        if (!displayMsg) {
            binding?.tvMessage?.visibility = View.GONE
        }
        if (msgResId != null) {
            binding?.tvMessage?.setText(msgResId!!)
        }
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
        window?.attributes = params

        // Set on every start: back presses and outside touches no longer close it, so only
        // dismiss() does.
        isCancelable = false
    }

    /**
     * If the host has already saved its state, the show transaction throws and is only logged.
     */
    fun show(manager: FragmentManager) {
        try {
            show(manager, TAG)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
