// Stand-in for Samsung's ActivityOptions.semSetPopOverOptions(int[], int[], Point[], int[]), which
// only Samsung's framework has: it opens the activity as a pop-over window of the given size. Stock
// Android has no pop-over; the nearest is a freeform launch of that size, so the first width and
// height become the launch bounds (used where the device supports freeform windows).
@file:JvmName("SemActivityOptions")

package com.samsung.android.app

import android.app.ActivityOptions
import android.graphics.Point
import android.graphics.Rect

fun ActivityOptions.semSetPopOverOptions(
    widths: IntArray,
    heights: IntArray,
    gravityPoints: Array<Point>,
    dimAmounts: IntArray
) {
    if (widths.isEmpty() || heights.isEmpty()) return
    val origin = gravityPoints.firstOrNull() ?: Point()
    setLaunchBounds(Rect(origin.x, origin.y, origin.x + widths[0], origin.y + heights[0]))
}
