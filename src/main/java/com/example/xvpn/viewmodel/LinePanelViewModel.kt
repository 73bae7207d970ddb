/*
 * Loads private and shared lines through NodeModel. Both callbacks post to the same lineLiveData,
 * so an observer sees whichever response arrives last. A 401 failure posts to expiredLiveData from
 * BaseViewModel instead of lineLiveData, and other failures post null. Only the shared-line
 * success also fills configLiveData.
 */
package com.example.xvpn.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.app.BaseViewModel
import com.example.xvpn.entity.ConfigEntity
import com.example.xvpn.entity.NodeEntity
import com.example.xvpn.http.ApiCallback
import com.example.xvpn.model.NodeModel

/**
 * description: Select Line
 */
class LinePanelViewModel : BaseViewModel() {

    var nodeModel = NodeModel()

    var lineLiveData: MutableLiveData<NodeEntity> = MutableLiveData<NodeEntity>()

    /**
     * Gets shareNode.otherConfig from a successful shared-line load; it is null when the entity or
     * its shareNode is null.
     */
    var configLiveData: MutableLiveData<ConfigEntity> = MutableLiveData<ConfigEntity>()


    class ListPrivateCallback(private val viewModel: LinePanelViewModel):ApiCallback {


        override fun onFailed(code: Int, msg: String?) {

            // A 401 leaves lineLiveData untouched and raises the expired signal instead.
            if(code==401){
                viewModel.expiredLiveData.postValue(null)
            }else{
                viewModel.lineLiveData.postValue(null)
            }
        }

        override fun onSuccess(data: Any?) {
            val entity = data as NodeEntity?
            viewModel.lineLiveData.postValue(entity)
        }

    }


    class ListShareCallback(private val viewModel: LinePanelViewModel):ApiCallback {

        override fun onFailed(code: Int, msg: String?) {
            if(code==401){
                viewModel.expiredLiveData.postValue(null)
            }else{
                viewModel.lineLiveData.postValue(null)
            }
        }

        override fun onSuccess(data: Any?) {
            val entity = data as NodeEntity?
            viewModel.lineLiveData.postValue(entity)

            // This is posted after lineLiveData, so an observer of both may get the line list
            // before the config.
            viewModel.configLiveData.postValue(entity?.shareNode?.otherConfig)
        }

    }

    /**
     * 公共线路, posted to lineLiveData and configLiveData.
     */
    fun listShare(token: String?) {
        nodeModel.getShareNode(token, ListShareCallback(this))
    }

    /**
     * 独享线路, posted to lineLiveData.
     */
    fun listPrivate(token: String?) {
        nodeModel.getPrivateNode(token, ListPrivateCallback(this))
    }
}
