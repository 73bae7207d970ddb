/*
 * Hosts one private line purchase fragment in the container view and passes it an area id taken
 * from the launching intent. initView inflates the binding and makes the back button finish the
 * activity. initData puts the fragment in place.
 */
package com.example.xvpn.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import com.andy.ae8a3c20.R
import com.example.app.BaseActivity
import com.example.xvpn.databinding.ActivityBuyLinePrivateBinding

class BuyLinePrivateActivity : BaseActivity() {

    lateinit var binding:ActivityBuyLinePrivateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        // Without an "areaId" extra this is 0, and the fragment receives 0 as the preselected
        // area.
        val areaId = intent.getIntExtra("areaId",0)
        supportFragmentManager.commit{
            // No fixed area (dqid 0); the intent only preselects one.
            val fragment = BuyPrivateLineFragment(0, areaId)
            // Uses replace rather than add, so if initData runs again the container still holds a
            // single fragment.
            replace(R.id.container, fragment)
        }
    }

    override fun initView() {
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_buy_line_private)

        setStatusBar(binding.mRoot)

        setDecorFitsSystemWindows(0)


        binding.navBack.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                finish()
            }

        })
    }

    override fun initObserver() {

    }
}
