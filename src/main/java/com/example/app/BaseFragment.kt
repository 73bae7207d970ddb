/*
 * Base for fragments that mirrors BaseActivity: onCreate casts the host to BaseActivity and caches
 * it and App, and observeExpire wires a view model's expiry and toast LiveData. activity and app
 * are lateinit, so touching them before onCreate throws, and a host that is not a BaseActivity
 * makes the cast fail.
 */
package com.example.app

import android.content.Intent
import android.os.Bundle
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.example.xvpn.App
import com.example.xvpn.dialog.LoadingDialog
import com.example.xvpn.ui.UserLoginActivity

open class BaseFragment: Fragment() {

    // Named apart from Fragment.getActivity(), which is final.
    @get:JvmName("baseActivityRef")
    lateinit var activity : BaseActivity
    lateinit var app: App
    var loadingDialog: LoadingDialog? = null

    open fun observeExpire(viewModel: BaseViewModel, owner: LifecycleOwner) {
        viewModel.expiredLiveData.observe(owner) {
            val intent = Intent(activity, UserLoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            activity.finish()
        }
        // Every toast value, null included, first dismisses loadingDialog if one is set, so
        // posting a toast also ends a loading state.
        viewModel.toastLiveData.observe(owner) {
            loadingDialog?.dismiss()
            it?.let { text ->
                AppUtil.show(activity, text)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = getActivity() as BaseActivity
        @Suppress("RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
        app = activity.application as App
    }

    fun baseActivity(): BaseActivity = activity

    /**
     * 自定义状态栏颜色
     */
    fun setDecorFitsSystemWindows(statusBarColor: Int) {
        //不为系统栏预留空间，内容延伸到状态栏下
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        activity.window.statusBarColor = statusBarColor
    }
    
}
