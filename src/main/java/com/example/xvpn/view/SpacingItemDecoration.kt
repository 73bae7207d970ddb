package com.example.xvpn.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves hSpace pixels below each item (a horizontal band) and vSpace pixels to its right (a
 * vertical band). With a dividerColor the band below each item is painted in that colour, which
 * gives list dividers, e.g. (1dp, 0, grey); without one the bands are plain grid gaps.
 */
class SpacingItemDecoration(private val hSpace: Int, private val vSpace: Int, dividerColor: Int?) :
    RecyclerView.ItemDecoration() {

    private val paint: Paint? = dividerColor?.let { color -> Paint().apply { this.color = color } }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, vSpace, hSpace)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val p = paint ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            c.drawRect(
                child.left.toFloat(), child.bottom.toFloat(),
                child.right.toFloat(), (child.bottom + hSpace).toFloat(), p
            )
        }
    }
}
