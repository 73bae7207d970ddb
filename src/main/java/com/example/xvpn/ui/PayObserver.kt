package com.example.xvpn.ui

import androidx.lifecycle.Observer
import com.example.xvpn.entity.ThirdPayResponseEntity

/**
 * Opens the pay screen for the pay URL's answer; its result comes back to PayResultCallback.
 */
class PayObserver(private val fragment: RenewPrivateLineFragment) : Observer<ThirdPayResponseEntity?> {
    override fun onChanged(value: ThirdPayResponseEntity?) {
        // When thirdPayIntent gives no intent, nothing opens.
        val intent = thirdPayIntent(fragment.requireContext(), value?.thirdPayEntity, fragment.payType?.payName) ?: return
        // Launched for a result, which PayResultCallback handles.
        fragment.payResultLauncher.launch(intent)
    }
}
