// Stand-in for the rounded-corner methods Samsung's framework adds to android.view.View
// (semSetRoundedCorners, semSetRoundedCornerColor), which only Samsung's framework has. The callers
// keep the calls: the corners given (bit mask 1 top-left, 2 top-right, 4 bottom-left, 8 bottom-right)
// are clipped through the view's outline, rounding the top or bottom edge the mask names.
@file:JvmName("SemViewRoundedCorners")

package com.samsung.android.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

private const val CORNER_RADIUS_DP = 26f

fun View.semSetRoundedCorners(corners: Int) {
    if (corners == 0) {
        outlineProvider = ViewOutlineProvider.BACKGROUND
        clipToOutline = false
        return
    }
    val radius = CORNER_RADIUS_DP * resources.displayMetrics.density
    val top = corners and 3 != 0
    val bottom = corners and 12 != 0
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // Extends the rect past the edge whose corners stay square, so only the named edge
            // shows rounded corners.
            val extraTop = if (top) 0 else radius.toInt()
            val extraBottom = if (bottom) 0 else radius.toInt()
            outline.setRoundRect(0, -extraTop, view.width, view.height + extraBottom, radius)
        }
    }
    clipToOutline = true
}

/** The colour drawn in the rounded-off corners; clipping shows the parent there instead. */
fun View.semSetRoundedCornerColor(corners: Int, color: Int) {
    (parent as? View)?.takeIf { corners != 0 }?.setBackgroundColor(color)
}
