/*
 * Builds a Compose Shape whose outline rounds each of the four corners by its own size.
 * createOutline maps the start and end sizes to left and right pixel radii by layout direction and
 * clamps each one. It then chains straight edges and corner pieces clockwise into one Path. Each
 * piece comes from buildCornerPath, which draws a fixed curve in a 100-unit box, scales it to the
 * radius, then rotates and moves it into place. With inverse set, the rounded path is cut out of
 * the full rectangle. equals and hashCode use all five constructor values.
 */
package app.defaults

import android.graphics.Matrix
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.toPath
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.min

class RoundedCornerShape(
    val topStart: CornerSize,
    val topEnd: CornerSize,
    val bottomEnd: CornerSize,
    val bottomStart: CornerSize,
    val inverse: Boolean
) : Shape {

    /**
     * In a right-to-left layout start maps to the right side and end to the left, so the corners
     * are mirrored.
     */
    override fun createOutline(parentSize: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // Each corner is limited to half of the shorter side
        val topStartPx = ((if (layoutDirection == LayoutDirection.Rtl) topEnd else topStart).toPx(parentSize, density).coerceAtMost(
            min(parentSize.width, parentSize.height) / 2f
        ))
        // The right-hand top corner takes topStart in Rtl, so topStart 8 dp with topEnd 0 rounds
        // only the top-right corner. In a 100 x 40 box the cap is 20 px, so a 30 px size is drawn
        // as 20.
        val topEndPx = ((if (layoutDirection == LayoutDirection.Rtl) topStart else topEnd).toPx(parentSize, density).coerceAtMost(
            min(parentSize.width, parentSize.height) / 2f
        ))
        val bottomStartPx = ((if (layoutDirection == LayoutDirection.Rtl) bottomEnd else bottomStart).toPx(parentSize, density).coerceAtMost(
            min(parentSize.width, parentSize.height) / 2f
        ))
        val bottomEndPx = ((if (layoutDirection == LayoutDirection.Rtl) bottomStart else bottomEnd).toPx(parentSize, density).coerceAtMost(
            min(parentSize.width, parentSize.height) / 2f
        ))

        val width = parentSize.width
        val height = parentSize.height

        // The outline visits corners clockwise: top-left, top-right, bottom-right, bottom-left,
        // rotated by 0, 90, 180 and 270. A zero corner becomes a straight line to the box corner.
        val path: Path = (
            listOf(

                // Start from the top left corner
                listOf(PathNode.MoveTo(0f, topStartPx)),
                if (topStartPx > 0.0f) buildCornerPath(topStartPx, parentSize, 0f, Offset.Zero)
                else listOf(PathNode.LineTo(0f, 0f)),

                listOf(PathNode.LineTo(width - topEndPx, 0f)),
                if (topEndPx > 0.0f) buildCornerPath(topEndPx, parentSize, 90f, Offset(width - topEndPx, 0f))
                else listOf(PathNode.LineTo(width, 0f)),

                listOf(PathNode.LineTo(width, height - bottomEndPx)),
                if (bottomEndPx > 0.0f) buildCornerPath(
                    bottomEndPx, parentSize, 180f,
                    Offset(width - bottomEndPx, height - bottomEndPx)
                )
                else listOf(PathNode.LineTo(width, height)),

                listOf(PathNode.LineTo(bottomStartPx, height)),
                if (bottomStartPx > 0.0f) buildCornerPath(
                    bottomStartPx, parentSize, 270f,
                    Offset(0.0f, height - bottomStartPx)
                )
                else listOf(PathNode.LineTo(0f, height)),

                listOf(PathNode.LineTo(0f, bottomStartPx), PathNode.Close)
            ).flatten()).toPath(Path())

        // Path.op writes the result into path itself, so the outline becomes the rectangle minus
        // the rounded shape: only the corner slivers remain, and with every corner at zero nothing
        // remains.
        if (inverse) {
            path.op(
                (
                    listOf(
                        PathNode.MoveTo(0f, 0f),
                        PathNode.LineTo(width, 0f),
                        PathNode.LineTo(width, height),
                        PathNode.LineTo(0f, height),
                        PathNode.LineTo(0f, 0f),
                        PathNode.Close
                    )
                ).toPath(Path()),
                path, PathOperation.Difference
            )
        }
        return Outline.Generic(path)
    }

    /**
     * CornerSize values are compared by value, so separately built shapes with equal sizes and the
     * same inverse flag are equal; hashCode mixes the same five values to match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoundedCornerShape) return false
        return topStart == other.topStart &&
                topEnd == other.topEnd &&
                bottomEnd == other.bottomEnd &&
                bottomStart == other.bottomStart &&
                inverse == other.inverse
    }

    override fun hashCode(): Int {
        var result = topStart.hashCode()
        result = 31 * result + topEnd.hashCode()
        result = 31 * result + bottomEnd.hashCode()
        result = 31 * result + bottomStart.hashCode()
        result = 31 * result + inverse.hashCode()
        return result
    }

    override fun toString(): String {
        return "SeslRoundedCornerShape(" +
                "topStart=$topStart, topEnd=$topEnd, " +
                "bottomEnd=$bottomEnd, bottomStart=$bottomStart, inverse=$inverse)"
    }

    /**
     * Returns the nodes for one corner of radius cornerSize. The piece is drawn for the top-left
     * corner, rotated by cornerAngle about the centre of its cornerSize square and moved so that
     * square's top-left sits at corner. It opens and closes with a LineTo, so the caller's edges
     * join it on both sides.
     */
    private fun buildCornerPath(
        cornerSize: Float,
        size: Size,
        cornerAngle: Float,
        corner: Offset
    ): List<PathNode> {

        // When the size is empty, the corner adds no nodes and the outline joins the straight
        // edges directly.
        val boundPath: List<PathNode> = if (size.isEmpty()) {
            emptyList()
        } else {
            // maxRadius is half the shorter side, and cornerRatio is 1 at that radius: in a 100 x
            // 60 box maxRadius is 30, and a 15 px radius gives 0.5.
            val maxRadius = size.minDimension / 2f
            val radius = cornerSize.coerceIn(0.0f, maxRadius)
            val cornerRatio = radius / maxRadius
            // Above a ratio of 0.5 the leg factor shrinks, bottoming out at 1 - 0.13877845 from
            // 0.9 upward; at 0.7 it is 1 - 0.5 * 0.13877845, about 0.931.
            val backLeftRatio = if (cornerRatio > 0.5f) {
                (1f - (min(1f, (cornerRatio - 0.5f) / 0.4f) * 0.13877845f))
            } else 1f

            // Above 0.6 the inner control points move outward by a factor that peaks at 0.9; at
            // 0.75 it is 1 + 0.5 * 0.042454, about 1.021.
            val frontRightRatio = if (cornerRatio > 0.6) {
                ((min(1f, (cornerRatio - 0.6f) / 0.3f) * 0.042454004f) + 1)
            } else 1f
            // angle is maxRadius / radius and never below 1, so angle * 100 scales back to exactly
            // maxRadius and caps each straight leg there.
            val angle = ((size.minDimension / 2f) / radius)

            // The piece runs from (0, L) on the left edge to (L, 0) on the top edge, with L =
            // min(angle * 100, backLeftRatio * 128.19), and its control points mirror across the
            // diagonal. In a 100 x 100 box a 20 px radius gives L = 128.19, a 25.6 px leg, and a
            // 50 px radius gives L = 100, a 50 px leg.
            val nodes = listOf(
                PathNode.LineTo(0f, min(angle * 100, backLeftRatio * 128.19f)),
                PathNode.CurveTo(0f, frontRightRatio * 83.62f, 4.64f, 67.45f, 13.36f, 51.16f),
                PathNode.CurveTo(22.07f, 34.86f, 34.86f, 22.07f, 51.16f, 13.36f),
                PathNode.CurveTo(
                    67.45f, 4.64f,
                    frontRightRatio * 83.62f, 0f,
                    min(angle * 100, backLeftRatio * 128.19f), 0f
                ),
                PathNode.LineTo(min(angle * 100, backLeftRatio * 128.19f), 0f)
            )

            val matrix = Matrix()
            val scaleRatio = (radius / 100f)
            matrix.setScale(scaleRatio, scaleRatio)

            nodes.map { it.transform(matrix) }
        }

        // Rotate around the center of the corner
        val rotation = Matrix()
        // On a fresh matrix preTranslate acts first, so points shift to the pivot, rotate, then
        // shift back. At 90 degrees (0, c) lands on (0, 0) and (L, 0) on (c, L), so the top-right
        // piece starts on the top edge and leaves down the right edge.
        rotation.preTranslate(-cornerSize / 2f, -cornerSize / 2f)
        rotation.postRotate(cornerAngle)
        rotation.postTranslate(cornerSize / 2f, cornerSize / 2f)

        val translation = Matrix()
        translation.setTranslate(corner.x, corner.y)

        // Rotation is applied before translation so the pivot stays in the corner's own square
        // rather than the shape's coordinates.
        return boundPath
            .map { it.transform(rotation) }
            .map { it.transform(translation) }
    }

    /** The node with its points mapped through matrix; Close has no points and stays as it is. */
    private fun PathNode.transform(matrix: Matrix): PathNode {
        // Only absolute MoveTo, LineTo and CurveTo points are mapped, and buildCornerPath emits
        // only LineTo and CurveTo; any other node is returned unchanged.
        return when (this) {
            is PathNode.MoveTo -> {
                val p = floatArrayOf(x, y)
                matrix.mapPoints(p)
                PathNode.MoveTo(p[0], p[1])
            }
            is PathNode.LineTo -> {
                val p = floatArrayOf(x, y)
                matrix.mapPoints(p)
                PathNode.LineTo(p[0], p[1])
            }
            is PathNode.CurveTo -> {
                // mapPoints rewrites the array in place pair by pair, so both control points and
                // the end point move in one call.
                val p = floatArrayOf(x1, y1, x2, y2, x3, y3)
                matrix.mapPoints(p)
                PathNode.CurveTo(p[0], p[1], p[2], p[3], p[4], p[5])
            }
            else -> this
        }
    }
}
