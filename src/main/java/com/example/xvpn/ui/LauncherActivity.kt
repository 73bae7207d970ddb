/*
 * Startup screen that applies the saved language, then either reuses an already loaded config or
 * starts server detection, and finally logs in with saved credentials or offers an upgrade.
 * initObserver must run before initData, because initData uses viewModel, which only initObserver
 * assigns. Results of detection, config, login and line loading come back through four LiveData
 * observers. upgrade shows UpgradeDialog, whose callbacks either leave the download and support
 * buttons showing or resume login.
 */
package com.example.xvpn.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.andy.ae8a3c20.R
import com.example.app.AppUtil.decrypt
import com.example.app.BaseActivity
import com.example.app.LanguageDefine
import com.example.app.XfStore
import com.example.xvpn.App
import com.example.xvpn.databinding.ActivityLauncherBinding
import com.example.xvpn.dialog.UpgradeDialog
import com.example.xvpn.viewmodel.LauncherViewModel

class LauncherActivity : BaseActivity() {

    lateinit var binding: ActivityLauncherBinding
    lateinit var viewModel: LauncherViewModel

    override fun initView() {
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_launcher)
        setStatusBar(binding.root)
        setDecorFitsSystemWindows(false)

        binding.btnRefresh.setOnClickListener(LauncherRefreshClick(this))
        binding.tvWebsite.setOnClickListener(LauncherWebsiteClick(this))
        binding.btnKefu.setOnClickListener(LauncherKefuClick(this))
        binding.btnDownloadLink.setOnClickListener(LauncherDownloadClick(this))
    }

    override fun initData() {
        binding.tvVersion.text = App.getVersionName(activity)

        binding.tvTip.visibility = View.GONE
        binding.btnRefresh.visibility = View.GONE
        binding.btnDownloadLink.visibility = View.GONE
        binding.btnKefu.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE

        if (app.configEntity != null) {
            // A null serviceClosed gives null, not 0, so the check fails. For example, 0 leads to
            // login(), while 1 or null leads to upgrade().
            if (app.configEntity?.serviceClosed?.toInt() == 0) {
                login()
            } else {
                upgrade()
            }
        } else {
            viewModel.detect()
        }
    }

    override fun initObserver() {
        viewModel = ViewModelProvider(this).get(LauncherViewModel::class.java)

        viewModel.domainLiveData.observe(this, LauncherDomainObserver(this))
        viewModel.configLiveData.observe(this, LauncherConfigObserver(this))
        viewModel.loginLiveData.observe(this, LauncherLoginObserver(this))
        viewModel.lineLiveData.observe(this, LauncherLineObserver(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val locale = LanguageDefine.getLocal(XfStore.getString("lang"))
        val configuration = resources.configuration
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    fun login() {

        val uname = XfStore.getString("uname")
        // The stored password is decrypted first. Both name and password must be non-empty before
        // a login is attempted.
        val upass = decrypt(XfStore.getString("upwd"))
        if (!uname.isNullOrEmpty() && !upass.isNullOrEmpty()) {
            viewModel.login(uname, upass)
        } else {
            // Posting null tells the login observer there are no credentials. postValue delivers
            // it later on the main thread, not before this call returns.
            viewModel.loginLiveData.postValue(null)
        }
    }

    /**
     * No server answered: the tip and the Refresh button replace the progress bar.
     */
    fun showDetectFailed() {
        binding.progressBar.visibility = View.GONE
        binding.tvTip.visibility = View.VISIBLE
        binding.btnRefresh.visibility = View.VISIBLE
    }

    fun upgrade() {

        // The anonymous DialogInterface serves only as a callback. dismiss() switches the screen
        // to the download link and support button. cancel() brings back the progress bar, hides
        // the website link and retries login().
        val upgradeDialog = UpgradeDialog(object : DialogInterface {
            override fun dismiss() {
                binding.tvTip.visibility = View.GONE
                binding.btnRefresh.visibility = View.GONE
                binding.btnDownloadLink.visibility = View.VISIBLE
                binding.btnKefu.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
            }

            override fun cancel() {
                binding.progressBar.visibility = View.VISIBLE
                binding.tvWebsite.visibility = View.GONE
                login()
            }
        })
        try {
            // DialogFragment.show throws IllegalStateException once the activity's state has been
            // saved. The exception is only logged, so the dialog is skipped and the lines below
            // still run.
            upgradeDialog.show(supportFragmentManager, upgradeDialog.TAG)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

        // These run as soon as show returns, before the user chooses anything, so the website link
        // stays visible until cancel() hides it.
        binding.progressBar.visibility = View.GONE
        binding.tvWebsite.visibility = View.VISIBLE
    }
}
