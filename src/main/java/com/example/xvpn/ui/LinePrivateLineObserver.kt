package com.example.xvpn.ui

import android.view.View
import androidx.lifecycle.Observer
import com.example.xvpn.entity.NodeEntity
import java.util.concurrent.Executors

/**
 * Private lines from the server: they replace app.privateLineDataEntity, and the area tabs are
 * built again (selecting a tab fills the list). Without areas every line is listed. A failed fetch
 * (null) keeps the lines the app already had.
 */
class LinePrivateLineObserver(private val fragment: LinePrivateFragment) : Observer<NodeEntity?> {
    override fun onChanged(value: NodeEntity?) {
        val binding = fragment.binding
        // The refresh spinner stops first, whether the fetch succeeded or failed.
        binding.swipeRefreshLayout.isRefreshing = false
        // Null keeps the previous data, and the tabs and list below are redrawn from it.
        value?.privateNode?.let { fragment.app.privateLineDataEntity = it }
        val data = fragment.app.privateLineDataEntity
        fragment.tagEntityList = data?.tagEntityList
        // Read before removeAllTabs, because removing the tabs resets the selection.
        val selected = binding.tabLayout.selectedTabPosition
        binding.tabLayout.removeAllTabs()
        if (!fragment.tagEntityList.isNullOrEmpty()) {
            binding.tabLayout.visibility = View.VISIBLE
            // The first tab added is selected at once, which fills the list for it.
            fragment.tagEntityList?.forEach {
                val tab = binding.tabLayout.newTab()
                tab.customView = fragment.buildTabView(it.name ?: "")
                binding.tabLayout.addTab(tab)
            }
            // Position 0 was already selected by the first addTab. A position beyond the new tab
            // count is dropped.
            if (selected > 0 && selected < binding.tabLayout.tabCount) {
                binding.tabLayout.getTabAt(selected)?.select()
            }
            return
        }
        binding.tabLayout.visibility = View.GONE
        // Without areas, every line is shown directly, with no tab to filter it.
        fragment.lineEntityList = data?.lineEntityList
        if (fragment.lineEntityList.isNullOrEmpty()) {
            binding.layoutEmpty.visibility = View.VISIBLE
            binding.layoutContent.visibility = View.GONE
            return
        }
        binding.layoutEmpty.visibility = View.GONE
        binding.layoutContent.visibility = View.VISIBLE
        fragment.lineListAdapter?.apply {
            lineEntityList = fragment.lineEntityList
            notifyDataSetChanged()
        }
        // One task per line, so all connects run at once, and each redraws only its own row.
        val executor = Executors.newCachedThreadPool()
        fragment.lineEntityList?.forEachIndexed { pos, line ->
            executor.execute(LinePrivatePingTask(fragment, line, pos))
        }
    }
}
