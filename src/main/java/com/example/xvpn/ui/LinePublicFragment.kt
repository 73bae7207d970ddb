/*
 * Shows lines grouped by tag, with one tab over a ViewPager2 page for each tag that has at least
 * one line. onCreateView binds the layout and adds a tab listener that moves the pager. It then
 * gets LinePanelViewModel and observes its expire, line and config data on the view lifecycle.
 * Next it calls buildPages, and it asks the view model for shared lines only when the user has an
 * access token. tagEntityList holds the tags that got a page, in tab order, and both the tab loop
 * and the pager adapter read it.
 */
package com.example.xvpn.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.andy.ae8a3c20.R
import com.example.app.AppUtil
import com.example.app.BaseFragment
import com.example.xvpn.databinding.FragmentLinePublicBinding
import com.example.xvpn.entity.TagEntity
import com.example.xvpn.viewmodel.LinePanelViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class LinePublicFragment : BaseFragment() {

    @JvmField
    val TAG = "LinePublicFragment"

    lateinit var binding: FragmentLinePublicBinding

    lateinit var viewModel: LinePanelViewModel

    /**
     * It holds only tags that have lines, so its size is the adapter's item count and index i is
     * both tab i and page i.
     */
    lateinit var tagEntityList: MutableList<TagEntity>

    fun buildTabView(text: String): View {
        // The tab view is inflated with a null parent, so the root layout params from the XML are
        // not applied.
        val tabView = LayoutInflater.from(activity).inflate(R.layout.tab_tag, null)
        tabView.findViewById<TextView>(R.id.tab_text)?.text = text
        return tabView
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(activity), R.layout.fragment_line_public, container, false
        )
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                AppUtil.error(TAG, "onTabSelected ${tab.position}")
                // Selecting a tab jumps the pager to the same index, which works because tabs and
                // pages share one order.
                binding.viewPager2.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })
        // The view model is scoped to this fragment, so it outlives the fragment's view.
        viewModel = ViewModelProvider(this)[LinePanelViewModel::class.java]
        observeExpire(viewModel, viewLifecycleOwner)
        viewModel.lineLiveData.observe(viewLifecycleOwner, LineLiveObserver(this))
        viewModel.configLiveData.observe(viewLifecycleOwner, ConfigLiveObserver(this))
        // The list must exist before buildPages adds to it, because reading the lateinit field
        // earlier would throw.
        tagEntityList = mutableListOf()
        buildPages()
        // With no token, no share request is made and the pages come only from the line and tag
        // data the app already holds.
        val accessToken = app.userEntity?.accessToken
        if (accessToken != null) {
            viewModel.listShare(accessToken)
        }
        return binding.mRoot
    }

    /**
     * Builds the tag tabs and their pages from the app's lines; LineLiveObserver calls it again when
     * the app had no tags at first.
     */
    fun buildPages() {
        // With no tags, nothing is built and the pager keeps no adapter.
        if (!app.tagEntityList.isNullOrEmpty()) {
            app.tagEntityList?.forEach {
                val tagId = it.id.toString()
                // A line matches only when its tags string equals the id exactly. For tag id 7, a
                // line with tags "7" matches and one with "7,8" does not.
                val lineEntityList = app.lineEntityList?.filter { item ->
                    return@filter item.tags == tagId
                }
                if (!lineEntityList.isNullOrEmpty()) {
                    tagEntityList.add(it)
                    val tab = binding.tabLayout.newTab()
                    tab.customView = buildTabView(it.name)
                    // Halves the side padding and clears the top and bottom, so 24px sides become
                    // 12px.
                    tab.view.setPadding(tab.view.paddingLeft / 2,0,tab.view.paddingRight / 2,0)
                    binding.tabLayout.addTab(tab)
                }
            }
            binding.viewPager2.isUserInputEnabled = true
            binding.viewPager2.adapter =
                object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                    override fun getItemCount(): Int {
                        return tagEntityList.size
                    }

                    // The app's lines are filtered again when each page is created, so a page
                    // shows the lines present at that moment.
                    override fun createFragment(position: Int): Fragment {
                        val id = tagEntityList[position].id.toString()
                        val lineList = app.lineEntityList?.filter {
                            return@filter it.tags == id
                        }
                        return LinePublicListFragment(lineList)
                    }
                }
            // attach throws if the pager has no adapter, so it must follow the adapter assignment
            // above.
            TabLayoutMediator(binding.tabLayout, binding.viewPager2, TabConfigStrategy(this)).attach()
        }
    }

    override fun onResume() {
        super.onResume()
    }

}
