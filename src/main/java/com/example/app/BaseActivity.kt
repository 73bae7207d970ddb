/*
 * Base for the app's activities: onCreate fills app and activity, then calls the subclass hooks
 * initView, initObserver and initData in that order. observeExpire ties a BaseViewModel's two
 * LiveData to the screen, sending the user to UserLoginActivity when a session expires and showing
 * toast text. The remaining helpers adjust system-bar layout and colours.
 */
package com.example.app

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.LifecycleOwner
import com.example.xvpn.App
import com.example.xvpn.ui.UserLoginActivity

abstract class BaseActivity : AppCompatActivity() {

    lateinit var activity: BaseActivity
    lateinit var app: App

    abstract fun initView()

    abstract fun initObserver()

    abstract fun initData()

    /**
     * Any value posted to expiredLiveData, even a repeat, restarts at the login screen in a new,
     * cleared task and finishes this activity; null toast values are ignored.
     */
    open fun observeExpire(viewModel: BaseViewModel, owner: LifecycleOwner) {
        viewModel.expiredLiveData.observe(owner) {
            val intent = Intent(activity, UserLoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            activity.finish()
        }
        viewModel.toastLiveData.observe(owner) {
            it?.let { toast ->
                AppUtil.show(activity, toast)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        @Suppress("RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
        app = getApplication() as App

        // Set before the hooks below so that subclasses may use activity and app inside them.
        this.activity = this

        initView()
        initObserver()
        initData()
    }

    /**
     * 自定义状态栏颜色
     */
    fun setDecorFitsSystemWindows(statusBarColor: Int) {
        //不为系统栏预留空间，内容延伸到状态栏下
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = statusBarColor
    }

    fun setDecorFitsSystemWindows(decorFitsSystemWindows: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
    }

    fun dip2px(dp: Float): Int = AppUtil.dip2px(this, dp)

    fun setStatusBar(view: View) {
        val windowInsetsController = ViewCompat.getWindowInsetsController(view)
        windowInsetsController?.isAppearanceLightStatusBars = true
    }

}
