package com.example.xvpn.ui

import androidx.lifecycle.Observer
import com.example.xvpn.entity.NodeEntity

/**
 * Public lines from the server: they replace the app's lines and tags. The pages are built when
 * there were none yet; pages already shown get their tag's lines again. A failed fetch (null)
 * changes nothing.
 */
class LineLiveObserver(private val fragment: LinePublicFragment) : Observer<NodeEntity?> {
    override fun onChanged(value: NodeEntity?) {
        val shareNode = value?.shareNode ?: return
        val app = fragment.app
        // A list missing from the answer keeps the app's previous one.
        shareNode.lineEntityList?.let { app.lineEntityList = it }
        shareNode.tagEntityList?.let { app.tagEntityList = it }
        // No adapter means no pages exist yet, so they are built rather than refreshed.
        if (fragment.binding.viewPager2.adapter == null) {
            fragment.buildPages()
            return
        }
        // An empty page has no line to read its tag from, so it is left as it is.
        fragment.childFragmentManager.fragments.filterIsInstance<LinePublicListFragment>().forEach { page ->
            // A page holds the lines of one tag (lines whose tags equal its id).
            val tagId = page.lineList?.firstOrNull()?.tags ?: return@forEach
            page.lineList = app.lineEntityList?.filter { it.tags == tagId }
            // A page without a view only gets lineList; its adapter is not touched.
            if (page.isAdded && page.view != null) {
                page.lineAdapter.dataList = page.lineList
                page.lineAdapter.notifyDataSetChanged()
            }
        }
    }
}
