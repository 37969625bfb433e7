/*
 * Implements several unrelated three-argument callbacks in one class: `kind` picks the branch and
 * `captured` holds the one value that branch needs. Kinds 0, 3, 4 and the default take a composer
 * as the second argument and wrap their work between a numbered start call and q(false). Kind 5
 * passes its argument bits on to a captured function. Kind 1 turns an animation progress into a
 * gradient position and scale. Kind 3 creates kind-2 instances and hands them its cached size
 * state, so kind 2 measures with the minimum size that kind 3 keeps current.
 */
package app.ui.compose

import C0.J_2
import C0.M_2
import C0.W_2
import C0.Z_2

import F0.s0_2

import K.M0_2
import K.y0_2

import U.C0_2
import U.a1_2

import android.graphics.PointF

import kotlin.jvm.internal.Lambda

/**
 * `captured` must be of the type the chosen branch casts it to, or invoke throws
 * ClassCastException.
 */
class ComposeLambda(@JvmField val kind: Int, @JvmField val captured: Any?) :
    Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Each value read back with I() is compared with `empty`. A match means nothing is stored
        // at that position yet, so the branch computes the value and stores it with e0.
        val empty = U.n_2.a
        return when (kind) {
            0 -> {
                // Kind 0 reads the key from the composer in p2 but writes to the composer taken
                // from field a of p1.
                val targetComposer = (p1 as C0_2).a
                val composer = p2 as U.o_2
                (p3 as Number).toInt()
                val compoundKey = (composer as U.s_2).P
                val modifier = g0.a_2.d(composer, captured as g0.q_2)
                val target = targetComposer as U.s_2
                target.V(509942095)
                U.t_2.a0(target, modifier, E0.i_2.c)
                val setCompositeKeyHash = E0.i_2.f
                // The key is written only when target.O is true or the value read back from target
                // differs from it.
                if (target.O || target.I() != compoundKey) {
                    x.d_2.g(compoundKey, target, compoundKey, setCompositeKeyHash)
                }
                target.q(false)
                Unit
            }

            1 -> {
                val target = p1 as G5.e_2?
                val progress = (p2 as Number).toFloat()
                (p3 as Number).toFloat()
                val gradient = captured as G5.c_2
                // angle folded into [0, 45] degrees, in radians
                val angleRemainder = (gradient.A % 90).toFloat()
                // Remainders above 45 are mirrored: A = 60 gives 60 % 90 = 60, then 90 − 60 = 30
                // degrees. A negative A gives a negative remainder, which is kept; cosine is even,
                // so the result matches that of the positive angle.
                val reducedRadians =
                    ((if (!(angleRemainder <= 45.0f)) 90.0f - angleRemainder else angleRemainder) * 3.1415927f / 180.0f).toDouble()
                val halfDiagonal = 0.5f / Math.cos(reducedRadians).toFloat()
                val scale = gradient.s
                // With scale 0 the offset equals halfDiagonal, and each unit of scale adds half of
                // 1/cos more. Example with A = 0: cos is 1 and halfDiagonal is 0.5, so scale 0
                // gives an offset of 0.5.
                val offset = scale * 0.5f / Math.cos(reducedRadians).toFloat() + halfDiagonal
                val start = PointF(offset, 0.0f)
                // The rotation uses the full angle A, not the folded one. The axis direction
                // follows A, while its length comes from the folded value.
                val angleRadians = Math.toRadians(gradient.A.toDouble()).toFloat().toDouble()
                val cosAngle = Math.cos(angleRadians).toFloat()
                val sinAngle = Math.sin(angleRadians).toFloat()
                val startX = start.x
                val startY = start.y
                // Continuing A = 0: rotated is (0.5, 0), so startPoint is (0, 0.5) and endPoint is
                // (1, 0.5), a horizontal axis through the centre of the unit square.
                val rotated = PointF(startX * cosAngle - startY * sinAngle, startY * cosAngle + startX * sinAngle)
                val center = PointF(0.5f, 0.5f)
                val fromX = center.x - rotated.x
                val fromY = center.y - rotated.y
                val startPoint = PointF(fromX, fromY)
                val toX = center.x + rotated.x
                val toY = center.y + rotated.y
                val endPoint = PointF(toX, toY)
                // interpolate between the two ends of the rotated axis
                val interpolation = G5.c_2.F.getInterpolation(progress)
                // An interpolation of 0 yields startPoint and 1 yields endPoint. If F returns 0.5
                // in the A = 0 case, the position is (0.5, 0.5).
                val inverse = 1.0f - interpolation
                val positionX = endPoint.x * interpolation + startPoint.x * inverse
                val positionY = endPoint.y * interpolation + startPoint.y * inverse
                val position = PointF(positionX, positionY)
                // A null target skips both updates. A non-null target gets the position and then
                // the scale, and each is pushed to the view from c() when that view is not null.
                val isGradient = target is G5.e_2
                val positionTarget = if (isGradient) target else null
                if (positionTarget != null) {
                    positionTarget.f = position
                    val view = positionTarget.c()
                    if (view != null) {
                        view.i(G5.i_2(0, view, positionTarget.f))
                    }
                }
                val scaleTarget = if (isGradient) target else null
                if (scaleTarget != null) {
                    scaleTarget.e = scale
                    val view = scaleTarget.c()
                    if (view != null) {
                        view.i(G5.g_2(view, scaleTarget.e, 2))
                    }
                }
                Unit
            }

            2 -> {
                val scope = p1 as M_2
                val measurable = p2 as J_2
                // Kind 2 is the measure block built by kind 3. It measures with constraints
                // derived from the incoming ones and the captured minimum size.
                val constraints = (p3 as f1.b_2).a
                // packed minimum width (high bits) and height (low bits)
                val minSize = (captured as M0_2).f
                // The width half goes to A7.a_2.w with j and h of the constraints, and the height
                // half with i and g. The results become the second and fourth arguments of
                // f1.b_2.a. Example: minSize = (100L shl 32) or 40L yields 100 for width and 40
                // for height.
                val placeable: W_2 = measurable.b(
                    f1.b_2.a(
                        constraints,
                        A7.a_2.w((minSize shr 32).toInt(), f1.b_2.j(constraints), f1.b_2.h(constraints)),
                        0,
                        A7.a_2.w((minSize and 0xffffffffL).toInt(), f1.b_2.i(constraints), f1.b_2.g(constraints)),
                        0,
                        10
                    )
                )
                val width = placeable.n
                val height = placeable.o
                val placement = Z_2(placeable, 6)
                // The reported size is exactly the placeable's n and o, and Z_2(placeable, 6) is
                // the placement block.
                scope.B(width, height, l7.w_2.n, placement)
            }

            3 -> {
                p1 as g0.q_2
                val composer = p2 as U.o_2
                (p3 as Number).toInt()
                val composerImpl = composer as U.s_2
                // Kind 3 caches four values in a fixed order: resolved style, typeface state, size
                // state and measure block. Each is read with I() and replaced through e0 when its
                // inputs change or nothing is stored. The reads rely on this order staying the
                // same on every call.
                composerImpl.U(1582736677)
                val density = composerImpl.l(s0_2.f) as f1.d_2
                val fontResolver = composerImpl.l(s0_2.i) as S0.i_2
                val layoutDirection = composerImpl.l(s0_2.l) as f1.o_2
                val textStyle = captured as N0.O_2
                // Using `or` instead of `||` calls g on both values even when the first one
                // already reports a change.
                val styleChanged = composerImpl.g(textStyle) or composerImpl.g(layoutDirection)
                var resolved = composerImpl.I()
                if (styleChanged || resolved === empty) {
                    resolved = com.samsung.context.sdk.samsunganalytics.internal.sender.c_2.a0(textStyle, layoutDirection)
                    composerImpl.e0(resolved)
                }
                val resolvedStyle = resolved as N0.O_2
                val resolverChanged = composerImpl.g(fontResolver) or composerImpl.g(resolvedStyle)
                var typeface = composerImpl.I()
                if (resolverChanged || typeface === empty) {
                    val spanStyle = resolvedStyle.a
                    val fontFamily = spanStyle.f
                    val weight = spanStyle.c
                    // Missing span fields fall back to defaults: weight S0.v_2.s, style 0 and
                    // synthesis 1.
                    val fontWeight = if (weight == null) S0.v_2.s else weight
                    val fontStyle = spanStyle.d
                    val fontStyleValue = if (fontStyle != null) fontStyle.a else 0
                    val synthesis = spanStyle.e
                    val synthesisValue = if (synthesis != null) synthesis.a else 1
                    typeface = (fontResolver as S0.l_2).b(fontFamily, fontWeight, fontStyleValue, synthesisValue)
                    composerImpl.e0(typeface)
                }
                val typefaceState = typeface as a1_2
                var remembered = composerImpl.I()
                // The size state is created once. Later calls update that same object in place
                // instead of replacing it.
                if (remembered === empty) {
                    val initialTypeface = typefaceState.value
                    val state = M0_2()
                    remembered = state
                    state.a = layoutDirection
                    state.b = density
                    state.c = fontResolver
                    state.d = textStyle
                    state.e = initialTypeface
                    state.f = y0_2.b(textStyle, density, fontResolver)
                    composerImpl.e0(remembered)
                }
                val sizeState = remembered as M0_2
                val currentTypeface = typefaceState.value
                // Layout direction is compared by identity and the other four inputs by equals.
                // Any difference copies all five in and recomputes f, the packed minimum size that
                // kind 2 reads.
                if (layoutDirection !== sizeState.a || density != sizeState.b || fontResolver != sizeState.c
                    || resolvedStyle != sizeState.d || currentTypeface != sizeState.e
                ) {
                    sizeState.a = layoutDirection
                    sizeState.b = density
                    sizeState.c = fontResolver
                    sizeState.d = resolvedStyle
                    sizeState.e = currentTypeface
                    sizeState.f = y0_2.b(resolvedStyle, density, fontResolver)
                }
                val modifier = g0.n_2.b
                // The measure block is rebuilt only when i reports a change for sizeState. Because
                // sizeState is changed in place, an existing block already reads the new f.
                val sizeChanged = composerImpl.i(sizeState)
                var measure = composerImpl.I()
                if (sizeChanged || measure === empty) {
                    measure = ComposeLambda(2, sizeState)
                    composerImpl.e0(measure)
                }
                val result = androidx.compose.ui.layout.a_2.b(modifier, measure as Function3<Any?, Any?, Any?, Any?>)
                composerImpl.q(false)
                result
            }

            4 -> {
                val modifier = p1 as g0.q_2
                val composer = p2 as U.o_2
                (p3 as Number).toInt()
                val composerImpl = composer as U.s_2
                // Kind 4 keeps a size state created once from f1.n_2(0L). Two blocks hold it:
                // A8.D_2 is rebuilt when the captured manager changes, and O.T_2 when density
                // changes.
                composerImpl.U(1980580247)
                val density = composerImpl.l(s0_2.f) as f1.d_2
                var rememberedSize = composerImpl.I()
                if (rememberedSize === empty) {
                    rememberedSize = U.t_2.S(f1.n_2(0L), U.Y_2.s)
                    composerImpl.e0(rememberedSize)
                }
                val sizeState = rememberedSize as U.f0_2
                val manager = captured as O.N_2
                val managerChanged = composerImpl.i(manager)
                var positionBlock = composerImpl.I()
                if (managerChanged || positionBlock === empty) {
                    positionBlock = A8.D_2(23, manager, sizeState)
                    composerImpl.e0(positionBlock)
                }
                val onPosition = positionBlock as y7.a_2
                val densityChanged = composerImpl.g(density)
                var sizeBlock = composerImpl.I()
                if (densityChanged || sizeBlock === empty) {
                    sizeBlock = O.T_2(density, sizeState, 1)
                    composerImpl.e0(sizeBlock)
                }
                val onSize = sizeBlock as y7.k
                O.G_2.a
                // Both blocks are combined by A.u_2 and attached to the incoming modifier through
                // g0.a_2.b.
                val result = g0.a_2.b(modifier, A.u_2(onPosition, onSize))
                composerImpl.q(false)
                result
            }

            5 -> {
                val rowScope = p1 as E.f0_2
                val composer = p2 as U.o_2
                var changed = (p3 as Number).toInt()
                // When the 0xe bits are all zero, they are filled from g(rowScope): 4 when it
                // returns true, 2 otherwise.
                if ((changed and 0xe) == 0) {
                    changed = changed or if ((composer as U.s_2).g(rowScope)) 4 else 2
                }
                // Example: p3 = 16 with g false gives 18, and 18 and 0x5b is 18, so when y() is
                // true the branch calls N() and skips the content. p3 = 0 gives 2, which never
                // matches. Otherwise captured receives only the 0xe bits.
                if ((changed and 0x5b) == 18) {
                    val composerImpl = composer as U.s_2
                    if (composerImpl.y()) {
                        composerImpl.N()
                        return Unit
                    }
                }
                (captured as Function3<Any?, Any?, Any?, Any?>).invoke(rowScope, composer, changed and 0xe)
                Unit
            }

            else -> {
                // Any other kind opens and at once closes a group, then returns captured as y.A_2.
                // The first argument is only cast.
                p1 as y.f0_2
                val composer = p2 as U.o_2
                (p3 as Number).toInt()
                val composerImpl = composer as U.s_2
                composerImpl.U(438406499)
                composerImpl.q(false)
                captured as y.A_2
            }
        }
    }
}
