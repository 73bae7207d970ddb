package com.lorvalia.x.gallerylayoutmanager

/**
 * Supplies a scale pair and an alpha value for each view from its position and offset.
 */
interface ViewTransformListener {

    /**
     * Gets the scale of the view.
     * @return pair of scale values.
     */
    fun getScale(position: Float, offset: Float): Pair<Float, Float>

    /**
     * Gets the alpha value of the view.
     */
    fun getAlpha(position: Float, offset: Float): Float

    /**
     * Called on the first layout pass.
     */
    fun onFirstLayout(
        itemCount: Int,
        layoutWidth: Int,
        layoutHeight: Int
    )
}
