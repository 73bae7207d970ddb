package com.example.xvpn.viewmodel

import androidx.lifecycle.MutableLiveData

import com.example.app.BaseViewModel
import com.example.xvpn.model.UserModel

/**
 * codeLiveData carries the code request result, and submitLiveData fires with null on a completed
 * registration.
 */
class UserRegisterViewModel : BaseViewModel() {

    var userModel = UserModel()
    var codeLiveData: MutableLiveData<String> = MutableLiveData()
    var submitLiveData: MutableLiveData<String> = MutableLiveData()
}
