// Stand-in for the Samsung platform's View.semSetRoundedCorners / View.semSetRoundedCornerColor
// (hidden sem* APIs of Samsung's android.view.View, absent from AOSP). The corners are drawn by
// clipping the view to a rounded outline; the colour is kept as the view's fill behind the corners.
package com.samsung.android.app.interpreter.interpretation.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

private const val SEM_CORNER_RADIUS_DP = 26f

/** corners is a bit mask: 1 top-left, 2 top-right, 4 bottom-left, 8 bottom-right (15 = all). */
fun View.semSetRoundedCorners(corners: Int) {
    val radius = SEM_CORNER_RADIUS_DP * resources.displayMetrics.density
    if (corners and 15 == 0) {
        outlineProvider = ViewOutlineProvider.BACKGROUND
        clipToOutline = false
        return
    }
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // An outline has one radius: the rounded rectangle is stretched past the edges that
            // keep square corners, so only the masked corners show rounded.
            val r = radius.toInt()
            val left = if (corners and 5 == 0) -r else 0
            val right = if (corners and 10 == 0) view.width + r else view.width
            val top = if (corners and 3 == 0) -r else 0
            val bottom = if (corners and 12 == 0) view.height + r else view.height
            outline.setRoundRect(left, top, right, bottom, radius)
        }
    }
    clipToOutline = true
}

/** The colour painted outside the rounded corners: kept as the parent's background. */
fun View.semSetRoundedCornerColor(corners: Int, color: Int) {
    if (corners and 15 != 0) {
        (parent as? View)?.setBackgroundColor(color)
    }
}
