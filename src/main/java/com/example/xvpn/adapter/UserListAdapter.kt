/*
 * Fills a ListView from a JSONArray of user objects and marks the row whose "uname" equals the
 * name stored under "uname" in XfStore. getView reuses the recycled row's binding when one is
 * passed in and inflates a new row otherwise, then sets the row's name and checked state.
 */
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

    /**
     * Read once in init, so a later change to the stored name only shows in an adapter created
     * after it.
     */
    var current: String?

    init {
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

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        var binding: ItemUserBinding? = null
        if (view == null) {
            binding = DataBindingUtil.inflate<ItemUserBinding>(LayoutInflater.from(activity), R.layout.item_user, parent, false)
            view = binding.mRoot

        } else {
            // A recycled row keeps its binding, so it is fetched instead of inflating the layout
            // again.
            binding = DataBindingUtil.getBinding(view)
        }

        val user = dataList!!.getJSONObject(position)
        // org.json's getString throws JSONException if an entry has no "uname" key.
        val name = user.getString("uname")
        if (binding != null) {
            binding.name = name
        }
        if (binding != null) {
            // Because name is never null, a null current leaves every row unchecked.
            binding.checked = name == current
        }
        return view
    }
}
