package com.example.xvpn.viewmodel

import com.example.app.BaseViewModel

/**
 * description: 购买
 */
class MainBuyViewModel : BaseViewModel() {

}
