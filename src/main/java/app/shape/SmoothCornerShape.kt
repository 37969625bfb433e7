/*
 * Builds the outline for a shape whose four corner sizes come from CornerBasedShape, which
 * resolves them to floats before createOutline is called. When both left corners and both right
 * corners match and reach at least half the height, a plain rounded rectangle is returned;
 * otherwise the layout direction is resolved into physical left and right corners and a closed
 * path is drawn clockwise from the top centre. Each corner is three cubic segments whose offsets
 * scale with the clamped radius, adjusted by bulgeFactor and tightenFactor as the radius nears
 * half the shorter side.
 */
package app.shape

import android.util.Log
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.max
import kotlin.math.min

// Corner-based shape whose corners are drawn as smoothed cubic curves.
class SmoothCornerShape(
    topStart: CornerSize,
    topEnd: CornerSize,
    bottomEnd: CornerSize,
    bottomStart: CornerSize
) : CornerBasedShape(topStart, topEnd, bottomEnd, bottomStart) {

    /**
     * Start and end are logical sides; in Rtl the start corners sit on the right, so each value is
     * swapped before it reaches the geometry, which only knows left and right.
     */
    override fun createOutline(
        size: Size,
        topStart: Float,
        topEnd: Float,
        bottomEnd: Float,
        bottomStart: Float,
        layoutDirection: LayoutDirection
    ): Outline {
        // RoundRect Optimization
        if (topStart == bottomStart && bottomStart >= size.height / 2 &&
            topEnd == bottomEnd && topEnd >= size.height / 2
        ) {
            // Example: height 40 with all four corners at 20 passes, since 20 >= 40 / 2, and the
            // shape is drawn as an ordinary RoundRect with circular corners of those radii instead
            // of the smoothed path.
            val rect = Rect(Offset.Zero, size)
            return Outline.Rounded(
                RoundRect(
                    rect.left,
                    rect.top,
                    rect.right,
                    rect.bottom,
                    if (layoutDirection == LayoutDirection.Ltr) CornerRadius(topStart, topStart) else CornerRadius(topEnd, topEnd),
                    if (layoutDirection == LayoutDirection.Ltr) CornerRadius(topEnd, topEnd) else CornerRadius(topStart, topStart),
                    if (layoutDirection == LayoutDirection.Ltr) CornerRadius(bottomEnd, bottomEnd) else CornerRadius(bottomStart, bottomStart),
                    if (layoutDirection == LayoutDirection.Ltr) CornerRadius(bottomStart, bottomStart) else CornerRadius(bottomEnd, bottomEnd)
                )
            )
        }

        // Arguments are passed in physical order top-left, top-right, bottom-right, bottom-left,
        // whatever the direction.
        return Outline.Generic(
            smoothRoundedCornerPath(
                size.width,
                size.height,
                if (layoutDirection == LayoutDirection.Ltr) topStart else topEnd,
                if (layoutDirection == LayoutDirection.Ltr) topEnd else topStart,
                if (layoutDirection == LayoutDirection.Ltr) bottomEnd else bottomStart,
                if (layoutDirection == LayoutDirection.Ltr) bottomStart else bottomEnd
            )
        )
    }

    /**
     * Coefficients below are written as percentages of the radius; a radius of 20 gives a ratio of
     * 0.2, so 128.19 becomes an offset of 25.638 from the corner.
     */
    private val Float.ratio: Float
        get() = this / 100f

    /**
     * Generate Path for rounded corner with smooth curvature.
     */
    private fun smoothRoundedCornerPath(
        width: Float,
        height: Float,
        topStart: Float,
        topEnd: Float,
        bottomEnd: Float,
        bottomStart: Float
    ): AndroidPath {
        // Any non-positive side yields an empty path after a warning, which also keeps maxRadius
        // above zero so the factor functions never divide by zero.
        if (width <= 0f || height <= 0f) {
            // Log up to 15 calling frames to locate the invalid size
            val stackTrace = Thread.currentThread().stackTrace
            val callers = StringBuilder()
            // Exactly 15 entries are always appended, starting at the fifth element of the trace;
            // once the trace runs out, the rest are filled with a placeholder.
            for (i in 0 until 15) {
                val index = i + 4
                val caller = if (index >= stackTrace.size) {
                    "<bottom of call stack>"
                } else {
                    val element = stackTrace[index]
                    element.className + "." + element.methodName + ":" + element.lineNumber
                }
                callers.append(caller)
                callers.append(" ")
            }
            Log.w("ComposeRoundedCorner", "IllegalArguments: w=$width, h=$height, callers=$callers")
            return AndroidPath()
        }

        // No corner may exceed half of the shorter side; for a 100 by 40 shape this is 20.
        val maxRadius = min(width / 2, height / 2)

        // Each radius is clamped into 0..maxRadius, so negatives become 0, and a radius of 0 puts
        // every point of that corner on the corner itself, giving a sharp corner.
        val topStartDp = min(max(topStart, 0f), maxRadius)
        val topStartHifactor = topStartDp.tightenFactor(maxRadius)
        val topStartBulgeFactor = topStartDp.bulgeFactor(maxRadius)

        val topEndDp = min(max(topEnd, 0f), maxRadius)
        val topEndHiFactor = topEndDp.tightenFactor(maxRadius)
        val topEndBulgeFactor = topEndDp.bulgeFactor(maxRadius)

        val bottomEndDp = min(max(bottomEnd, 0f), maxRadius)
        val bottomTopEndHifactor = bottomEndDp.tightenFactor(maxRadius)
        val bottomTopEndBulgeFactor = bottomEndDp.bulgeFactor(maxRadius)

        val bottomStartDp = min(max(bottomStart, 0f), maxRadius)
        val bottomTopStartHifactor = bottomStartDp.tightenFactor(maxRadius)
        val bottomTopStartBulgeFactor = bottomStartDp.bulgeFactor(maxRadius)

        // moveTo and close go through internalPath, the android.graphics.Path that AndroidPath
        // wraps, while lineTo and cubicTo use the wrapper; both act on one path, so mixing them
        // still builds a single contour.
        return AndroidPath().apply {
            internalPath.moveTo(width / 2, 0f) // Move to Top Center
            // The straight run stops at the corner's extent, 1.2819 times the radius scaled by
            // tightenFactor, but never left of the top midpoint, so two large corners meet at the
            // centre rather than cross.
            lineTo(
                // Line to Top Right
                x = max(width / 2, width - (topEndDp.ratio * 128.19f * topEndHiFactor)),
                y = 0f
            )
            // The three cubics of a corner mirror each other across its diagonal: each x offset
            // from the corner reappears as the y offset of the matching point, e.g. 4.64 and 67.45
            // swap between the first and last segments.
            cubicTo(
                x1 = width - (topEndDp.ratio * 83.62f * topEndBulgeFactor),
                y1 = 0f,
                x2 = width - (topEndDp.ratio * 67.45f),
                y2 = 0f + (topEndDp.ratio * 4.64f),
                x3 = width - (topEndDp.ratio * 51.16f),
                y3 = 0f + (topEndDp.ratio * 13.36f)
            ) // Line to Curve Right Top
            cubicTo(
                x1 = width - (topEndDp.ratio * 34.86f),
                y1 = 0f + (topEndDp.ratio * 22.07f),
                x2 = width - (topEndDp.ratio * 22.07f),
                y2 = 0f + (topEndDp.ratio * 34.86f),
                x3 = width - (topEndDp.ratio * 13.36f),
                y3 = 0f + (topEndDp.ratio * 51.16f)
            ) // Line to Inner after Curve
            // Only the outer control points, the 83.62 term, use bulgeFactor, and only the end
            // points, the 128.19 term, use tightenFactor; the inner points scale with the radius
            // alone.
            cubicTo(
                x1 = width - (topEndDp.ratio * 4.64f),
                y1 = 0f + (topEndDp.ratio * 67.45f),
                x2 = width,
                y2 = 0f + (topEndDp.ratio * 83.62f * topEndBulgeFactor),
                x3 = width,
                y3 = min(height / 2, topEndDp.ratio * 128.19f * topEndHiFactor)
            ) // Line up to Curve Right Bottom Before

            // For a 100 by 40 shape with radius 20, tightenFactor is about 0.8612 and the extent
            // about 22.08, so min and max against height / 2 clamp both corner ends to 20 and this
            // edge shrinks to a point at the side's midpoint.
            lineTo(
                x = width,
                y = max(height / 2, height - (bottomEndDp.ratio * 128.19f * bottomTopEndHifactor))
            ) // Line down to Curve Right Bottom After

            // The bottom-right corner mirrors the top-right one vertically, measuring y up from
            // height.
            cubicTo(
                x1 = width,
                y1 = height - (bottomEndDp.ratio * 83.62f * bottomTopEndBulgeFactor),
                x2 = width - (bottomEndDp.ratio * 4.64f),
                y2 = height - (bottomEndDp.ratio * 67.45f),
                x3 = width - (bottomEndDp.ratio * 13.36f),
                y3 = height - (bottomEndDp.ratio * 51.16f)
            ) // Line up to Curve Bottom Right Before
            cubicTo(
                x1 = width - (bottomEndDp.ratio * 22.07f),
                y1 = height - (bottomEndDp.ratio * 34.86f),
                x2 = width - (bottomEndDp.ratio * 34.86f),
                y2 = height - (bottomEndDp.ratio * 22.07f),
                x3 = width - (bottomEndDp.ratio * 51.16f),
                y3 = height - (bottomEndDp.ratio * 13.36f)
            ) // Line up to Curve Bottom After
            cubicTo(
                x1 = width - (bottomEndDp.ratio * 67.45f),
                y1 = height - (bottomEndDp.ratio * 4.64f),
                x2 = width - (bottomEndDp.ratio * 83.62f * bottomTopEndBulgeFactor),
                y2 = height,
                x3 = max(
                    width / 2,
                    width - (bottomEndDp.ratio * 128.19f * bottomTopEndHifactor)
                ),
                y3 = height
            ) // Line up to Curve Bottom After2
            // Bottom-left and top-left corners measure x from 0 instead of from width, so the same
            // coefficients apply without subtraction.
            lineTo(
                x = min(width / 2, bottomStartDp.ratio * 128.19f * bottomTopStartHifactor),
                y = height
            ) // Line left to Curve Bottom Before2
            cubicTo(
                x1 = bottomStartDp.ratio * 83.62f * bottomTopStartBulgeFactor,
                y1 = height,
                x2 = bottomStartDp.ratio * 67.45f,
                y2 = height - (bottomStartDp.ratio * 4.64f),
                x3 = bottomStartDp.ratio * 51.16f,
                y3 = height - (bottomStartDp.ratio * 13.36f)
            ) // Line up to Curve Bottom Before2
            cubicTo(
                x1 = bottomStartDp.ratio * 34.86f,
                y1 = height - (bottomStartDp.ratio * 22.07f),
                x2 = bottomStartDp.ratio * 22.07f,
                y2 = height - (bottomStartDp.ratio * 34.86f),
                x3 = bottomStartDp.ratio * 13.36f,
                y3 = height - (bottomStartDp.ratio * 51.16f)
            ) // Line up to Curve Bottom After2
            cubicTo(
                x1 = bottomStartDp.ratio * 4.64f,
                y1 = height - (bottomStartDp.ratio * 67.45f),
                x2 = 0f,
                y2 = height - (bottomStartDp.ratio * 83.62f * bottomTopStartBulgeFactor),
                x3 = 0f,
                y3 = max(
                    height / 2,
                    height - (bottomStartDp.ratio * 128.19f * bottomTopStartHifactor)
                )
            ) // Line to Curve Left Bottom Before
            lineTo(
                x = 0f,
                y = min(height / 2, topStartDp.ratio * 128.19f * topStartHifactor)
            ) // Line up to Curve Left Bottom After
            cubicTo(
                x1 = 0f,
                y1 = topStartDp.ratio * 83.62f * topStartBulgeFactor,
                x2 = topStartDp.ratio * 4.64f,
                y2 = topStartDp.ratio * 67.45f,
                x3 = topStartDp.ratio * 13.36f,
                y3 = topStartDp.ratio * 51.16f
            ) // Line up to Curve Left top Before
            cubicTo(
                x1 = topStartDp.ratio * 22.07f,
                y1 = topStartDp.ratio * 34.86f,
                x2 = topStartDp.ratio * 34.86f,
                y2 = topStartDp.ratio * 22.07f,
                x3 = topStartDp.ratio * 51.16f,
                y3 = topStartDp.ratio * 13.36f
            ) // Line up to Curve Left Top After
            cubicTo(
                x1 = topStartDp.ratio * 67.45f,
                y1 = topStartDp.ratio * 4.64f,
                x2 = topStartDp.ratio * 83.62f * topStartBulgeFactor,
                y2 = 0f,
                x3 = min(width / 2, topStartDp.ratio * 128.19f * topStartHifactor),
                y3 = 0f
            ) // Line up to Curve Top Before
            // Closing draws the last straight run from the top-left corner's end back to the
            // starting point at the top midpoint.
            internalPath.close()
        }
    }

    /**
     * Returns 1 up to 60% of maxRadius, then rises linearly to about 1.0425 at 90% and stays
     * there; at 75% it is 1 + 0.042454004 * 0.5, about 1.0212.
     */
    private fun Float.bulgeFactor(maxRadius: Float): Float {
        val pct: Float = this / maxRadius // radius_percent_to_max
        val calculator: Float = if (pct > 0.6) // Start Bulge
            1.0f + 0.042454004f * min(
                1.0f,
                (pct - 0.6f) / 0.3f
            ) // (x) -> ((x - 0.6) / 0.3f) = 0 ~ 1.0f
        else 1.0f
        return calculator
    }

    /**
     * Returns 1 up to 50% of maxRadius, then falls linearly to about 0.8612 at 90% and stays
     * there; at 70% the step is 0.5, giving about 0.9306.
     */
    private fun Float.tightenFactor(maxRadius: Float): Float {
        val pct: Float = this / maxRadius // radius_percent_to_max
        val calculator: Float = if (pct > 0.5f) // Start Tighten
            1.0f - 0.13877845f * min(
                1.0f,
                (pct - 0.5f) / 0.4f
            ) // ((x - 0.5) / 0.4)
        else 1.0f
        return calculator
    }

    /**
     * Called by the CornerBasedShape copy overloads, so copies keep the smooth-corner geometry
     * rather than becoming a plain rounded shape.
     */
    override fun copy(
        topStart: CornerSize,
        topEnd: CornerSize,
        bottomEnd: CornerSize,
        bottomStart: CornerSize
    ): CornerBasedShape {
        return SmoothCornerShape(
            topStart = topStart,
            topEnd = topEnd,
            bottomEnd = bottomEnd,
            bottomStart = bottomStart
        )
    }
}
