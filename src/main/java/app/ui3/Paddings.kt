package app.ui3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/**
 * PaddingValues from plain dp numbers, for Java callers: Java can't build Dp values or reach
 * PaddingValuesImpl's constructor.
 */
object Paddings {
    @JvmStatic
    fun of(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
        PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
}
