/*
 * A LinearLayout drawer panel that, on every measure pass, caps its own width on narrow screens
 * and sets its top margin by orientation.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget.drawer

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.samsung.android.app.interpreter.common.utils.Extensions.dpToPx
import kotlin.math.min

class InterpretationModalDrawer : LinearLayout {
    companion object {
        private const val MAX_WIDTH_DP_SIZE = 350
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var newWidthMeasureSpec = widthMeasureSpec
        val screenWidthDp = resources.configuration.screenWidthDp
        // Width is in dp: below 480 it is 86% of screen width and below 600 it is 60%, both capped
        // at 350. For example, 400dp gives min(350, 344) = 344 and 560dp gives min(350, 336) =
        // 336. From 600dp up, the parent's spec passes through unchanged.
        when {
            screenWidthDp < 480 -> {
                val maxWidth = min(
                    MAX_WIDTH_DP_SIZE, (screenWidthDp * 0.86f).toInt()
                )
                newWidthMeasureSpec =
                    MeasureSpec.makeMeasureSpec(maxWidth.dpToPx(), MeasureSpec.EXACTLY)
            }
            screenWidthDp < 600 -> {
                val maxWidth = min(
                    MAX_WIDTH_DP_SIZE, (screenWidthDp * 0.6f).toInt()
                )
                newWidthMeasureSpec =
                    MeasureSpec.makeMeasureSpec(maxWidth.dpToPx(), MeasureSpec.EXACTLY)
            }
        }
        // The cast throws ClassCastException if the parent supplies any params type other than
        // MarginLayoutParams. Portrait gets a 16dp top margin and landscape gets zero.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = 16.dpToPx()
            layoutParams = params
        } else {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = 0.dpToPx()
            layoutParams = params
        }
        super.onMeasure(newWidthMeasureSpec, heightMeasureSpec)
    }
}
