/*
 * Drives two parallel registration flows, email and mobile. A send step asks UserModel for a code,
 * and the reply arrives on codeLiveData. A submit step sends the user's code, password and
 * optional authCode, then signals success on submitLiveData and errors on toastLiveData.
 */
package com.example.xvpn.viewmodel

import androidx.lifecycle.MutableLiveData

import com.example.app.BaseViewModel
import com.example.xvpn.model.UserModel
import com.example.app.AppUtil
import com.example.app.XfStore

class UserRegisterViewModel : BaseViewModel() {

    var userModel = UserModel()
    var codeLiveData: MutableLiveData<String> = MutableLiveData()
    var submitLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * 邮箱注册: 发送验证码; codeLiveData gets the authCode to send back with registerByEmail
     */
    fun getEmailCode(email: String) {
        userModel.regByEmailSend(email, RegisterByEmailGetCodeCallback(this))
    }

    /**
     * 邮箱注册: 提交
     */
    fun registerByEmail(email: String, code: String, pwd: String, authCode: String?) {
        val devid = XfStore.getString("deviceId")
        // The last string argument is AppUtil.md5 of the device id between the fixed texts "hgr"
        // and "rgh". registerByMobile builds it the same way, so both must change together.
        userModel.regByEmailSubmit(email, code, authCode, pwd, "", devid, AppUtil.md5("hgr" + devid + "rgh"), RegisterByEmailSubmitCallback(this))
    }

    /**
     * 手机注册: 发送验证码; codeLiveData gets the authCode to send back with registerByMobile
     */
    fun getMobileCode(phone: String) {
        userModel.regByMobileSend(phone, RegisterByMobileGetCodeCallback(this))
    }

    /**
     * 手机注册: 提交
     */
    fun registerByMobile(phone: String, code: String, pwd: String, authCode: String?) {
        val devid = XfStore.getString("deviceId")
        // Same argument order as registerByEmail, with the phone number in place of the email and
        // an empty string in the fifth slot.
        userModel.regByMobileSubmit(phone, code, authCode, pwd, "", devid, AppUtil.md5("hgr" + devid + "rgh"), RegisterByMobileSubmitCallback(this))
    }
}
