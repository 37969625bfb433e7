/*
 * Runs one of many small bodies through a single zero-argument function object, picking the body
 * by the integer kind it was built with. invoke casts receiver and argument to the types that kind
 * expects and runs the matching branch. Branches that act only through side effects return the
 * shared value read from k7.q_2.a; the others return a computed object, list, string or boolean.
 * All three fields are read-only and set at construction, so an instance always runs the same
 * branch on the same captured values. A kind outside 0 through 28 falls to the last branch, which
 * walks a slot table.
 */
package app.metadata.loader

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.datastore.preferences.protobuf.o0_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Function object shared by several call sites: [kind] selects the body,
 * [receiver] and [argument] carry the captured values.
 */
class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : Lambda<Any?>(0), y7.a_2<Any?> {
    /**
     * Each branch casts without checks, so a receiver or argument of the wrong type for its kind
     * throws ClassCastException at call time.
     */
    override fun invoke(): Any? {
        // Read once so every side-effect branch returns the same object.
        val unit = k7.q_2.a
        return when (kind) {
            0 -> {
                // The receiver's pair supplies both the object whose e.a does the work and the
                // second argument of that call.
                val pair = (receiver as G_2).a
                (pair.a as k).e.a(argument as i8.Q_2, pair.b as k8.f_2)
            }
            1 -> {
                val descriptor = receiver as C8.j_2
                // The deserializer comes from the descriptor's own y.a, and its result for
                // descriptor.I and the argument is passed through l7.n_2.C0 before being returned.
                val deserializer: e_2 = (descriptor.y.a as k).e
                l7.n_2.C0(deserializer.u(descriptor.I, argument as i8.t_2))
            }
            2 -> {
                // Walks a node chain and hands a shared configuration object to every node that
                // carries flag bit 8.
                val chain = (receiver as E0.I_2).L
                val configRef = argument as Ref.ObjectRef<L0.j_2>
                // The aggregate flags in chain.f's q are checked first, so the whole walk is
                // skipped when no node in the chain has bit 8.
                if (((chain.f as g0.p_2).q and 8) != 0) {
                    var node: g0.p_2? = chain.e as E0.y0_2
                    while (node != null) {
                        // Only nodes with bit 8 in p are expanded; the others are stepped past
                        // through r.
                        if ((node.p and 8) != 0) {
                            var child: g0.p_2? = node
                            var stack: W.d_2<g0.p_2>? = null
                            while (child != null) {
                                if (child is E0.x0_2) {
                                    // When i0() is true, a fresh configuration replaces the shared
                                    // one and is marked with p = true before D receives it.
                                    if (child.i0()) {
                                        val config = L0.j_2()
                                        configRef.element = config
                                        config.p = true
                                    }
                                    if (child.l0()) {
                                        configRef.element.o = true
                                    }
                                    child.D(configRef.element)
                                } else if ((child.p and 8) != 0 && child is E0.m_2) {
                                    // Delegates are linked through s; only those with bit 8 count
                                    // as children to visit.
                                    var delegate: g0.p_2? = child.B_3
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.p and 8) != 0) {
                                            count++
                                            if (count == 1) {
                                                // The first match is kept in child so a lone match
                                                // needs no stack.
                                                child = delegate
                                            } else {
                                                if (stack == null) {
                                                    // The stack is created lazily with room for 16
                                                    // entries, only once a node has two or more matching
                                                    // delegates.
                                                    stack = W.d_2(arrayOfNulls<g0.p_2>(16))
                                                }
                                                if (child != null) {
                                                    // On the second match the first one, still in child,
                                                    // is pushed before the new one so neither is lost.
                                                    stack.b(child)
                                                    child = null
                                                }
                                                stack.b(delegate)
                                            }
                                        }
                                        delegate = delegate.s
                                    }
                                    // a single matching delegate is visited directly
                                    if (count == 1) continue
                                }
                                // E0.f_2.f takes the next pending node from the stack; a null
                                // stack or an empty one is what ends the inner loop.
                                child = E0.f_2.f(stack)
                            }
                        }
                        node = node.r
                    }
                }
                // Results are delivered only through configRef and the D calls.
                unit
            }
            3 -> {
                val coordinator = receiver as E0.T_2
                // The lookahead's placement scope is preferred; without a lookahead the scope of
                // the owner view found through E0.L_2.a is used.
                val lookahead = coordinator.a().B
                val placementScope: C0.V_2 =
                    lookahead?.v_3 ?: (E0.L_2.a(coordinator.a) as F0.z_2).placementScope
                val placeable = argument as E0.Q_2
                val layerBlock = placeable.N
                val layer = placeable.O
                // Three placements: with a layer, e1 receives it; with neither layer nor layer
                // block, l0 gets null; otherwise l0 gets the layer block. In all three the stored
                // location is first combined with inner.r by f1.l_2.c.
                if (layer != null) {
                    val inner: E0.i0_2 = coordinator.a()
                    val location = placeable.P
                    val zIndex = placeable.Q
                    // The scope is bound to inner before placing it, in every branch.
                    C0.V_2.a(inner, placementScope)
                    inner.e1(f1.l_2.c(location, inner.r), zIndex, layer)
                } else if (layerBlock == null) {
                    val inner: C0.W_2 = coordinator.a()
                    val location = placeable.P
                    val zIndex = placeable.Q
                    C0.V_2.a(inner, placementScope)
                    inner.l0(f1.l_2.c(location, inner.r), zIndex, null)
                } else {
                    val inner: C0.W_2 = coordinator.a()
                    val location = placeable.P
                    val zIndex = placeable.Q
                    C0.V_2.a(inner, placementScope)
                    inner.l0(f1.l_2.c(location, inner.r), zIndex, layerBlock)
                }
                unit
            }
            4 -> {
                val block = (receiver as E0.u0_2).n.h()
                // A null block from h() means nothing to call.
                if (block != null) {
                    block.invoke(E0.U_2(argument as E0.V_2))
                }
                unit
            }
            // Reads p from the argument, invokes it, and passes that result to a on the receiver.
            5 -> (receiver as F8.f_2).a((argument as E8.A_2).p.invoke() as H8.d_2)
            6 -> F0.z_2.d(receiver as F0.z_2, argument as KeyEvent)
            7 -> {
                val composeView = receiver as F0.z_2
                val group: ViewGroup = composeView.`getAndroidViewsHandler$ui_release`()
                val view = argument as i1.j_2
                // Detaches the holder view from the handler, then removes it from both maps so
                // they stay consistent: the layout node removed from holderToLayoutNode is the key
                // then dropped from layoutNodeToHolder.
                group.removeViewInLayout(view)
                val layoutNodeToHolder: HashMap<E0.I_2, i1.j_2> =
                    composeView.`getAndroidViewsHandler$ui_release`().layoutNodeToHolder
                val layoutNode =
                    composeView.`getAndroidViewsHandler$ui_release`().holderToLayoutNode.remove(view)
                layoutNodeToHolder.remove(layoutNode)
                // Accessibility importance is reset to auto for the detached view.
                view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
                unit
            }
            8 -> {
                val scrollObservation = receiver as F0.Q0_2
                val horizontal = scrollObservation.r
                val vertical = scrollObservation.s
                val oldX = scrollObservation.p
                val oldY = scrollObservation.q
                // A delta is only computed when both the scroll value supplier and the last stored
                // position exist; otherwise it counts as 0. For example, old x 10 and current 25
                // give deltaX 15.
                val deltaX = if (horizontal != null && oldX != null) {
                    (horizontal.a.invoke() as Number).toFloat() - oldX
                } else {
                    0.0f
                }
                val deltaY = if (vertical != null && oldY != null) {
                    (vertical.a.invoke() as Number).toFloat() - oldY
                } else {
                    0.0f
                }
                // Zero movement on both axes skips every accessibility update below, but the
                // stored positions are still refreshed afterwards.
                if (deltaX != 0.0f || deltaY != 0.0f) {
                    val delegate = argument as F0.M_2
                    // The observation's n is mapped to the virtual id later used to look up the
                    // scrolled node.
                    val virtualId = delegate.v(scrollObservation.n)
                    val focused = delegate.k().f(delegate.k_2) as F0.S0_2?
                    if (focused != null) {
                        // Failing to compute the focused node's bounds leaves the previous screen
                        // bounds on the info object instead of aborting the update.
                        try {
                            val info = delegate.l
                            if (info != null) {
                                val rect = delegate.b(focused)
                                info.a.setBoundsInScreen(rect)
                            }
                        } catch (e: IllegalStateException) {
                            // bounds are left as they were
                        }
                    }
                    delegate.a.invalidate()
                    // The scrolled node's axes are recorded and r is called only when the node,
                    // its semantics node and its layout node are all present.
                    val scrolled = delegate.k().f(virtualId) as F0.S0_2?
                    if (scrolled != null) {
                        val semanticsNode = scrolled.a
                        if (semanticsNode != null) {
                            val layoutNode = semanticsNode.c
                            if (layoutNode != null) {
                                if (horizontal != null) {
                                    delegate.n.i(virtualId, horizontal)
                                }
                                if (vertical != null) {
                                    delegate.o.i(virtualId, vertical)
                                }
                                delegate.r(layoutNode)
                            }
                        }
                    }
                }
                // Stored positions are updated on every call, so the next delta is measured from
                // this reading.
                if (horizontal != null) {
                    scrollObservation.p = horizontal.a.invoke() as Float?
                }
                if (vertical != null) {
                    scrollObservation.q = vertical.a.invoke() as Float?
                }
                unit
            }
            // A null list value is treated as empty, so the result is an empty list rather than an
            // exception.
            9 -> {
                ((receiver as F8.i_2).e.value as List<*>? ?: emptyList<Any?>())
                    .map { (it as E8.g0_2).B0(argument as F8.f_2) }
            }
            10 -> run {
                val animation = (receiver as U.a1_2<*>).value as G.u_2
                val info = argument as G.G_2
                val range = (info.c.f as androidx.compose.foundation.lazy.layout.G_2<*>).value as E7.d_2
                // The index is derived from the current range and the animation value and passed,
                // with both, to G.v_2.
                val n = O.k(range, animation)
                G.v_2(
                    info,
                    animation,
                    n
                )
            }
            11 -> {
                val bounds = receiver as m0.d_2?
                if (bounds == null) {
                    val coordinates = argument as C0.t_2
                    if (coordinates.F()) {
                        f1.a_2.h(0L, e3.d_2.M(coordinates.R()))
                    } else {
                        null
                    }
                } else {
                    bounds
                }
            }
            // Wraps the captured function in H2.e_2 and hands it to R8.G_2.w on the receiver; the
            // result of that call is discarded.
            12 -> {
                val e = H2.e_2(
                    argument as y7.k<Any?, Any?>,
                    null
                )
                R8.G_2.w(receiver as R8.D_2, null, null, e, 3)
                unit
            }
            13 -> {
                val receiver = receiver as I7.G_2
                val declaredMembers = receiver.s
                val name = argument as String
                val signature = receiver.t
                // The name "<init>" selects all constructors from f(); any other name looks
                // members up by that name.
                val candidates: Iterable<*> = if (name == "<init>") {
                    l7.n_2.C0(declaredMembers.f() as Iterable<*>)
                } else {
                    declaredMembers.k(n8.g_2.e(name))
                }
                // Exactly one candidate must match the stored JVM signature; zero or several
                // matches both throw.
                val filteredCandidates = candidates.filter {
                    I7.B0.c(it as O7.v_2).f() == signature
                }
                if (filteredCandidates.size != 1) {
                    // The thrown message lists each candidate on its own line, or says no members
                    // were found when that list is empty.
                    val allMembers = l7.n_2.h0(candidates, "\n", null, null, I7.b_2.s, 30)
                    val message = o0_2.t("Function '", name, "' (JVM signature: ", signature, ") not resolved in ")
                        .append(declaredMembers)
                        .append(':')
                        .append(if (allMembers.length == 0) " no members found" else "\n" + allMembers)
                        .toString()
                    throw I7.t0_2(message)
                }
                // Safe to take the single element here because the size check above guaranteed
                // exactly one.
                l7.n_2.u0(filteredCandidates) as O7.v_2
            }
            14 -> run {
                val receiver = receiver as I7.p0_2
                val serializersForParameters = receiver.n.u0()
                // A type with no parameter serializers yields an empty list before the lazy value
                // below is set up.
                if (serializersForParameters.isEmpty()) {
                    return@run emptyList<Any?>()
                }
                // Built lazily, and only read when an argument-type supplier was captured.
                val parameterizedTypeArguments = e3.a_2.v(
                    k7.g_2.PUBLICATION,
                    I7.o0_2(receiver, 0)
                )

                serializersForParameters.mapIndexed { i, item ->
                    val serializer = item as E8.T_2
                    // When c() is true, the constant F7.z_2.c is used for that position instead of
                    // a variance projection.
                    if (serializer.c()) {
                        return@mapIndexed F7.z_2.c
                    }

                    val type = serializer.b()
                    // A null argument leaves the type built without a provider for argument i.
                    val argumentType = I7.p0_2(
                        type, (argument as y7.a_2<*>?)?.let {
                            I7.m0_2(receiver, i, parameterizedTypeArguments)
                        }
                    )
                    // Each variance maps one to one onto F7.A_2; any other value throws.
                    when (serializer.a()) {
                        E8.h0_2.INVARIANT -> F7.z_2(F7.A_2.INVARIANT, argumentType)
                        E8.h0_2.IN_VARIANCE -> F7.z_2(F7.A_2.IN, argumentType)
                        E8.h0_2.OUT_VARIANCE -> F7.z_2(F7.A_2.OUT, argumentType)
                        else -> throw J0.f_2(false)
                    }
                }
            }
            15 -> {
                val builder = StringBuilder()
                builder.append('@')
                builder.append((receiver as Class<*>).canonicalName)
                // Produces "@" plus the canonical class name followed by the map entries joined
                // with ", " inside parentheses, each entry formatted by J7.e_2.n.
                l7.n_2.g0((argument as Map<*, *>).entries, builder, ", ", "(", ")", J7.e_2.n, 48)
                builder.toString()
            }
            16 -> {
                val newValue = receiver as T0.z_2
                val state = argument as U.f0_2<T0.z_2>
                // The state is written only when b or c differs, so an equal value leaves it
                // untouched.
                if (N0.N_2.a(newValue.b, state.value.b) && newValue.c == state.value.c) {
                    unit
                } else {
                    state.value = newValue
                    unit
                }
            }
            17 -> {
                val legacy = receiver as K.S0_2?
                var text: N0.g_2? = null
                // The computed text is cached in c, so later calls with the same receiver reuse
                // it.
                if (legacy != null) {
                    val transforms = legacy.d
                    // With no transforms the cached c is returned as is, which may still be null.
                    text = if (transforms.isEmpty()) {
                        legacy.c
                    } else {
                        val a = N0.d_2()
                        a.b(legacy.a)
                        val scope = K.q0_2(a)
                        // Transforms run in list order on a builder seeded with a, so later ones
                        // see the effects of earlier ones.
                        for (index in 0 until transforms.size) {
                            (transforms[index] as y7.k<Any?, Any?>).invoke(scope)
                        }
                        a.c()
                    }
                    legacy.c = text
                }
                // The argument is the fallback when there is no receiver or no text.
                text ?: (argument as N0.g_2)
            }
            18 -> {
                (receiver as K.f0_2).u.invoke(
                    T0.l_2((argument as T0.m_2).e)
                )
                // Always reports true after passing e, wrapped in T0.l_2, to u.
                true
            }
            19 -> run {
                val settings = receiver as N7.g_2
                val containingClass = settings.a
                // b is called with the containing class to get the function the new one is based
                // on.
                val superFunction = (settings.b as y7.k<Any?, Any?>).invoke(containingClass) as O7.l_2
                val addedFun = R7.m_2(
                    superFunction,
                    N7.g_2.g,
                    O7.B_2.ABSTRACT,
                    O7.g_2.INTERFACE,
                    e3.a_2.w(containingClass.j().e()),
                    argument as D8.o_2
                )
                val newTypeParameters = N7.a_2(
                    argument as D8.o_2,
                    addedFun
                )
                // Type parameters are derived from the argument and the new function, then
                // installed with u0 before the function is returned.
                addedFun.u0(
                    newTypeParameters,
                    l7.x_2.n,
                    null
                )
                addedFun
            }
            // Builds a new N7.s_2 from the old value's k(), the argument, and a K.z_2 built from 8
            // and the old value.
            20 -> (receiver as N7.k).let { old ->
                N7.s_2(
                    old.k(),
                    argument as D8.o_2,
                    K.z_2(
                        8,
                        old
                    )
                )
            }
            // Builds the value from the receiver's g().a and the argument, then returns the result
            // of i() on it.
            21 -> (receiver as N7.s_2).let {
                com.samsung.context.sdk.samsunganalytics.internal.sender.c_2.w(
                    it.g().a,
                    N7.g_2.h,
                    L3.n_2(
                        argument as D8.o_2,
                        it.g().a
                    )
                )
            }
                .i()
            // Rebuilds the receiver with a fresh component set copied field by field from the old
            // one, keeping k_3() and v and replacing the last part with the argument.
            22 -> (receiver as b8.i_2).let {
                b8.i_2(
                    E1.c_2(
                        (it.x.p as a8.a_2).let { components ->
                            a8.a_2(
                                components.a, components.b, components.c, components.d,
                                components.e, components.f, components.h, components.i, components.j,
                                components.k_2, components.l, components.m, components.n, components.o,
                                components.p, components.q, components.r, components.s, components.t,
                                components.u, components.v, components.w
                            )
                        },
                        it.x.q as a8.e_2,
                        it.x.r as k7.e_2
                    ), it.k_3(),
                    it.v, argument as O7.f_2
                )
            }
            23 -> {
                val dragSize = ((argument as U.f0_2<*>).value as f1.n_2).a
                val manager = receiver as O.N_2
                // Without a position the result keeps the initial offset.
                val position = manager.i()
                // both coordinates NaN: no position
                var offset = 9205357640488583168L
                if (position != null) {
                    val text = manager.d?.a?.a
                    // Empty text also leaves the initial offset.
                    if (text != null && text.n.length != 0) {
                        val handle = manager.p.value as K.S_2?
                        val handleIndex = if (handle == null) -1 else O.Q_2.`$SwitchMap$K$S_2`[handle.ordinal]
                        // A null handle maps to -1 and skips everything; an index other than 1, 2
                        // or 3 throws.
                        if (handleIndex != -1) {
                            val selectionEdge = if (handleIndex != 1 && handleIndex != 2) {
                                if (handleIndex != 3) {
                                    throw J0.f_2(false)
                                }
                                // Index 3 uses the low 32 bits of the selection range b, while
                                // indices 1 and 2 use the high 32 bits.
                                manager.l().b and 0xffffffffL
                            } else {
                                manager.l().b shr 32
                            }
                            val transformedOffset = selectionEdge.toInt()
                            val layoutResult = manager.d?.d()
                            if (layoutResult != null) {
                                val annotatedText = manager.d?.a?.a
                                if (annotatedText != null) {
                                    // The offset is mapped through manager.b and clamped into
                                    // 0..text length, so a mapped value past the end still finds a
                                    // line.
                                    val textOffset =
                                        A7.a_2.w(manager.b.b(transformedOffset), 0, annotatedText.n.length)
                                    val x = m0.c_2.d(layoutResult.d(position.a))
                                    val layout = layoutResult.a
                                    val line = layout.f(textOffset)
                                    val lineLeft = layout.g(line)
                                    val lineRight = layout.h(line)
                                    // The horizontal position is clamped between the line's left
                                    // and right edges, ordered with min and max so either text
                                    // direction works.
                                    val clampedX = A7.a_2.v(
                                        x,
                                        Math.min(lineLeft, lineRight),
                                        Math.max(lineLeft, lineRight)
                                    )
                                    // The result is set when the drag size is 0L or when x lies
                                    // within half of dragSize's upper 32 bits of the clamped x;
                                    // for example, an upper half of 40 allows a distance of up to
                                    // 20.
                                    if (f1.n_2.a(dragSize, 0L) ||
                                        !(Math.abs(x - clampedX) > (dragSize shr 32).toInt() / 2)
                                    ) {
                                        val paragraph = layout.b
                                        val lineTop = paragraph.d(line)
                                        // The y value is the line's vertical midpoint: a top of 10
                                        // and a bottom of 30 give 20.
                                        offset = e9.b_2.d(clampedX, (paragraph.b(line) - lineTop) / 2 + lineTop)
                                    }
                                }
                            }
                        }
                    }
                }
                m0.c_2(offset)
            }
            24 -> {
                val state = receiver as P.t_2
                val anchors = state.n as P.q_2
                // A NaN offset leaves the anchor values untouched, but m still records the
                // argument.
                val offset = state.h().c(argument)
                if (!offset.isNaN()) {
                    val target = anchors.a
                    (target.l as ParcelableSnapshotMutableFloatState).t(offset)
                    (target.m as ParcelableSnapshotMutableFloatState).t(0.0f)
                    // The offset is written to the target's l and m reset to 0 before n is
                    // cleared.
                    state.n(null)
                }
                state.m(argument)
                unit
            }
            25 -> {
                val state = receiver as P.a0_2
                // The callback is asked about the Closed value; only a true answer starts the call
                // below, and the branch returns true either way.
                if ((state.a.b as y7.k<Any?, Any?>).invoke(P.b0_2.Closed) as Boolean) {
                    R8.G_2.w(
                        argument as R8.D_2,
                        null,
                        null,
                        P.S_2(
                            state,
                            null
                        ),
                        3
                    )
                }
                true
            }
            // Builds a new P.a0_2 from the captured value and function.
            26 -> P.a0_2(receiver as P.b0_2, argument as y7.k<Any?, Any?>)
            27 -> {
                val aliasConstructor = receiver as R7.Q_2
                val storageManager = aliasConstructor.S
                val underlying = argument as R7.k
                val annotations = (underlying as O4.h_2).annotations
                // The same argument is used both as the underlying constructor and as the one
                // whose name and receivers are copied.
                val constructor = argument as R7.v_2
                val name = constructor.h()
                val typeAlias = aliasConstructor.T
                val source = (typeAlias as R7.p_2).source
                val copy: R7.v_2 = R7.Q_2(
                    storageManager,
                    aliasConstructor.T,
                    underlying,
                    aliasConstructor,
                    annotations,
                    name,
                    source
                )
                // A substitutor exists only when A0() is non-null; without one no copy is
                // returned.
                val substitutor = if (typeAlias.A0() == null) null else E8.b0_2.d(typeAlias.B0())
                if (substitutor != null) {
                    // Dispatch and context receivers are substituted before being installed, and
                    // the copy is made final.
                    val dispatchReceiver = constructor.x?.c(substitutor)
                    val contextReceivers = constructor.L().map { it.c(substitutor) }
                    copy.F0(
                        null, dispatchReceiver,
                        contextReceivers,
                        typeAlias.m(), aliasConstructor.q0(),
                        aliasConstructor.u!!,
                        O7.B_2.FINAL, typeAlias.s
                    )
                    copy
                } else {
                    null
                }
            }
            // Calls a6.a_2.J with the context and the argument's n.
            28 -> a6.a_2.J(
                (receiver as Context), (argument as S1.b_2).n
            )
            else -> {
                // The metadata array holds one 64-bit word per group of eight slots, and elements
                // holds the matching entries.
                val set = receiver as v.B_2
                val elements = set.b
                val metadata = set.a
                // A metadata array shorter than two words means there is nothing to walk.
                val lastIndex = metadata.size - 2
                // walk the metadata words and visit every occupied slot
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // A word for which this masked test equals the constant is skipped whole,
                        // without checking its bytes.
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            // Gives 8 while i is below lastIndex and 7 at lastIndex: 0 inverted is
                            // -1, whose top bit shifted down is 1.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // A low byte under 128 marks an occupied slot, whose element is
                                // passed to A on the argument.
                                if ((0xffL and slot) < 128L) {
                                    // Slot j of word i is element i * 8 + j.
                                    val element = elements[(i shl 3) + j]
                                    (argument as U.x_2).A(element)
                                }
                                // Shifting by 8 brings the next slot's byte into the low position.
                                slot = slot shr 8
                            }
                            // A short count only happens at the last word, so the walk ends there.
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                unit
            }
        }
    }
}
