/*
 * Drives the promotion screens. Each public method passes a token to one PromoteModel request,
 * along with a callback that posts the outcome to one LiveData field. Only a response whose code
 * is 1 counts as success, and its data is posted. Other outcomes post null or send the message to
 * toastLiveData. A failure with code 401 goes to expiredLiveData instead. Every update uses
 * postValue, so callbacks may run on any thread and observers get the values on the main thread.
 */
package com.example.xvpn.viewmodel

import androidx.lifecycle.MutableLiveData

import com.example.app.BaseViewModel
import com.example.xvpn.entity.TgflBaobiaoEntity
import com.example.xvpn.entity.TgflIndexEntity
import com.example.xvpn.entity.TgflSkQueryEntity
import com.example.xvpn.entity.TgflSkQueryResponseEntity
import com.example.xvpn.entity.TgflTixianEntity
import com.example.xvpn.entity.UserMytgsEntity
import com.example.xvpn.http.ApiCallback
import com.example.xvpn.model.PromoteModel

/**
 * 推广视图模型
 */
class Share2ViewModel : BaseViewModel() {
    /**
     * All requests of this view model go through this shared model, and because it is a var,
     * replacing it redirects every later call.
     */
    var promoteModel = PromoteModel()

    var userMytgsLiveData = MutableLiveData<UserMytgsEntity?>()
    var tgflIndexLiveData = MutableLiveData<TgflIndexEntity?>()
    var tgflBaobiaoLiveData = MutableLiveData<List<TgflBaobiaoEntity>?>()
    var tgflTixianSubmitLiveData = MutableLiveData<String?>()
    var tgflTixianListLiveData = MutableLiveData<List<TgflTixianEntity>?>()
    var tgflSkQueryLiveData = MutableLiveData<TgflSkQueryEntity?>()
    var tgflSkSubmitLiveData = MutableLiveData<String?>()


    /**
     * 收款信息查询
     */
    fun tgflSkQuery(token: String?) {
        promoteModel.promoteTgflSkQuery(token, object : ApiCallback {
            override fun onSuccess(response: Any?) {
                // A null response passes this cast, so resp?.code is null and the else branch
                // posts a null message to toastLiveData.
                val resp = response as TgflSkQueryResponseEntity?
                if (resp?.code == 1) {
                    tgflSkQueryLiveData.postValue(resp.data)
                } else {
                    toastLiveData.postValue(resp?.msg)
                }
            }

            override fun onFailed(code: Int, msg: String?) {
                // 401: 登录已过期
                if (code == 401) {
                    expiredLiveData.postValue(null)
                } else {
                    toastLiveData.postValue(msg)
                }
            }
        })
    }

    /**
     * 推广首页数据
     */
    fun tgflIndex(token: String?) {
        promoteModel.tgflIndex(token, Share2ViewModelTgflIndexCallback(this))
    }

    /**
     * 我邀请的用户
     */
    fun userMytgs(token: String?) {
        promoteModel.userMytgs(token, Share2ViewModelUserMytgsCallback(this))
    }

    /**
     * 返利日报
     */
    fun tgflBaobiao(token: String?) {
        promoteModel.promoteTgflBaobiao(token, Share2ViewModelTgflBaobiaoCallback(this))
    }

    /**
     * 提现记录
     */
    fun tgflTixian(token: String?) {
        promoteModel.promoteTgflTixian(token, Share2ViewModelTgflTixianCallback(this))
    }

    /**
     * 申请提现
     */
    fun tgflTixianSubmit(token: String?) {
        promoteModel.promoteTgflTixianSubmit(token, Share2ViewModelTgflTixianSubmitCallback(this))
    }
}
