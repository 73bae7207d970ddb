/*
 * Lists saved accounts from the "user_list" JSON array in XfStore and wires back, edit, add,
 * delete and item-click handlers, most of which receive this activity. A view model's login and
 * line results are passed to dedicated observers. user and isEdit are public mutable fields, so
 * code holding the activity can read and change them.
 */
package com.example.xvpn.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.andy.ae8a3c20.R
import com.example.app.BaseActivity
import com.example.app.XfStore
import com.example.xvpn.adapter.UserListAdapter
import com.example.xvpn.databinding.ActivitySwitchUserBinding
import com.example.xvpn.viewmodel.SwitchUserViewModel
import org.json.JSONArray
import org.json.JSONObject

class SwitchUserActivity : BaseActivity() {

    lateinit var binding: ActivitySwitchUserBinding
    lateinit var viewModel: SwitchUserViewModel
    var user: JSONObject? = null
    lateinit var adapter: UserListAdapter
    var isEdit = false

    override fun initView() {
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_switch_user)
        setStatusBar(binding.mRoot)
        setDecorFitsSystemWindows(false)
        binding.navBack.setOnClickListener(SwitchBackListener(this))
        binding.navEdit.setOnClickListener(EditListener(this))
        binding.userAdd.setOnClickListener(AddUserListener(this))
        // DeleteUserListener is passed as an object and is not constructed with this activity like
        // the other handlers.
        binding.btnDelete.setOnClickListener(DeleteUserListener)
        binding.listview.setOnItemClickListener(SwitchUserItemClickListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView is called here before initData, because initData attaches the adapter to
        // binding.listview.
        initView()
        initData()
    }

    override fun initData() {
        // When the key is missing the list is treated as "[]" and comes out empty. A stored value
        // that is not a JSON array makes JSONArray throw a JSONException.
        val userList = XfStore.getString("user_list") ?: "[]"
        adapter = UserListAdapter(this, JSONArray(userList))
        binding.listview.adapter = adapter
    }

    override fun initObserver() {
        viewModel = ViewModelProvider(this).get(SwitchUserViewModel::class.java)
        viewModel.observeExpire(this)
        viewModel.loginLiveData.observe(this, SwitchUserLoginObserver(this))
        viewModel.lineLiveData.observe(this, LineObserver(this))
    }
}
