/*
 * Backs the promotion screen: promotion stats, the list of invited users and daily sign-in, each
 * sent through a model with its own callback. A response counts as success only when it is
 * non-null and its code is 1. On failure, code 401 posts to expiredLiveData from BaseViewModel,
 * and other failures post null or a toast, depending on the callback.
 */
package com.example.xvpn.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.app.BaseViewModel
import com.example.xvpn.entity.FlIndexEntity
import com.example.xvpn.entity.PublicResponseEntity
import com.example.xvpn.entity.TgflIndexEntity
import com.example.xvpn.entity.TgflIndexResponseEntity
import com.example.xvpn.entity.UserMytgsEntity
import com.example.xvpn.entity.UserMytgsResponseEntity
import com.example.xvpn.http.ApiCallback
import com.example.xvpn.model.PromoteModel
import com.example.xvpn.model.UserModel

/**
 * desc: 推广
 */
class MainPromoteViewModel : BaseViewModel() {

    var promoteModel = PromoteModel()
    var userModel = UserModel()

    var statsLiveData: MutableLiveData<TgflIndexEntity> = MutableLiveData<TgflIndexEntity>()
    var rulesLiveData: MutableLiveData<List<String?>?> =
        MutableLiveData<List<String?>?>()

    var incomeTimesLiveData: MutableLiveData<List<FlIndexEntity>> =
        MutableLiveData<List<FlIndexEntity>>()


    /**
     * Gets the invited-user data when the code is 1, and null otherwise or on a non-401 failure.
     */
    var userMytgsLiveData: MutableLiveData<UserMytgsEntity?> =
        MutableLiveData<UserMytgsEntity?>()


    /**
     * Gets true only when the sign-in response is non-null with code 1, and false on every
     * failure, 401 included.
     */
    var signInLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()


    class MytgsCallback(private val viewModel: MainPromoteViewModel):ApiCallback {



        override fun onFailed(code: Int, msg: String?) {
            if(code==401){
                viewModel.expiredLiveData.postValue(null)
            }else{
                viewModel.userMytgsLiveData.postValue(null)
            }
        }

        override fun onSuccess(data: Any?) {
            // A null entity or a code other than 1 posts null, just as a network failure does.
            val entity = data as UserMytgsResponseEntity?
            if(entity!=null && entity.code==1){
                viewModel.userMytgsLiveData.postValue(entity.data)
            }else{
                viewModel.userMytgsLiveData.postValue(null)
            }

        }

    }


    class SignInCallback(private val viewModel: MainPromoteViewModel):ApiCallback {


        override fun onSuccess(data: Any?) {
            val entity = data as PublicResponseEntity?
            viewModel.signInLiveData.postValue(entity!=null&&1==entity.code)
            // The server message is shown whether sign-in succeeded or not. It is null when the
            // entity is null.
            viewModel.toastLiveData.postValue(entity?.msg)
        }

        override fun onFailed(code: Int, msg: String?) {
            if(code==401){
                viewModel.expiredLiveData.postValue(null)
            }else{
                viewModel.toastLiveData.postValue(msg)
            }
            // Posted after the 401 or toast branch, so the sign-in state is always reset to false.
            viewModel.signInLiveData.postValue(false)
        }
    }

    class StatsCallback(private val viewModel: MainPromoteViewModel):ApiCallback {


        override fun onSuccess(data: Any?) {
            // Uses the same success rule as MainMyViewModel's callback: the code must be 1,
            // otherwise null is posted.
            val entity = data as TgflIndexResponseEntity?
            if(entity!=null && entity.code==1){
                viewModel.statsLiveData.postValue(entity.data)
            }else{
                viewModel.statsLiveData.postValue(null)
            }

        }

        override fun onFailed(code: Int, msg: String?) {
            if(code==401){
                viewModel.expiredLiveData.postValue(null)
            }else{
                viewModel.statsLiveData.postValue(null)
            }

        }
    }

    /**
     * 推广数据
     */
    fun stats(token: String?) {
        // Calls the same tgflIndex endpoint as MainMyViewModel, but posts to statsLiveData.
        promoteModel.tgflIndex(token, StatsCallback(this))
    }

    /**
     * 我邀请的用户
     */
    fun mytgs(token: String?) {
        promoteModel.userMytgs(token, MytgsCallback(this))
    }

    /**
     * 签到
     */
    fun signIn(token: String?) {
        userModel.signIn(token, SignInCallback(this))
    }
}
