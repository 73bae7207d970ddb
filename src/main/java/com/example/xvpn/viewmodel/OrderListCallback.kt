/*
 * Turns the result of the order-list request into a value on OrderListViewModel. Code 1 posts the
 * order list, 401 posts to expiredLiveData, and everything else posts null.
 */
package com.example.xvpn.viewmodel

import com.example.xvpn.entity.OrderDetailResponseEntity
import com.example.xvpn.http.ApiCallback

class OrderListCallback(private val viewModel: OrderListViewModel) : ApiCallback {
    override fun onFailed(code: Int, msg: String?) {
        if (code == 401) {
            viewModel.expiredLiveData.postValue(null)
        } else {
            viewModel.orderListLiveData.postValue(null)
        }
    }

    override fun onSuccess(response: Any?) {
        // A null response gives a null code, so it falls to the else branch.
        val entity = response as OrderDetailResponseEntity?
        if (entity?.code == 1) {
            viewModel.orderListLiveData.postValue(entity.orderDetailEntityList)
        } else {
            viewModel.orderListLiveData.postValue(null)
        }
    }
}
