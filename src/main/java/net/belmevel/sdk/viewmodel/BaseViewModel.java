/*
 * Base ViewModel for the SDK, holding one shared string LiveData that is posted when something
 * expires so observers can react.
 */
package net.belmevel.sdk.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * 基础ViewModel类
 *
 */
public class BaseViewModel extends ViewModel {

    private final static String TAG = "BaseViewModel";

    /**
     * 失效时通知观察者
     */
    public MutableLiveData<String> expireLiveData = new MutableLiveData<>();

}
