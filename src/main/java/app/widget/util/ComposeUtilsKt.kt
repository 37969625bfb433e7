/*
 * Collects standalone helpers for a home-screen widget and its Compose UI. They convert dimensions
 * and paddings to dp, pick a widget size class from screen metrics and device type, and draw a
 * scrollbar from a track and a draggable thumb. Others convert between primitive and boxed
 * classes, pack number pairs into longs, build light and dark color providers, and parse a theme's
 * motion-easing attribute. The static cache in h8.e_2.o is the only shared state;
 * computeAppWidgetSize reads and refreshes it. Some helpers depend on others: scrollbarWithState
 * remembers a wrapper around its state and delegates to drawScrollbar, the padding helpers all go
 * through dpValue, and resolveMotionEasing relies on matchesCallPattern and parseControlPoint.
 */
package app.widget.util

import A.u_2
import B.a0_2
import B.b0_2
import B.g0_2
import B.k0_2
import C0.e0_2
import D.m_2
import E8.y_2
import F0.s0_2
import K.T0_2
import O7.X_2
import U.B_2
import U.C0_2
import U.a1_2
import U.d0_2
import U.o_2
import U.s_2
import U.t_2
import android.animation.TimeInterpolator
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Point
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.util.TypedValue
import android.view.WindowInsets
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import androidx.compose.foundation.lazy.layout.V_2
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import c2.j_2
import c2.q_2
import app.util.k
import g0.n_2
import kotlin.jvm.internal.x_2
import p2.p_2
import p2.v_2
import z.x0_2

/**
 * Adds up the dimension resources in dp: each pixel value from getDimension is divided by the
 * display density. For example, 48px at density 3 gives 16. An empty list returns 0f.
 */
fun sumDimensionsDp(resId: List<Int>, resources: Resources): Float {
    return resId.fold(0f) { acc, id ->
        acc + resources.getDimension(id) / resources.displayMetrics.density
    }
}

/**
 * Accepts only the powers of two from 1 to 64 stored under "semWidgetSize". Any other value, such
 * as 3, gives 0, and so does a missing key, because it defaults to 0.
 */
fun widgetSizeFromBundle(bundle: Bundle): Int {
    return when (bundle.getInt("semWidgetSize", 0)) {
        1 -> 1
        2 -> 2
        4 -> 4
        8 -> 8
        16 -> 16
        32 -> 32
        64 -> 64
        else -> 0
    }
}

/**
 * Measures the usable screen in dp, refreshes the cached device type, then asks a resolver chosen
 * by device type and orientation to map the widget's dp width and height to a size value. When a
 * fold or tablet resolver slot is null, the result is 0.
 */
fun computeAppWidgetSize(
    context: Context,
    dpWidth: Float,
    dpHeight: Float
): Int {

    // 1. 화면 크기 구하기
    val windowManager =
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    val windowMetrics = windowManager.currentWindowMetrics
    val insets = windowMetrics.windowInsets
        .getInsetsIgnoringVisibility(
            WindowInsets.Type.navigationBars()
        )

    val display = windowManager.defaultDisplay
    val point = Point()
    display.getRealSize(point)

    // Subtracts the navigation-bar insets, read while ignoring their visibility, from the real
    // display size. The result is the area left for content, measured in pixels.
    point.x -= (insets.left + insets.right)
    point.y -= (insets.top + insets.bottom)

    // 2. dp 변환
    val density = windowMetrics.density

    // Example: 1080x2340px with a 126px bottom bar at density 2.625 gives 1080/2.625 = 411.4 and
    // 2214/2.625 = 843.4, which round to a dp size of 411x843.
    val sizeDp = Size(
        Math.round(point.x / density),
        Math.round(point.y / density)
    )

    val isPortrait =
        context.resources.configuration.orientation ==
                Configuration.ORIENTATION_PORTRAIT

    // The cached device type is refreshed while it is unknown or a fold state, since the fold state can change
    val cachedInfo = h8.e_2.o
    if (cachedInfo == null || cachedInfo.n == r2.f_2.FoldMain || cachedInfo.n == r2.f_2.FoldSub) {
        h8.e_2.o = h8.e_2(r2.e_2.a(context))
    }

    // The cached entry's n value picks the branch: a fold state, Tablet, or anything else, which
    // is handled as a phone.
    val size = when (h8.e_2.o!!.n as r2.f_2) {
        r2.f_2.FoldMain, r2.f_2.FoldSub -> {
            val foldInfo = h8.e_2.o
            // Only fold states reach this branch, so this condition is always true here. The cache
            // is rebuilt a second time, and the inner when reads the result of that second query.
            if (foldInfo == null || foldInfo.n == r2.f_2.FoldMain || foldInfo.n == r2.f_2.FoldSub) {
                h8.e_2.o = h8.e_2(r2.e_2.a(context))
            }
            when (h8.e_2.o!!.n as r2.f_2) {
                r2.f_2.FoldMain -> {
                    val portraitFlag =
                        if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) 1 else 0
                    // Portrait gives flag 1 and index 0; landscape gives flag 0 and index 1. The
                    // resolver table is therefore ordered portrait first, then landscape.
                    val sizeResolver = t2.d_2.a[portraitFlag xor 1] as s2.e_2?

                    sizeResolver?.a(dpWidth, dpHeight, sizeDp)
                        ?: 0
                }

                r2.f_2.FoldSub -> {

                    val portraitFlag =
                        if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) 1 else 0
                    val sizeResolver = t2.b_2.a[portraitFlag xor 1] as s2.e_2?

                    sizeResolver?.a(dpWidth, dpHeight, sizeDp)
                        ?: 0
                }

                else -> 0
            }
        }

        // Tablets use the same portrait-first index over their own resolver table.
        r2.f_2.Tablet -> {

            val portraitFlag =
                if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) 1 else 0
            val sizeResolver = u2.b_2.a[portraitFlag xor 1] as s2.e_2?

            sizeResolver?.a(dpWidth, dpHeight, sizeDp)
                ?: 0
        }

        else -> {

            // Boolean resource telling whether the smallest screen width is at least 360dp
            val isSw360dp = context.resources.getBoolean(2131034117)

            // Phones choose one of four fixed resolvers from orientation and the sw360dp flag.
            // Portrait resolvers are called through w and landscape ones through q.
            val size = if (isPortrait) {
                if (isSw360dp) {
                    s2.c_2.b.w(dpWidth, dpHeight)
                } else {
                    s2.c_2.h.w(dpWidth, dpHeight)
                }
            } else {
                if (isSw360dp) {
                    s2.b_2.b.q(dpWidth, dpHeight)
                } else {
                    s2.b_2.h.q(dpWidth, dpHeight)
                }
            }

            // Only the phone branch logs the conversion; the fold and tablet results are returned
            // without a log line.
            Log.i(
                "AppWidgetUtils",
                "convert: dp($dpWidth, $dpHeight) to size(${r2.b_2.e(size)}) port=$isPortrait isSw360dp=$isSw360dp"
            )
            size
        }
    }

    return size
}

/**
 * Puts the same dp value on all four sides.
 */
fun paddingAll(modifier: q_2, value: Float): q_2 {
    val dimension = dpValue(value)
    return modifier.d(p2.q_2(dimension, dimension, dimension, dimension))
}

/**
 * Wraps state in a remembered x6.a_2 and draws the scrollbar through drawScrollbar, with enabled
 * left at its default. Bits 1, 2, 4 and 8 of defaults mark modifier, state, thickness and
 * interactionSource as defaulted.
 */
fun scrollbarWithState(
    modifier: g0.q_2?,
    state: x0_2,
    thickness: Int,
    interactionSource: m_2?,
    composer: o_2,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as s_2
    composerImpl.W(294521627)
    // Each parameter gets a 3-bit group in dirty: 0xe, 0x70, 0x380 and 0x1c00. A defaulted
    // parameter sets the group to 6; otherwise, when the caller left the group empty, g or e picks
    // 4 or 2.
    val modifierDefault = defaults and 1
    var dirty: Int
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.g(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.g(state)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.e(thickness)) 256 else 128)
    }
    val sourceDefault = defaults and 8
    var currentSource = interactionSource
    if (sourceDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.g(interactionSource)) 2048 else 1024)
    }
    // Mask 0x16db keeps the 2-bit and 8-bit of each group plus bit 0. The expected value 1170 =
    // 2+16+128+1024, so skipping is possible only if every group holds 2 or 6, never 4. Bit 12
    // must be clear and y() must return true.
    if ((dirty and 0x16db) == 1170 && composerImpl.y()) {
        composerImpl.N()
    } else {
        if (modifierDefault != 0) {
            currentModifier = n_2.b
        }
        // Remembered values all follow one pattern: the slot read through I() is reused unless it
        // equals empty, and only then is a new object built.
        val empty = U.n_2.a
        if (sourceDefault != 0) {
            composerImpl.V(-588057869)
            val rememberedSource = composerImpl.I()
            // A default interaction source is created only when the slot is empty. V and q(false)
            // bracket this block.
            currentSource = (if (rememberedSource == empty) x.d_2.e(composerImpl) else rememberedSource) as m_2
            composerImpl.q(false)
        }
        val shifted = dirty shr 3
        composerImpl.V(-604134665)
        composerImpl.V(1443858381)
        // shifted moves the state group down to bits 1-3. Group 32 gives 4, so (4 and 6) == 4 and
        // the scrollable is rebuilt. Group 16 gives 2, and 2 xor 6 = 4 is not above 4, so it is
        // kept. Caller bit 0x40 gives 8, and 8 xor 6 = 14, so g(state) decides.
        val stateChanged = ((shifted and 0xe) xor 6) > 4 && composerImpl.g(state) || (shifted and 6) == 4
        var rememberedScrollable = composerImpl.I()
        if (stateChanged || rememberedScrollable == empty) {
            rememberedScrollable = x6.a_2(state)
            composerImpl.e0(rememberedScrollable)
        }
        val scrollableState = rememberedScrollable as x6.a_2
        composerImpl.q(false)
        composerImpl.q(false)
        // The flags copy the modifier, thickness and source groups. 0x8000 sits in the
        // scrollableState group and 0x30000 fills the thumb group; defaults 2 leaves enabled to
        // become true.
        drawScrollbar(
            currentModifier,
            false,
            thickness,
            currentSource as m_2,
            scrollableState,
            c0.b_2.b(composerImpl, 258401147, u_2(8, currentSource, scrollableState)),
            composerImpl,
            0x30000 or (dirty and 0xe) or (dirty and 0x380) or (dirty and 0x1c00) or 0x8000,
            2
        )
    }
    // If s() returns a scope, its d field gets an object holding the same arguments, including the
    // original changed and defaults, not the computed dirty.
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = t6.h_2(currentModifier, state, thickness, currentSource, changed, defaults)
    }
}

/**
 * Lays out a track node and, inside it, a thumb node that can be dragged vertically. The thumb
 * size comes from a controller rebuilt from the scroll state, thickness, track height, density and
 * a remembered coroutine scope.
 */
fun drawScrollbar(
    modifier: g0.q_2?,
    enabled: Boolean,
    thickness: Int,
    interactionSource: m_2,
    scrollableState: x6.a_2,
    thumb: y7.o_2<Any?, Any?, Any?, Any?>,
    composer: o_2,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as s_2
    composerImpl.W(251526199)
    val modifierDefault = defaults and 1
    var dirty: Int
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.g(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val enabledDefault = defaults and 2
    var currentEnabled = enabled
    if (enabledDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.h(enabled)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.e(thickness)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.g(interactionSource)) 2048 else 1024)
    }
    if ((defaults and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (composerImpl.g(scrollableState)) 16384 else 8192)
    }
    if ((defaults and 0x20) != 0) {
        dirty = dirty or 196608
    } else if ((0x70000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.i(thumb)) 131072 else 65536)
    }
    // Mask 0x5b6db needs every one of six groups to hold its 2-bit with its top bit clear. Bit 0
    // and bit 18 must also be clear. The 0x8000 passed by scrollbarWithState sets the top bit of
    // the scrollableState group, so calls from there never take this skip path.
    if ((0x5b6db and dirty) == 74898 && composerImpl.y()) {
        composerImpl.N()
    } else {
        val defaultModifier = n_2.b
        if (modifierDefault != 0) {
            currentModifier = defaultModifier
        }
        if (enabledDefault != 0) {
            currentEnabled = true
        }
        composerImpl.V(773894976)
        composerImpl.V(-492369756)
        // Holds a coroutine scope built from t_2.E inside a B_2, so the same scope survives
        // between passes.
        var rememberedScope = composerImpl.I()
        val empty = U.n_2.a
        if (rememberedScope == empty) {
            val contextScope = t_2.E(composerImpl)
            val scopeHolder = B_2(contextScope)
            composerImpl.e0(scopeHolder)
            rememberedScope = scopeHolder
        }
        composerImpl.q(false)
        val coroutineScope = (rememberedScope as B_2).n
        composerImpl.q(false)
        composerImpl.V(-587956435)
        // An int state starting at 0 is created once. The track policy below receives it and the
        // controller reads it through s().
        var rememberedHeight = composerImpl.I()
        if (rememberedHeight == empty) {
            rememberedHeight = t_2.R(0)
            composerImpl.e0(rememberedHeight)
        }
        val heightState = rememberedHeight as d0_2
        composerImpl.q(false)
        val density = composerImpl.l(s0_2.f) as f1.d_2
        val intState = heightState as ParcelableSnapshotMutableIntState
        val height = intState.s()
        composerImpl.V(-587952649)
        // Any one true term forces a new controller. Kotlin's infix or does not short-circuit, so
        // e(height), g(coroutineScope) and g(density) all run on every pass.
        val invalid = ((dirty and 0xe000) == 16384 || (0x8000 and dirty) != 0 && composerImpl.g(scrollableState)) or
                ((dirty and 0x380) == 256) or composerImpl.e(height) or
                composerImpl.g(coroutineScope) or composerImpl.g(density)
        var rememberedController = composerImpl.I()
        if (invalid || rememberedController == empty) {
            val currentHeight = intState.s()
            // 36f goes through density.N, and the result is the controller's fourth argument.
            val minThumbPx = density.N(36f)
            val newController = t6.d_2(scrollableState, thickness, currentHeight, minThumbPx, coroutineScope)
            composerImpl.e0(newController)
            rememberedController = newController
        }
        val controller = rememberedController as t6.d_2
        composerImpl.q(false)
        composerImpl.V(-587939513)
        var rememberedAnimatable = composerImpl.I()
        if (rememberedAnimatable == empty) {
            rememberedAnimatable = y.d_2.a(0.0f)
            composerImpl.e0(rememberedAnimatable)
        }
        val animatable = rememberedAnimatable as y.c_2
        composerImpl.q(false)
        composerImpl.V(-587937966)
        var rememberedDerived = composerImpl.I()
        if (rememberedDerived == empty) {
            rememberedDerived = t_2.J(V_2(18, animatable))
            composerImpl.e0(rememberedDerived)
        }
        val derivedState = rememberedDerived as a1_2
        composerImpl.q(false)
        // The same 24f value is passed to both the track modifier and the thumb modifier.
        val width = 24f
        val trackModifier = androidx.compose.foundation.layout.c_2.i(currentModifier!!, width)
        val trackPolicy = T0_2(2, heightState, derivedState)
        composerImpl.V(-1323940314)
        val trackKey = composerImpl.P
        val trackLocals = composerImpl.n()
        val nodeFactory = E0.i_2.b
        val trackContent = e0_2.i(trackModifier)
        // Both nodes below check this flag and call t_2.N() when the applier is not a U.e_2.
        val hasApplier = composerImpl.a is U.e_2
        if (!hasApplier) {
            t_2.N()
        }
        composerImpl.Y()
        // When O is true, a new node comes from nodeFactory; otherwise the h0() path is taken.
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.h0()
        }
        val setMeasurePolicy = E0.i_2.e
        t_2.a0(composerImpl, trackPolicy, setMeasurePolicy)
        val setLocals = E0.i_2.d
        t_2.a0(composerImpl, trackLocals, setLocals)
        val setCompositeKey = E0.i_2.f
        // The composite key is written only when O is set or the stored slot differs from
        // trackKey.
        if (composerImpl.O || composerImpl.I() != trackKey) {
            x.d_2.g(trackKey, composerImpl, trackKey, setCompositeKey)
        }
        x.d_2.h(0, trackContent, C0_2(composerImpl), composerImpl, 2058660585)
        // The thumb's second size argument is controller.a() passed through density.r0, so
        // rebuilding the controller changes the thumb.
        val thumbModifier = androidx.compose.foundation.layout.c_2.g(
            androidx.compose.foundation.d_2.a(interactionSource, defaultModifier, currentEnabled),
            width,
            density.r0(controller.a())
        )
        // t_2.W receives the delta lambda each pass, and the remembered draggable state reads it
        // through onDeltaState. The draggable object is therefore created once but still sees the
        // newest controller.
        val onDelta = i1.b_2(11, controller)
        val onDeltaState = t_2.W(onDelta, composerImpl)
        var rememberedDraggable = composerImpl.I()
        if (rememberedDraggable == empty) {
            val deltaCallback = a0_2(onDeltaState, 0)
            val draggableState = B.s_2(deltaCallback)
            composerImpl.e0(draggableState)
            rememberedDraggable = draggableState
        }
        // Drag runs along k0_2.Vertical. The two t6.e_2 callbacks differ only in their last
        // argument, 0 or 1, and both act on the current controller.
        val dragModifier = b0_2.a(
            thumbModifier,
            rememberedDraggable as g0_2,
            k0_2.Vertical,
            false,
            interactionSource,
            false,
            t6.e_2(controller, null, 0),
            t6.e_2(controller, null, 1),
            false,
            148
        )
        val alignment = g0.b_2.r
        composerImpl.V(733328855)
        val thumbPolicy = E.o_2.f(alignment, composerImpl, 6)
        composerImpl.V(-1323940314)
        val thumbKey = composerImpl.P
        val thumbLocals = composerImpl.n()
        val thumbContent = e0_2.i(dragModifier)
        if (!hasApplier) {
            t_2.N()
        }
        composerImpl.Y()
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.h0()
        }
        t_2.a0(composerImpl, thumbPolicy, setMeasurePolicy)
        t_2.a0(composerImpl, thumbLocals, setLocals)
        if (composerImpl.O || composerImpl.I() != thumbKey) {
            x.d_2.g(thumbKey, composerImpl, thumbKey, setCompositeKey)
        }
        x.d_2.h(0, thumbContent, C0_2(composerImpl), composerImpl, 2058660585)
        // Bits 16-18 of dirty, the thumb group, are shifted down to bits 4-6 and or-ed with 6 for
        // the thumb's own flags.
        thumb.invoke(t6.o_2.a, composerImpl, ((dirty shr 12) and 0x70) or 6)
        // These q calls close, innermost first, the groups opened for the thumb node, the track
        // node and the V blocks above.
        composerImpl.q(false)
        composerImpl.q(true)
        composerImpl.q(false)
        composerImpl.q(false)
        composerImpl.q(false)
        composerImpl.q(true)
        composerImpl.q(false)
        // t_2.f is given controller and a t6.f_2 built from the controller and the animatable.
        t_2.f(composerImpl, controller, t6.f_2(controller, animatable, null))
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = t6.g_2(currentModifier, currentEnabled, thickness, interactionSource, scrollableState, thumb, changed, defaults)
    }
}

/**
 * Returns the primitive class for a boxed Java wrapper, the class itself when it is already
 * primitive, and null for any other class.
 */
fun toPrimitiveClass(clazz: F7.d_2<*>): Class<*>? {
    val jClass = (clazz as kotlin.jvm.internal.c_2).a()
    if (jClass.isPrimitive) {
        return jClass
    }
    return when (jClass.name) {
        "java.lang.Byte" -> Byte::class.java
        "java.lang.Short" -> Short::class.java
        "java.lang.Boolean" -> Boolean::class.java
        "java.lang.Character" -> Character.TYPE
        "java.lang.Float" -> Float::class.java
        "java.lang.Integer" -> Int::class.java
        "java.lang.Double" -> Double::class.java
        "java.lang.Void" -> Void.TYPE
        "java.lang.Long" -> Long::class.java
        else -> null
    }
}

/**
 * Example: x=3, y=10, z=0 gives 1 - 3/10 = 0.7. When y equals z, the float division yields
 * infinity or NaN instead of throwing.
 */
fun inverseLerp(x: Float, y: Float, z: Float): Float =
    1.0f - (x - z) / (y - z)

/**
 * The descriptor is cast to O7.f_2 only after the null and q8.h_2.b checks pass, because ||
 * short-circuits. If any check fails, the result depends only on whether the same l() value is an
 * X_2 and the recursion on its c_2.G result returns true.
 */
fun isNestedInVisibleClass(source: y_2): Boolean {
    val descriptor = source.w0().l()
    if (descriptor == null || !q8.h_2.b(descriptor) ||
        u8.d_2.g(descriptor as O7.f_2) == L7.o_2.g
    ) {
        val typeParameter = source.w0().l() as? X_2
        if (typeParameter == null ||
            !isNestedInVisibleClass(com.samsung.context.sdk.samsunganalytics.internal.sender.c_2.G(typeParameter))
        ) {
            return false
        }
    }
    return true
}

/**
 * Each name is written with its length first, through U, then its text through k0. The bytes
 * returned come from r(bb.o).
 */
fun encodeProtocols(protocols: List<b9.q_2>): ByteArray {
    val bb = o9.e_2()
    val aa = protocolsToStrings(protocols)
    aa.forEach {
        bb.U(it.length)
        bb.k0(it)
    }
    return bb.r(bb.o)
}

/**
 * HTTP_1_0 entries are dropped, so they never appear in the encoded list.
 */
fun protocolsToStrings(protocols: List<b9.q_2>): ArrayList<String> {
    return protocols.filter { it != b9.q_2.HTTP_1_0 }.map { it.toString() }
        .toCollection(ArrayList())
}

/**
 * Multiplies previousSize by k.a applied to the value read from j_2.a. The product goes through
 * K2.c_2 into p2.o_2, which is chained onto modifier.
 */
fun scaleScaleSize(
    modifier: q_2,
    previousSize: Float,
    composer: o_2
): q_2 {
    val composerImpl = composer as s_2
    composerImpl.V(1013264217)
    val result = modifier.d(p2.o_2(K2.c_2(k.a((composerImpl.l(j_2.a) as k).a) * previousSize)))
    composerImpl.q(false)
    return result
}

/**
 * Returns the same product as scaleScaleSize, without building a modifier.
 */
fun scaledDensitySize(
    previousSize: Float,
    composer: o_2
): Float {
    val composerImpl = composer as s_2
    composerImpl.V(-1215869108)
    val size = k.a((composerImpl.l(j_2.a) as k).a) * previousSize
    composerImpl.q(false)
    return size
}

/**
 * Reads the scale factor twice: once for the v_2 modifier and once inside scaleScaleSize. Both
 * steps therefore use the same scaled value of fraction.
 */
fun squareSizeFromWidth(fraction: Float, composer: o_2): q_2 {
    val composerImpl = composer as s_2
    composerImpl.V(1596037523)
    composerImpl.V(857811322)
    val modifier = scaleScaleSize(v_2(K2.c_2(scaledDensitySize(fraction, composerImpl))), fraction, composerImpl)
    composerImpl.q(false)
    composerImpl.q(false)
    return modifier
}

/**
 * Renders pos[offset] to pos[offset+length-1] as "[a, b]", and a length of 0 gives "[]".
 * offset+length must not exceed pos.size, or indexing throws.
 */
fun arrayRangeToString(
    pos: Array<out Any?>,
    offset: Int,
    length: Int,
    thisCollection: Collection<*>
): String {
    val sb = StringBuilder(length * 3 + 2)
    sb.append("[")

    for (i in 0 until length) {
        if (i > 0) sb.append(", ")

        val value = pos[offset + i]

        // Identity (===) is checked so that a marker is printed instead of calling toString on the
        // collection being rendered.
        if (value === thisCollection) {
            sb.append("(this Collection)")
        } else {
            sb.append(value)
        }
    }

    sb.append("]")
    return sb.toString()
}

/**
 * Differs from scaledDensitySize only in taking k.b instead of k.a.
 */
fun scaleFontScaleSize(
    previousSize: Float,
    composer: o_2
): Float {
    val composerImpl = composer as s_2
    composerImpl.V(-1525050555)
    val size = k.b((composerImpl.l(j_2.a) as k).a) * previousSize
    composerImpl.q(false)
    return size
}

/**
 * Puts the raw bits of size in the high half and v2 in the low half. The mask stops sign
 * extension: -0f has bits 0x80000000, which would otherwise fill the high half with ones.
 */
fun packFloatPair(size: Float, v2: Float): Long =
    (size.toRawBits().toLong() shl 32) or (v2.toRawBits().toLong() and 0xffffffffL)

/**
 * Requires start+size to be within the array; the list size must equal size or the result is false
 * at once.
 */
fun <T> Array<T>.arrayRangeEquals(start: Int, size: Int, list: List<T>): Boolean {
    if (size != list.size) return false

    for (i in 0 until size)
        if (this[start + i] != list[i])
            return false

    return true
}

/**
 * Example: (3, -1) packs to 0x00000003FFFFFFFF; without the mask, -1 would overwrite the high
 * half.
 */
fun packIntPair(size: Int, v2: Int): Long =
    (size.toLong() shl 32) or (v2.toLong() and 0xffffffffL)

/**
 * Splits the long into its high and low 32-bit halves and passes them, in that order, to f1.f_2.i.
 */
fun repackIntPair(packed: Long): Long =
    f1.f_2.i((packed shr 32).toInt(), (packed and 0xffffffffL).toInt())

/**
 * Reads value as unsigned. The top 53 bits are multiplied by 2048 and the low 11 bits are added,
 * so the sign bit is never read as negative. Example: -1L gives (2^53-1)*2048 + 2047, which rounds
 * to 2^64.
 */
fun unsignedLongToDouble(value: Long): Double {
    return (value ushr 11).toDouble() *
            2048 + (value and 0x7ffL)
}

/**
 * Arguments are positional, so field e is passed 26th, not 5th. The 27th argument does not come
 * from the scheme.
 */
fun colorProviders(scheme: R.o_2): o2.c_2 {
    return o2.c_2(
        K2.i_2(scheme.a), K2.i_2(scheme.b), K2.i_2(scheme.c), K2.i_2(scheme.d),
        K2.i_2(scheme.f), K2.i_2(scheme.g), K2.i_2(scheme.h), K2.i_2(scheme.i),
        K2.i_2(scheme.j), K2.i_2(scheme.k), K2.i_2(scheme.l), K2.i_2(scheme.m),
        K2.i_2(scheme.w), K2.i_2(scheme.y), K2.i_2(scheme.x_3), K2.i_2(scheme.z),
        K2.i_2(scheme.n), K2.i_2(scheme.o), K2.i_2(scheme.p), K2.i_2(scheme.q),
        K2.i_2(scheme.r), K2.i_2(scheme.s), K2.i_2(scheme.A), K2.i_2(scheme.v),
        K2.i_2(scheme.u), K2.i_2(scheme.e), K2.i_2(n0.s_2.h)
    )
}

/**
 * Uses the same argument order as colorProviders, pairing each light field with its dark
 * counterpart; only the last argument is unpaired.
 */
fun dayNightColorProviders(light: R.o_2, dark: R.o_2): o2.c_2 {
    return o2.c_2(
        o2.b_2(light.a, dark.a), o2.b_2(light.b, dark.b), o2.b_2(light.c, dark.c), o2.b_2(light.d, dark.d),
        o2.b_2(light.f, dark.f), o2.b_2(light.g, dark.g), o2.b_2(light.h, dark.h), o2.b_2(light.i, dark.i),
        o2.b_2(light.j, dark.j), o2.b_2(light.k, dark.k), o2.b_2(light.l, dark.l), o2.b_2(light.m, dark.m),
        o2.b_2(light.w, dark.w), o2.b_2(light.y, dark.y), o2.b_2(light.x_3, dark.x_3), o2.b_2(light.z, dark.z),
        o2.b_2(light.n, dark.n), o2.b_2(light.o, dark.o), o2.b_2(light.p, dark.p), o2.b_2(light.q, dark.q),
        o2.b_2(light.r, dark.r), o2.b_2(light.s, dark.s), o2.b_2(light.A, dark.A), o2.b_2(light.v, dark.v),
        o2.b_2(light.u, dark.u), o2.b_2(light.e, dark.e), K2.i_2(n0.s_2.h)
    )
}

/**
 * Any orientation other than Vertical is checked through f1.b_2.h.
 */
fun checkFiniteScrollConstraints(constraints: Long, orientation: k0_2) {
    if (orientation == k0_2.Vertical) {
        if (f1.b_2.g(constraints) == Int.MAX_VALUE) {
            throw IllegalStateException("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
        }
    } else if (f1.b_2.h(constraints) == Int.MAX_VALUE) {
        throw IllegalStateException("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
    }
}

/**
 * Does nothing when pos is at least payloadSize.
 */
fun fillNulls(pos: Int, payloadSize: Int, payload: Array<Any?>) {
    for (i in pos until payloadSize)
        payload[i] = null
}

fun q_2.horizontalPadding(horizontal: Float): q_2 {
    val vertical = 0f
    return d(
        p2.q_2(dpValue(horizontal), dpValue(vertical), dpValue(horizontal), dpValue(vertical))
    )
}

fun isDalvikVm() = java.lang.System.getProperty("java.vm.name") == "Dalvik"

/**
 * Returns true on exact equality. Otherwise property must start with '(' and the paren that brings
 * depth back to 0 must be the last character; the trimmed inside must then equal value. "( a )"
 * matches "a", but "(a)(b)" fails at its first ')'. A null value never matches.
 */
fun isParenthesizedMatch(property: String, value: String?): Boolean {
    if (property == value) {
        return true
    }

    if (property.isEmpty())
        return false

    var parentheses = 0
    for (i in property.indices) {

        val ch = property[i]

        if(i == 0) {
            if(ch != '(') return false
        }

        when (ch) {
            '(' -> {
                parentheses += 1
            }

            ')' -> {
                parentheses -= 1
                if (parentheses == 0) {
                    if(i != property.length -1) return false
                }
            }
        }
    }

    if (parentheses != 0) {
        return false
    }

    // Example: "((a))" strips one pair, so it matches "(a)".
    return property.substring(1, property.length - 1).trim() == value
}

fun dpValue(value: Float): p_2 = p_2(value, null, 2)

/**
 * Only decimal ints (TYPE_INT_DEC) are used; a hex int or any other type returns defaultValue.
 */
fun resolveIntAttr(
    context: Context, attrRes: Int,
    defaultValue: Int
): Int{
    val typedAttr = N6.e_2.Q(context, attrRes)
    return if (typedAttr != null && typedAttr.type == TypedValue.TYPE_INT_DEC) {
        typedAttr.data
    } else defaultValue
}

/**
 * A missing attribute returns the fallback, and a non-string value throws. A string in
 * cubic-bezier(...) or path(...) form is parsed; any other string is loaded as an interpolator
 * resource by its resourceId.
 */
fun resolveMotionEasing(
    context: Context, attrRes: Int,
    fallbackInterpolator: Interpolator
): TimeInterpolator{
    val typedValue = TypedValue()
    var resolved = context.theme.resolveAttribute(attrRes, typedValue, true)
    if (!resolved) {
        return fallbackInterpolator
    }

    if (typedValue.type != TypedValue.TYPE_STRING) {
        throw IllegalArgumentException(
            "Motion easing theme attribute must be an @interpolator resource for "
                    + "?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* "
                    + "attributes.")
    }

    val motionEasingValue = typedValue.string.toString()
    if (!matchesCallPattern(motionEasingValue, "cubic-bezier")
        && !matchesCallPattern(motionEasingValue, "path")
    ) {
        return AnimationUtils.loadInterpolator(context, typedValue.resourceId)
    }

    val easingInterpolator: Interpolator
    if (matchesCallPattern(motionEasingValue, "cubic-bezier")) {
        // 13 is the length of "cubic-bezier(", and the last character drops the closing paren.
        // "1,0,0,1," also yields four parts, because trailing empty pieces are removed.
        val cubicBezierParams =
            motionEasingValue
                .substring(
                    13, motionEasingValue.length - 1
                )
                .split(",".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()

        if (cubicBezierParams.size != 4) {
            throw IllegalArgumentException(
                ("Motion easing theme attribute must have 4 control points if using "
                        + "bezier curve format; instead got: "
                        + cubicBezierParams.size)
            )
        }

        easingInterpolator = J1.a_2.b(
            parseControlPoint(cubicBezierParams, 0),
            parseControlPoint(cubicBezierParams, 1),
            parseControlPoint(cubicBezierParams, 2),
            parseControlPoint(cubicBezierParams, 3)
        )
    } else if (matchesCallPattern(motionEasingValue, "path")) {
        // 5 is the length of "path(", so the inside of the parentheses goes to f1.i_2.m.
        easingInterpolator = J1.a_2.c(
            f1.i_2.m(
                 motionEasingValue.substring(
                    5, motionEasingValue.length - 1
                )
            )
        )
    } else {
        throw IllegalArgumentException(
            "Invalid motion easing type: $motionEasingValue"
        )
    }
    return easingInterpolator
}

/**
 * "path()" matches too, which leaves an empty string inside.
 */
fun matchesCallPattern(property: String, function: String): Boolean {
    return property.startsWith("$function(") && property.endsWith(")")
}

/**
 * Accepts values from 0 to 1 inclusive. Text that is not a number makes toFloat throw
 * NumberFormatException.
 */
fun parseControlPoint(
    bezierPoints: Array<String>,
    index: Int
): Float {
    val controlPoint = bezierPoints[index].toFloat()
    if (controlPoint < 0 || controlPoint > 1) {
        throw IllegalArgumentException(
            ("Motion easing control point value must be between 0 and 1; instead got: "
                    + controlPoint)
        )
    }
    return controlPoint
}

/**
 * Each side defaults to 0 dp, so callers can set only the sides they need.
 */
fun q_2.paddingFromEdges(
    start: Float = 0f,
    top: Float = 0f,
    end: Float = 0f,
    bottom: Float = 0f
): q_2 {
    return d(p2.q_2(dpValue(start), dpValue(top), dpValue(end), dpValue(bottom)))
}

/**
 * Reverses toPrimitiveClass: primitive names such as "int" map to their wrapper, and non-primitive
 * classes come back unchanged.
 */
fun F7.d_2<*>.toBoxedClass(): Class<*> {
    val jClass = (this as kotlin.jvm.internal.c_2).a()
    if (!jClass.isPrimitive) {
        return jClass
    }
    return when (jClass.name) {
        "double" -> java.lang.Double::class.java
        "int" -> java.lang.Integer::class.java
        "byte" -> java.lang.Byte::class.java
        "char" -> java.lang.Character::class.java
        "long" -> java.lang.Long::class.java
        "void" -> java.lang.Void::class.java
        "boolean" -> java.lang.Boolean::class.java
        "float" -> java.lang.Float::class.java
        "short" -> java.lang.Short::class.java
        else -> jClass
    }
}

fun F7.d_2<*>.toJavaClass(): Class<*> {
    return (this as kotlin.jvm.internal.c_2).a()
}

/**
 * Goes through the Java annotationType() and converts the result with toKClass.
 */
fun Annotation.annotationClass(): F7.d_2<out Annotation> {
    return (this as java.lang.annotation.Annotation).annotationType().toKClass() as F7.d_2<out Annotation>
}

fun Class<*>.toKClass(): F7.d_2<*> {
    return x_2.a.b(this)
}

/**
 * Joins the internal name and the descriptor with a dot. For example, "x/Y" and "foo()V" give
 * "x/Y.foo()V". When N7.d_2.f returns null, the name comes from a_2.l instead.
 */
fun toJvmSignature(classDescriptor: O7.f_2, jvmDescriptor: String): String {
    val classId = N7.d_2.f(u8.d_2.g(classDescriptor).i())
    val internalName = if (classId != null) {
        v8.b_2.b(classId).e()
    } else {
        a_2.l(classDescriptor, g8.h_2.d)
    }
    return "$internalName.$jvmDescriptor"
}
