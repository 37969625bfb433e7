package widgetutil

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

/**
 * A thin thumb beside a scrolled column: its length is the visible share of the content and its
 * place follows the scroll position. viewportHeight is the column's visible height in pixels; with
 * nothing to scroll, nothing is drawn.
 */
@Composable
fun VerticalScrollIndicator(modifier: Modifier, scrollState: ScrollState, viewportHeight: Int) {
    val maxScroll = scrollState.maxValue
    if (viewportHeight <= 0 || maxScroll <= 0 || maxScroll == Int.MAX_VALUE) {
        return
    }
    val contentHeight = viewportHeight.toFloat() + maxScroll
    val thumbHeight = viewportHeight * viewportHeight / contentHeight
    val thumbTop = (viewportHeight - thumbHeight) * scrollState.value / maxScroll
    with(LocalDensity.current) {
        Box(modifier.height(viewportHeight.toDp()).width(4.dp)) {
            Box(
                Modifier
                    .offset(y = thumbTop.toDp())
                    .height(thumbHeight.toDp())
                    .fillMaxWidth()
                    .background(Color.Gray.copy(alpha = 0.5f), RoundedCornerShape(2.dp))
            )
        }
    }
}
