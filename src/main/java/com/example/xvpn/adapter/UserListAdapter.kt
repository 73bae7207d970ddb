package com.example.xvpn.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import com.andy.ae8a3c20.R
import com.example.app.BaseActivity
import com.example.app.XfStore
import com.example.xvpn.databinding.ItemUserBinding
import org.json.JSONArray

class UserListAdapter(val activity: BaseActivity, val dataList: JSONArray?) : BaseAdapter() {

    var current: String?

    init {
        // Read once when the adapter is built, so a later change to the stored name only shows
        // after a new adapter is made.
        current = XfStore.getString("uname")
    }

    override fun getCount(): Int {
        return dataList?.length() ?: 0
    }

    override fun getItem(position: Int): Any {
        return dataList!!.getJSONObject(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, vi: View?, parent: ViewGroup): View {
        var mVi = vi
        var binding: ItemUserBinding? = null
        if (mVi == null) {
            binding = DataBindingUtil.inflate<ItemUserBinding>(LayoutInflater.from(activity), R.layout.item_user, parent, false)
            mVi = binding.mRoot

        } else {
            // Recycled rows reuse the binding attached when they were first inflated, rather than
            // inflating again.
            binding = DataBindingUtil.getBinding(mVi)
        }

        val `object` = dataList!!.getJSONObject(position)
        // Throws if an entry lacks "uname".
        val name = `object`.getString("uname")
        if (binding != null) {
            binding.name = name
        }
        if (binding != null) {
            // Marks the row whose name matches the stored user. A null current never matches.
            binding.checked = name == current
        }
        return mVi
    }
}
