/*
 * Declares a view model with no state beyond what BaseViewModel gives it.
 */
package com.example.xvpn.viewmodel

import com.example.app.BaseViewModel

class PromoteInviteViewModel : BaseViewModel()
