/*
 * Holds the expiredLiveData and toastLiveData that BaseActivity and BaseFragment observe;
 * observeExpire lets an activity subscribe with itself as lifecycle owner.
 */
package com.example.app

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {
    @JvmField
    var expiredLiveData = MutableLiveData<String>()

    @JvmField
    var toastLiveData = MutableLiveData<String>()

    fun observeExpire(owner: BaseActivity) = owner.observeExpire(this, owner)
}
