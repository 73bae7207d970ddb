/*
 * Shows one tag's lines in a ListView through a LineListAdapter and hands item clicks to an
 * ItemClickListener bound to this fragment. The list comes from the constructor, which
 * LinePublicFragment's pager adapter fills with the lines whose tags equal the page's tag id.
 */
package com.example.xvpn.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.andy.ae8a3c20.R
import com.example.app.BaseFragment
import com.example.xvpn.adapter.LineListAdapter
import com.example.xvpn.databinding.FragmentLinePublicListBinding
import com.example.xvpn.entity.LineEntity

@SuppressLint("ValidFragment")
class LinePublicListFragment(var lineList: List<LineEntity>? = null) : BaseFragment() {

    lateinit var binding: FragmentLinePublicListBinding

    lateinit var lineAdapter: LineListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.fragment_line_public_list,
            container,
            false
        )
        binding.listView.onItemClickListener = ItemClickListener(this)
        if (binding.listView.adapter == null) {
            // The adapter takes lineList exactly as given, including null.
            lineAdapter = LineListAdapter(activity, lineList)
            binding.listView.adapter = lineAdapter
        } else {
            lineAdapter.dataList = lineList
            lineAdapter.notifyDataSetChanged()
        }
        return binding.mRoot
    }

    override fun onResume() {
        super.onResume()
    }

}
