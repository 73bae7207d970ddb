/*
 * Shows a list of languages built from two resource arrays and applies the one the user picks. The
 * adapter gets a LanguageActivityListener bound to this activity. switchLanguage saves the choice
 * under "lang", the same key LauncherActivity reads in onCreate, then updates the resource locale
 * and restarts the app at MainActivity.
 */
package com.example.xvpn.ui

import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import com.andy.ae8a3c20.R
import com.example.app.BaseActivity
import com.example.app.LanguageDefine
import com.example.app.XfStore
import com.example.xvpn.adapter.LanguageAdapter
import com.example.xvpn.databinding.ActivityLanguageBinding
import com.example.xvpn.view.SpacingItemDecoration

class LanguageActivity : BaseActivity() {

    lateinit var binding: ActivityLanguageBinding

    override fun initView() {
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_language)
        setStatusBar(binding.root)
        setDecorFitsSystemWindows(false)

        binding.navBack.setOnClickListener(LanguageNavBackClick(this))
    }

    override fun initData() {
        val languageName = resources.getStringArray(R.array.languageName)
        val languageIcon = resources.getIntArray(R.array.languageIcon)

        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                activity.dip2px(1F),
                0,
                ActivityCompat.getColor(activity, R.color.colorGrayLine)
            )
        )
        binding.recyclerView.adapter = LanguageAdapter(
            activity,
            languageName,
            languageIcon,
            LanguageActivityListener(this))
    }

    override fun initObserver() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    // Stores the chosen language (null = the system's), applies its locale and restarts at MainActivity
    fun switchLanguage(language: String?) {
        XfStore.setString("lang", language)
        val locale = LanguageDefine.getLocal(language)
        val configuration = resources.configuration
        configuration.setLocale(locale)
        // Views that are already inflated keep the text they were given, so the restart below is
        // needed to show the new language.
        resources.updateConfiguration(configuration, resources.displayMetrics)
        val intent = Intent(activity, MainActivity::class.java)
        // NEW_TASK together with CLEAR_TASK finishes every activity in the existing task before
        // MainActivity starts, so no open screen keeps the old locale.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }
}
