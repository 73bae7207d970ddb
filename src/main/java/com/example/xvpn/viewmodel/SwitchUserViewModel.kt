/*
 * Switches to a stored account in two calls. login posts a successful result to loginLiveData, and
 * fetchList then posts the lines to lineLiveData, or null on failure.
 */
package com.example.xvpn.viewmodel

import androidx.lifecycle.MutableLiveData

import com.example.app.BaseViewModel
import com.example.xvpn.entity.LoginResponseEntity
import com.example.xvpn.entity.NodeEntity
import com.example.xvpn.model.NodeModel
import com.example.xvpn.model.UserModel

/**
 * 切换用户视图模型
 */
class SwitchUserViewModel : BaseViewModel() {
    var userModel = UserModel()
    var nodeModel = NodeModel()
    var loginLiveData = MutableLiveData<LoginResponseEntity?>()
    var lineLiveData = MutableLiveData<NodeEntity?>()

    /**
     * Logs in as the chosen stored account.
     */
    fun login(username: String?, password: String?) {
        userModel.login("0", username, password, SwitchUserViewModelLoginCallback(this))
    }

    /**
     * Fetches private and public lines after a login.
     */
    fun fetchList(token: String?) {
        // The token is passed on unchecked, so a null one reaches NodeModel.getAllNode as it is.
        nodeModel.getAllNode(token, SwitchUserViewModelFetchListCallback(this))
    }
}
