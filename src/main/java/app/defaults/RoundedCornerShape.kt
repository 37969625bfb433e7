package app.defaults

import android.graphics.Matrix
import J.b_2
import app.util.d_2
import app.util.o_2
import kotlin.math.min
import m0.f_2
import n0.C_2
import n0.F_2
import n0.J_2
import n0.N_2
import n0.h_2
import s0.A_2
import s0.i_2
import s0.j_2
import s0.l_2
import s0.m_2

/**
 * Equality and hash cover all four corner sizes and inverse, so two shapes differing only in
 * inverse are distinct.
 */
class RoundedCornerShape(
    val topStart: b_2,
    val topEnd: b_2,
    val bottomEnd: b_2,
    val bottomStart: b_2,
    val inverse: Boolean
) : N_2 {

    /**
     * layoutDirection is never read, so start always maps to the left side and end to the right,
     * even right-to-left.
     */
    override fun a(parentSize: Long, layoutDirection: o_2, density: d_2): F_2 {
        // Each corner is limited to half of the shorter side
        val topStartPx = A7.a_2.t(
            topStart.a(parentSize, density),
            min(f_2.d(parentSize), f_2.b(parentSize)) / 2f
        )
        val topEndPx = A7.a_2.t(
            topEnd.a(parentSize, density),
            min(f_2.d(parentSize), f_2.b(parentSize)) / 2f
        )
        val bottomStartPx = A7.a_2.t(
            bottomStart.a(parentSize, density),
            min(f_2.d(parentSize), f_2.b(parentSize)) / 2f
        )
        val bottomEndPx = A7.a_2.t(
            bottomEnd.a(parentSize, density),
            min(f_2.d(parentSize), f_2.b(parentSize)) / 2f
        )

        val width = f_2.d(parentSize)
        val height = f_2.b(parentSize)

        // The outline visits corners clockwise: top-start, top-end, bottom-end, bottom-start,
        // rotated by 0, 90, 180 and 270. A zero corner becomes a straight line to the box corner.
        val path: h_2 = s0.a_2.d(
            listOf(

                // Start from the top left corner
                listOf(m_2(0f, topStartPx)),
                if (topStartPx > 0.0f) buildCornerPath(topStartPx, parentSize, 0f, 0L)
                else listOf(l_2(0f, 0f)),

                listOf(l_2(width - topEndPx, 0f)),
                if (topEndPx > 0.0f) buildCornerPath(topEndPx, parentSize, 90f, e9.b_2.d(width - topEndPx, 0f))
                else listOf(l_2(width, 0f)),

                listOf(l_2(width, height - bottomEndPx)),
                if (bottomEndPx > 0.0f) buildCornerPath(
                    bottomEndPx, parentSize, 180f,
                    e9.b_2.d(width - bottomEndPx, height - bottomEndPx)
                )
                else listOf(l_2(width, height)),

                listOf(l_2(bottomStartPx, height)),
                if (bottomStartPx > 0.0f) buildCornerPath(
                    bottomStartPx, parentSize, 270f,
                    e9.b_2.d(0.0f, height - bottomStartPx)
                )
                else listOf(l_2(0f, height)),

                listOf(l_2(0f, bottomStartPx), i_2.c)
            ).flatten(),
            J_2.h()
        )

        // With inverse set, a rectangle covering the whole parent is built and passed to path.f
        // together with the rounded outline.
        if (inverse) {
            path.f(
                s0.a_2.d(
                    listOf(
                        m_2(0f, 0f),
                        l_2(width, 0f),
                        l_2(width, height),
                        l_2(0f, height),
                        l_2(0f, 0f),
                        i_2.c
                    ),
                    J_2.h()
                ),
                path, 0
            )
        }
        return C_2(path)
    }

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

    private fun buildCornerPath(
        cornerSize: Float,
        size: Long,
        cornerAngle: Float,
        corner: Long
    ): List<A_2> {

        // When f_2.e(size) holds, the corner adds no nodes and the outline joins the straight
        // edges directly.
        val boundPath: List<A_2> = if (f_2.e(size)) {
            emptyList()
        } else {
            val maxRadius = f_2.c(size) / 2f
            val radius = A7.a_2.v(cornerSize, 0.0f, maxRadius)
            // Example: radius 30 with maxRadius 50 gives cornerRatio 0.6.
            val cornerRatio = radius / maxRadius
            // Above 0.5 the factor falls linearly and stays flat from 0.9. At ratio 0.7 it is 1 -
            // 0.5 * 0.13877845 ≈ 0.931.
            val backLeftRatio = if (cornerRatio > 0.5f) {
                (1f - (min(1f, (cornerRatio - 0.5f) / 0.4f) * 0.13877845f))
            } else 1f

            // Above 0.6 the factor rises linearly up to 1.042454004 at 0.9. At 0.75 it is about
            // 1.0212.
            val frontRightRatio = if (cornerRatio > 0.6) {
                ((min(1f, (cornerRatio - 0.6f) / 0.3f) * 0.042454004f) + 1)
            } else 1f
            // angle equals maxRadius / radius. With 50 and 25 it is 2, so angle * 100 = 200
            // exceeds 128.19 and the backLeftRatio cap wins.
            val angle = ((f_2.c(size) / 2f) / radius)

            // Nodes are laid out for a 100-unit corner and scaled by radius / 100. At radius 24,
            // 51.16 becomes about 12.28.
            val nodes = listOf(
                l_2(0f, min(angle * 100, backLeftRatio * 128.19f)),
                j_2(0f, frontRightRatio * 83.62f, 4.64f, 67.45f, 13.36f, 51.16f),
                j_2(22.07f, 34.86f, 34.86f, 22.07f, 51.16f, 13.36f),
                j_2(
                    67.45f, 4.64f,
                    frontRightRatio * 83.62f, 0f,
                    min(angle * 100, backLeftRatio * 128.19f), 0f
                ),
                l_2(min(angle * 100, backLeftRatio * 128.19f), 0f)
            )

            val matrix = Matrix()
            val scaleRatio = (radius / 100f)
            matrix.setScale(scaleRatio, scaleRatio)

            nodes.map { A7.a_2.g1(it, matrix) }
        }

        // Rotate around the center of the corner
        val rotation = Matrix()
        // preTranslate must come before the rotation and postTranslate after it. Reordering moves
        // the pivot off the square's centre.
        rotation.preTranslate(-cornerSize / 2f, -cornerSize / 2f)
        rotation.postRotate(cornerAngle)
        rotation.postTranslate(cornerSize / 2f, cornerSize / 2f)

        // Moving to corner comes last, so the rotation pivot does not depend on where the corner
        // sits.
        val translation = Matrix()
        translation.setTranslate(m0.c_2.d(corner), m0.c_2.e(corner))

        return boundPath
            .map { A7.a_2.g1(it, rotation) }
            .map { A7.a_2.g1(it, translation) }
    }
}
