/*
 * Loads a list of income entries for an id through PromoteModel and posts it to
 * incomeListLiveData. It uses an inline callback with the same rules as the list callbacks: code 1
 * posts the list, a 401 goes to expiredLiveData, and all else posts null.
 */
package com.example.xvpn.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.app.BaseViewModel
import com.example.xvpn.entity.TgflBaobiaoEntity
import com.example.xvpn.entity.TgflBaobiaoResponseEntity
import com.example.xvpn.http.ApiCallback
import com.example.xvpn.model.PromoteModel

class PromoteIncomeListViewModel : BaseViewModel() {
    var incomeListLiveData: MutableLiveData<List<TgflBaobiaoEntity?>?> = MutableLiveData()
    var promoteModel = PromoteModel()

    fun incomeList(id: String?) {
        // A null id returns before any request is made, so observers receive no value at all.
        if (id == null) {
            return
        }
        val callback = object : ApiCallback {
            override fun onFailed(code: Int, msg: String?) {
                if (code == 401) {
                    // On 401 the list LiveData is left untouched and keeps its previous value.
                    expiredLiveData.postValue(null)
                } else {
                    incomeListLiveData.postValue(null)
                }

            }

            override fun onSuccess(response: Any?) {
                // A null response gives a null code rather than 1, so it posts null.
                val entity = response as TgflBaobiaoResponseEntity?
                if (entity?.code == 1) {
                    incomeListLiveData.postValue(entity.dataList)
                } else {
                    incomeListLiveData.postValue(null)
                }
            }
        }
        promoteModel.promoteTgflBaobiao(id, callback)
    }
}
