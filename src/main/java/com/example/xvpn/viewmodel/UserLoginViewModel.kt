/*
 * Backs a login screen with password login, guest login by device and fetching the node list. Each
 * hands work to UserModel or NodeModel with a callback that posts results to loginLiveData,
 * lineLiveData or toastLiveData. Both login paths post null on failure and post the
 * LoginResponseEntity only when its code is 1, so a non-null loginLiveData value means a
 * successful login. postValue lets these callbacks run on any thread, and only the last value
 * posted before the main thread runs is delivered.
 */
package com.example.xvpn.viewmodel

import androidx.lifecycle.MutableLiveData

import com.example.app.BaseViewModel
import com.example.app.XfStore
import com.example.xvpn.entity.LoginResponseEntity
import com.example.xvpn.entity.NodeEntity
import com.example.xvpn.http.ApiCallback
import com.example.xvpn.model.NodeModel
import com.example.xvpn.model.UserModel

class UserLoginViewModel : BaseViewModel() {

    var userModel = UserModel()
    var nodeModel = NodeModel()
    var loginLiveData: MutableLiveData<LoginResponseEntity> = MutableLiveData()
    var lineLiveData: MutableLiveData<NodeEntity> = MutableLiveData()

    fun userLogin(username: String?, password: String?) {
        // Missing credentials short-circuit with null and no toast, without calling the model.
        if (username == null || password == null) {
            loginLiveData.postValue(null)
            return
        }
        // Same handling as GuestLoginCallback, written inline against this instance's fields.
        val callback = object : ApiCallback {
            override fun onFailed(code: Int, msg: String?) {
                loginLiveData.postValue(null)
                toastLiveData.postValue(msg)
            }

            override fun onSuccess(o: Any?) {
                val entity = o as LoginResponseEntity?
                if (entity == null || entity.code != 1) {
                    loginLiveData.postValue(null)
                    toastLiveData.postValue(entity?.msg)
                    return
                }
                loginLiveData.postValue(entity)
            }
        }
        userModel.login("0", username, password, callback)
    }

    /**
     * 游客登录: logs in the account of this device, creating it on first use.
     */
    fun guestLogin() {
        // The deviceId read from XfStore identifies the guest, so repeated guest logins on one
        // install send the same id.
        userModel.regByDevice(XfStore.getString("deviceId"), "0", "", "", GuestLoginCallback(this))
    }

    /**
     * Fetches private and public lines after a login.
     */
    fun fetchList(token: String?) {
        nodeModel.getAllNode(token, FetchListCallback(this))
    }
}
