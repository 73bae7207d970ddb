/*
 * Holds state for the VPN screen. Nested callbacks post message lists, connect results, disconnect
 * strings and sign-in results into their LiveData when passed to a model call; signIn is the only
 * request started here. Most failures post null or false, and a 401 from sign-in goes to
 * expiredLiveData from BaseViewModel. Each callback keeps the view model it writes to.
 */
package com.example.xvpn.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.app.BaseViewModel
import com.example.xvpn.entity.MessageEntity
import com.example.xvpn.entity.MessageResponseEntity
import com.example.xvpn.entity.NodeConnectResponseEntity
import com.example.xvpn.entity.PublicResponseEntity
import com.example.xvpn.http.ApiCallback
import com.example.xvpn.model.MessageModel
import com.example.xvpn.model.NodeModel
import com.example.xvpn.model.UserModel

/**
 * desc: vpn
 */
class MainVpnViewModel : BaseViewModel() {

    var nodeModel = NodeModel()
    var messageModel = MessageModel()

    var userModel = UserModel()

    var checkLiveData: MutableLiveData<String> = MutableLiveData<String>()

    var startLiveData: MutableLiveData<NodeConnectResponseEntity> = MutableLiveData<NodeConnectResponseEntity>()

    var endLiveData: MutableLiveData<String> = MutableLiveData<String>()

    var messageLiveData:MutableLiveData<List<MessageEntity>> =  MutableLiveData<List<MessageEntity>>()

    var signInLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()



    //加载消息列表
    class MsgListCallback(private val viewModel: MainVpnViewModel):ApiCallback {

        override fun onSuccess(data: Any?) {
            // A null entity posts a null list.
            val entity = data as MessageResponseEntity?
            viewModel.messageLiveData.postValue(entity?.messageEntityList)
        }

        // Failures post nothing, so observers keep the previous message list.
        override fun onFailed(code: Int, msg: String?) {

        }


    }


    class StartCallback(private val viewModel: MainVpnViewModel):ApiCallback {

        override fun onSuccess(data: Any?) {
            val entity = data as NodeConnectResponseEntity?
            viewModel.startLiveData.postValue(entity)
        }

        /**
         * Every failure code, 401 included, posts null and shows the message as a toast.
         */
        override fun onFailed(code: Int, msg: String?) {
            viewModel.startLiveData.postValue(null)
            viewModel.toastLiveData.postValue(msg)
        }
    }

    class EndCallback(private val viewModel: MainVpnViewModel):ApiCallback {


        override fun onSuccess(data: Any?) {
            // data is expected to be a String or null; any other type throws ClassCastException.
            val s = data as String?
            viewModel.endLiveData.postValue(s)

        }

        override fun onFailed(code: Int, msg: String?) {
            viewModel.endLiveData.postValue(null)
        }


    }

    /**
     * Unlike MainPromoteViewModel's version, a success here posts no toast, only the Boolean.
     */
    class SignInCallback(private val viewModel: MainVpnViewModel):ApiCallback {


        override fun onSuccess(data: Any?) {
            val entity = data as PublicResponseEntity?
            viewModel.signInLiveData.postValue(entity!=null&&1==entity.code)
        }

        override fun onFailed(code: Int, msg: String?) {
            if(code==401){
                viewModel.expiredLiveData.postValue(null)
            }else{
                viewModel.toastLiveData.postValue(msg)
            }
            // Always posted after the 401 or toast branch, so a failed sign-in leaves the state
            // false.
            viewModel.signInLiveData.postValue(false)
        }
    }

    /**
     * 签到
     */
    fun signIn(token: String?) {
        userModel.signIn(token, SignInCallback(this))
    }
}
