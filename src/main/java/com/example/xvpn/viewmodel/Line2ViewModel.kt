/*
 * Holds a single-thread executor, which runs submitted tasks one at a time in order, and a Boolean
 * result LiveData for the line-choice screen.
 */
package com.example.xvpn.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.app.BaseViewModel
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 描述: 选择线路
 */
class Line2ViewModel : BaseViewModel() {
    var threadExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    var resultLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>(
    )


}
