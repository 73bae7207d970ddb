/*
 * Hosts the renewal screen: the caller fills the companion's selected list, and initData pairs
 * each line with its pro entity and shows RenewPrivateLineFragment in the container.
 */
package com.example.xvpn.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.andy.ae8a3c20.R
import com.example.app.BaseActivity
import com.example.xvpn.databinding.ActivityRenewPrivateLineBinding
import com.example.xvpn.entity.LineEntity

class RenewPrivateLineActivity : BaseActivity() {
    private lateinit var binding: ActivityRenewPrivateLineBinding
    companion object {
        /**
         * Must be assigned before this activity starts, since reading it unset throws
         * UninitializedPropertyAccessException.
         */
        lateinit var selected: List<LineEntity>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_renew_private_line)
        setStatusBar(binding.mRoot)
        setDecorFitsSystemWindows(false)
        binding.navBack.setOnClickListener(NavBackClickListener(this))
        binding.tvDetail.setOnClickListener(DetailClickListener(this))
    }

    /**
     * A line whose proid matches an id in the private line data's pro list gets that entity set on
     * the same object. Lines without a match, or all lines when that data is missing, are dropped,
     * so every line passed on has proEntity set.
     */
    override fun initData() {
        // sync prosEntity
        val list = selected.mapNotNull { line ->
            app.privateLineDataEntity?.prosEntityList?.firstOrNull { it.id == line.proid }
                ?.let { line.apply { proEntity = it } }
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, RenewPrivateLineFragment(list))
            .commit()
    }

    override fun initObserver() {

    }
}
