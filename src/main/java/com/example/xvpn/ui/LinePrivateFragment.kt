/*
 * Shows private lines grouped by area tabs. Selecting a tab filters the app-wide private line data
 * by area id, swaps the result into the adapter and starts one ping task per line on a thread
 * pool. onCreateView builds the views, observes the view model's line LiveData and requests the
 * private list when an access token exists. Picking rows reveals a renew bar with the picked
 * count.
 */
package com.example.xvpn.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.andy.ae8a3c20.R
import com.example.app.AppUtil
import com.example.app.BaseFragment
import com.example.xvpn.adapter.LinePrivateListAdapter
import com.example.xvpn.databinding.FragmentLinePrivateBinding
import com.example.xvpn.entity.LineEntity
import com.example.xvpn.entity.TagEntity
import com.example.xvpn.view.SpacingItemDecoration
import com.example.xvpn.viewmodel.LinePanelViewModel
import com.google.android.material.tabs.TabLayout
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class LinePrivateFragment : BaseFragment() {

    lateinit var binding: FragmentLinePrivateBinding

    val TAG = "LinePrivateFragment"

    lateinit var viewModel: LinePanelViewModel

    var tagEntityList: List<TagEntity>? = null

    var lineEntityList: List<LineEntity>? = null

    var lineListAdapter: LinePrivateListAdapter? = null

    fun buildTabView(text: String): View {
        val tabView = LayoutInflater.from(activity).inflate(R.layout.tab_tag, null)
        tabView.findViewById<TextView>(R.id.tab_text)?.text = text
        return tabView
    }

    fun getAreaId(): Int? {
        // Maps the selected tab to its tag id, giving null when there are no tags or the position
        // is past the list, e.g. 3 tags with position 3 returns null.
        return if (tagEntityList.isNullOrEmpty() || tagEntityList!!.size <= binding.tabLayout.selectedTabPosition) {
            null
        } else {
            tagEntityList!![binding.tabLayout.selectedTabPosition]?.id
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.fragment_line_private,
            container,
            false
        )

        binding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {

                AppUtil.error(TAG, "onTabSelected ${tab.position}")

                // With no tags areaId is null. Since && binds tighter than ||, a line is kept when
                // areaId is 0 or its areaID equals areaId, and a null source list yields null,
                // which shows the empty layout.
                val areaId = tagEntityList?.get(tab.position)?.id

                // area 0 matches every line
                lineEntityList = app.privateLineDataEntity?.lineEntityList?.filter { lineEntity ->
                    areaId != null && areaId == 0 || lineEntity.areaID == areaId
                }

                // 展示列表
                if (lineEntityList.isNullOrEmpty()) {
                    binding.layoutEmpty.visibility = View.VISIBLE
                    binding.layoutContent.visibility = View.GONE
                } else {
                    binding.layoutEmpty.visibility = View.GONE
                    binding.layoutContent.visibility = View.VISIBLE

                    lineListAdapter?.apply {
                        // Inside apply, lineEntityList means the adapter's property, so the
                        // fragment's new list is captured through the qualified this first;
                        // removal uses itemCount before the swap and insertion uses it after.
                        val curLineEntityList = this@LinePrivateFragment.lineEntityList
                        if (!lineEntityList.isNullOrEmpty()) {
                            notifyItemRangeRemoved(0, itemCount)
                        }
                        lineEntityList = curLineEntityList
                        notifyItemRangeInserted(0, itemCount)
                    }

                    // ping
                    AppUtil.error(TAG, "ping start ")
                    if (!lineEntityList.isNullOrEmpty()) {
                        val executorService: ExecutorService =
                            Executors.newCachedThreadPool()
                        // pos++ hands each task the line's index before incrementing, so three
                        // lines get 0, 1 and 2; a new cached pool is created on every tab
                        // selection.
                        var pos = 0
                        lineEntityList?.forEach {
                            executorService.execute(LinePrivatePingTask(this@LinePrivateFragment, it, pos++))
                        }
                    }

                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })

        binding.layoutRenew.setOnClickListener(LinePrivateRenewClickListener(this))
        binding.btnBuy.setOnClickListener(LinePrivateBuyClickListener(this))

        val strokeWidth = AppUtil.dip2px(context, 1f)
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                strokeWidth,
                0,
                ContextCompat.getColor(activity, R.color.colorGrayLine)
            )
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        // The adapter starts with no list; rows appear only once a tab selection assigns the
        // filtered lines.
        lineListAdapter = LinePrivateListAdapter(activity, null)
        lineListAdapter!!.listener = object : LinePrivateListAdapter.Listener {
            override fun onSelect(pickedLineMap: HashMap<String, LineEntity>?) {
                // A null or empty selection hides the renew bar; otherwise the count is appended
                // to the label, so two picked lines show the renew text followed by (2).
                if (pickedLineMap.isNullOrEmpty()) {
                    // 隐藏操作框
                    binding.layoutRenew.visibility = View.GONE
                } else {
                    // 存在选中的，展示操作框
                    // 显示操作框
                    binding.btnRenew.text = "${getString(R.string.branch_renew)}(${pickedLineMap.size})"

                    binding.layoutRenew.visibility = View.VISIBLE
                }
            }
        }
        binding.recyclerView.adapter = lineListAdapter

        // The pull gesture is off, so the refresh listener set below fires only after isEnabled is
        // turned back on or refreshing is triggered in code.
        binding.swipeRefreshLayout.isEnabled = false

        binding.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        binding.swipeRefreshLayout.setOnRefreshListener(LinePrivateRefreshListener(this))

        // The view model is scoped to this fragment, and both observers follow the view lifecycle,
        // so they stop when the view is destroyed.
        viewModel = ViewModelProvider(this).get(LinePanelViewModel::class.java)
        observeExpire(viewModel, viewLifecycleOwner)

        // 节点数据返回的监听
        viewModel.lineLiveData.observe(viewLifecycleOwner, LinePrivateLineObserver(this))

        // 请求节点数据
        val accessToken = app.userEntity?.accessToken
        // Without an access token no private list is requested.
        if (accessToken != null) {
            viewModel.listPrivate(accessToken)
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

    }

}
