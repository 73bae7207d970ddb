package com.example.xvpn.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Space between the items of a list or grid: hSpace between rows, vSpace between columns (spread
 * evenly over the columns of a grid; between items of a horizontal list). With a dividerColor the
 * space between rows is drawn as a line of that colour.
 */
class SpacingItemDecoration(
    private val hSpace: Int,
    private val vSpace: Int,
    private val dividerColor: Int?
) : RecyclerView.ItemDecoration() {

    /**
     * Without dividerColor the paint keeps its default colour; onDraw then draws nothing.
     */
    private val paint = Paint().apply { dividerColor?.let { color = it } }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view being removed has no adapter position and keeps zero offsets.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val layoutManager = parent.layoutManager
        // GridLayoutManager extends LinearLayoutManager, so grids are excluded first; a horizontal
        // grid takes the path below.
        if (layoutManager is LinearLayoutManager && layoutManager !is GridLayoutManager
            && layoutManager.orientation == RecyclerView.HORIZONTAL
        ) {
            outRect.left = if (position > 0) vSpace else 0
            return
        }
        val spanCount = (layoutManager as? GridLayoutManager)?.spanCount ?: 1
        // Each item is taken to fill one span.
        val column = position % spanCount
        // Each column gives up an equal share of vSpace. Example: vSpace 30, spanCount 3 gives
        // left/right 0/20, 10/10, 20/0, so every gap is 30.
        outRect.left = column * vSpace / spanCount
        outRect.right = vSpace - (column + 1) * vSpace / spanCount
        // The first row gets no space above it.
        outRect.top = if (position >= spanCount) hSpace else 0
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (dividerColor == null || hSpace <= 0) {
            return
        }
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The first row has no gap above, so no divider.
            if (parent.getChildAdapterPosition(child) < spanCount) {
                continue
            }
            // Fills the top offset left by getItemOffsets, hSpace tall.
            val top = child.top - hSpace
            c.drawRect(child.left.toFloat(), top.toFloat(), child.right.toFloat(), child.top.toFloat(), paint)
        }
    }
}
