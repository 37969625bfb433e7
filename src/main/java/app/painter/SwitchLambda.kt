/*
 * Runs one zero-argument call chosen by the id given at construction, casting the stored target to
 * whatever type that branch needs. Each instance holds one id and one target, so the same class
 * stands in for many unrelated callbacks, and invoking it runs only the matching when branch.
 * Branches that act only for their effects return q_2.a, while the rest return a list, set, hash
 * or object they build. Branches read and write only fields of their target or of static objects
 * such as i_2.c, s0_2.f and i0_2.T.
 */
package app.painter

import A8.i_2

import B.I0_2

import C0.h0_2
import C0.y_2

import C8.j_2
import C8.r_2

import D0.h_2

import E0.I_2
import E0.T_2
import E0.i0_2

import E8.H_2

import F0.c0_2
import F0.d0_2
import F0.s0_2

import I7.E_2
import I7.K_2
import I7.p0_2
import I7.r0_2
import I7.u0_2

import L3.n_2

import O7.Q_2
import O7.X_2

import R7.M_2

import U.a1_2
import U.f0_2

import f8.m_2

import java.util.Arrays

import k7.q_2

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import l7.C_2
import l7.p_2

import n0.L_2

import y.w_2

// Several lambda bodies share this class: [id] selects the body and [target] is the captured value.
@Suppress("UNCHECKED_CAST")
class SwitchLambda(@JvmField val id: Int, @JvmField val target: Any?) : Lambda<Any?>(0), y7.a_2<Any?> {

    /**
     * A target of the wrong type for its id throws ClassCastException at that branch's cast.
     */
    override fun invoke(): Any? {
        return when (id) {
            // Builds the same PainterCallback, tagged 0, that DrawablePainter's lazyCallback
            // creates.
            0 -> PainterCallback(0, target as DrawablePainter)
            1 -> {
                // Works in two passes: a key is kept only when b.e().d() holds and i_2.c does not
                // contain it, and j() is then called only on kept keys. Output order follows the
                // LinkedHashMap's insertion order.
                val keys = ((target as B8.d_2).x.r as LinkedHashMap<*, *>).keys
                val selected = ArrayList<Any?>()
                for (key in keys) {
                    val element = key as n8.b_2
                    if (element.b.e().d() && !i_2.c.contains(element)) {
                        selected.add(key)
                    }
                }
                val result = ArrayList<Any?>(p_2.K(selected))
                for (element in selected) {
                    result.add((element as n8.b_2).j())
                }
                result
            }
            2 -> {
                val local = s0_2.f
                val node = target as I0_2
                // The value read for s0_2.f is wrapped first in m_2 and then in w_2, and that
                // wrapper replaces node.O.a.
                val localValue = E0.f_2.i(node, local) as f1.d_2
                val holder = m_2(localValue)
                val wrapper = w_2(holder)
                node.O.a = wrapper
                q_2.a
            }
            3 -> {
                val owner = (target as h0_2).a()
                val layoutNode = owner.n
                val size = layoutNode.p().size
                // Only when owner.A differs from the current size is every entry of owner.s
                // flagged with d = true. Even then, I_2.U is skipped while layoutNode.M.d is
                // already set. Equal sizes change nothing.
                if (owner.A != size) {
                    val iterator = owner.s.entries.iterator()
                    while (iterator.hasNext()) {
                        (iterator.next().value as y_2).d = true
                    }
                    if (!layoutNode.M.d) {
                        I_2.U(layoutNode, false, 7)
                    }
                }
                q_2.a
            }
            4 -> {
                val owner = target as n_2
                val names = HashSet<Any?>()
                val classData = owner.q as j_2
                // Names from supertypes and from classProto go into one HashSet, so a name found
                // in both places is kept once. A supertype member counts only if it is an M_2 or a
                // Q_2.
                val supertypes = classData.A.m().iterator()
                while (supertypes.hasNext()) {
                    for (member in f1.a_2.s((supertypes.next() as E8.y_2).o0(), null, 3) as Collection<O7.l_2>) {
                        if (member !is M_2 && member !is Q_2) {
                            continue
                        }
                        names.add(member.name)
                    }
                }
                val classProto = classData.r
                val context = classData.y
                for (function in classProto.D as Iterable<i8.y_2>) {
                    names.add(j9.c_2.C(context.b as k8.f_2, function.s))
                }
                for (property in classProto.E as Iterable<i8.G_2>) {
                    names.add(j9.c_2.C(context.b as k8.f_2, property.s))
                }
                C_2.x(names, names)
            }
            5 -> {
                val scope = target as r_2
                val extraNames = scope.n()
                // A null from n() returns null at once, before m() or the keys of c.c are read.
                if (extraNames == null) null else C_2.x(C_2.x(scope.m(), scope.c.c.keys), extraNames)
            }
            6 -> {
                val descriptor = target as C8.w_2
                val context = descriptor.y
                l7.n_2.C0((context.a as A8.k).e.h(descriptor.z, context.b as k8.f_2))
            }
            7 -> {
                val manager = target as D0.d_2
                var index = 0
                manager.f = false
                val nodes = HashSet<E0.c_2>()
                val pendingNodes = manager.d
                // pendingNodes and pendingEvents are parallel lists read at the same position, so
                // entry i of one belongs with entry i of the other. The count check before the
                // do-while keeps an empty list from reading items[0].
                val pendingCount = pendingNodes.p
                val pendingEvents = manager.e
                if (pendingCount > 0) {
                    val items = pendingNodes.n
                    var position = 0
                    do {
                        val layoutNode = items[position] as I_2
                        val event = pendingEvents.n[position] as h_2
                        val node = layoutNode.L.f as g0.p_2
                        // A pair whose node has z_3 unset is skipped but still cleared below, so
                        // it is dropped rather than kept for a later pass.
                        if (node.z_3) {
                            D0.d_2.b(node, event, nodes)
                        }
                    } while (++position < pendingCount)
                }
                // Each pair of lists is cleared right after its loop, and L0 runs on the collected
                // nodes only after both pairs are done.
                pendingNodes.h()
                pendingEvents.h()
                val modifierNodes = manager.b
                val modifierCount = modifierNodes.p
                val modifierEvents = manager.c
                if (modifierCount > 0) {
                    val items = modifierNodes.n
                    // index is still 0 here because the first loop counted with position instead.
                    do {
                        val node: g0.p_2 = items[index] as E0.c_2
                        val event = modifierEvents.n[index] as h_2
                        if (node.z_3) {
                            D0.d_2.b(node, event, nodes)
                        }
                    } while (++index < modifierCount)
                }
                modifierNodes.h()
                modifierEvents.h()
                // nodes is a HashSet, so a node collected several times gets L0() once. For
                // example, a node reached by two pending events and one modifier event is called
                // once.
                for (node in nodes) {
                    node.L0()
                }
                q_2.a
            }
            8 -> {
                val state = (target as I_2).M
                // The flag is set on state.r always and on state.s only when s is non-null.
                state.r.I = true
                val lookahead = state.s
                if (lookahead != null) {
                    lookahead.F = true
                }
                q_2.a
            }
            9 -> {
                val delegate = target as E0.Q_2
                val state = delegate.T
                var index = 0
                // Four passes run over the children in order, each re-reading state.a.v(). The
                // first copies u into t and resets u to Int.MAX_VALUE, the second clears G.d,
                // A0().g() runs next, the third compares, and the last copies G.d into G.e.
                state.k_2 = 0
                val children = state.a.v()
                val childCount = children.p
                if (childCount > 0) {
                    val items = children.n
                    var position = 0
                    do {
                        val child = (items[position] as I_2).M.r
                        child.t = child.u
                        child.u = Int.MAX_VALUE
                        child.F = false
                        if (child.x == E0.G_2.InLayoutBlock) {
                            child.x = E0.G_2.NotUsed
                        }
                    } while (++position < childCount)
                }
                val currentState = delegate.T
                val currentChildren = currentState.a.v()
                val currentCount = currentChildren.p
                if (currentCount > 0) {
                    val items = currentChildren.n
                    var position = 0
                    do {
                        (items[position] as I_2).M.r.G.d = false
                    } while (++position < currentCount)
                }
                delegate.p().A0().g()
                val layoutNode = currentState.a
                val placedChildren = layoutNode.v()
                val placedCount = placedChildren.p
                if (placedCount > 0) {
                    val items = placedChildren.n
                    var position = 0
                    do {
                        val child = items[position] as I_2
                        // Each child whose r.t differs from its t() triggers layoutNode.L() and
                        // z(), so these can run once per mismatching child. t0() also runs when
                        // t() equals Int.MAX_VALUE.
                        if (child.M.r.t != child.t()) {
                            layoutNode.L()
                            layoutNode.z()
                            if (child.t() == Int.MAX_VALUE) {
                                child.M.r.t0()
                            }
                        }
                    } while (++position < placedCount)
                }
                val finalChildren = layoutNode.v()
                val finalCount = finalChildren.p
                if (finalCount > 0) {
                    val items = finalChildren.n
                    do {
                        val lines = (items[index] as I_2).M.r.G
                        // Copying d into e comes last, so e takes the value d holds after g() and
                        // the third pass.
                        lines.e = lines.d
                    } while (++index < finalCount)
                }
                q_2.a
            }
            10 -> {
                val state = target as T_2
                state.a().b(state.t)
                q_2.a
            }
            11 -> {
                val inner = (target as i0_2).B
                if (inner != null) {
                    inner.X0()
                }
                q_2.a
            }
            12 -> {
                val scope = i0_2.T
                (target as y7.k<L_2, Any?>).invoke(scope)
                scope.H = scope.B.a(scope.E, scope.G, scope.F)
                q_2.a
            }
            13 -> E8.f_2((target as E8.h_2).b())
            14 -> E8.c_2.r((target as H_2).b as X_2)
            15 -> G8.k.c(G8.j_2.CANNOT_COMPUTE_ERASED_BOUND, (target as n_2).toString())
            16 -> {
                R8.G_2.f((target as c0_2).p, null)
                q_2.a
            }
            17 -> {
                (target as d0_2).b = null
                q_2.a
            }
            18 -> {
                val supplier = (target as F8.i_2).b
                // A null supplier gives null without invoking anything.
                if (supplier != null) supplier.invoke() as List<*> else null
            }
            19 -> {
                val clock = target as H2.j_2
                val longValue = (clock.r.invoke() as Number).toLong()
                // The LongRef holders carry the values set inside the synchronized block into
                // H2.h_2.
                val elapsed = Ref.LongRef()
                val interval = Ref.LongRef()
                // clock.v and clock.u are read together under the lock on clock.t. Example: u = 60
                // gives an interval of 1000000000 / 60 = 16666666 by integer division, and
                // longValue 5000 with v = 2000 gives elapsed 3000.
                synchronized(clock.t) {
                    elapsed.element = longValue - clock.v
                    interval.element = 1000000000L / clock.u
                }
                R8.G_2.w(clock.n, null, null, H2.h_2(elapsed, interval, clock, longValue, null), 3)
                q_2.a
            }
            20 -> R8.G_2.c()
            21 -> u0_2.a((target as E_2).a())
            22 -> I7.H_2(target as I7.I_2)
            23 -> I7.J_2(target as K_2)
            24 -> I7.L_2(target as I7.M_2)
            25 -> {
                val upperBounds = (target as r0_2).n.upperBounds
                // Each upper bound becomes a p0_2 with a null second argument, keeping the bounds
                // in order.
                val result = ArrayList<Any?>(p_2.K(upperBounds))
                for (bound in upperBounds) {
                    result.add(p0_2(bound as E8.y_2, null))
                }
                result
            }
            26 -> {
                // Sums, over all entries, the value's hash xor 127 times the key's hash. Addition
                // makes the result independent of entry order, an empty map gives 0 and overflow
                // wraps silently. Arrays are hashed by content through Arrays.hashCode, and a null
                // value throws at the !! check. Example: key "a" has hash 97, giving 12319, and
                // value 5 then contributes 5 xor 12319 = 12314.
                var hash = 0
                for (entry in (target as Map<*, *>).entries) {
                    val key = entry.key as String
                    val value = entry.value
                    hash += (when (value) {
                        is BooleanArray -> Arrays.hashCode(value)
                        is CharArray -> Arrays.hashCode(value)
                        is ByteArray -> Arrays.hashCode(value)
                        is ShortArray -> Arrays.hashCode(value)
                        is IntArray -> Arrays.hashCode(value)
                        is FloatArray -> Arrays.hashCode(value)
                        is LongArray -> Arrays.hashCode(value)
                        is DoubleArray -> Arrays.hashCode(value)
                        is Array<*> -> Arrays.hashCode(value)
                        else -> value!!.hashCode()
                    }) xor key.hashCode() * 127
                }
                hash
            }
            27 -> {
                // A null target yields null; otherwise the state's current value is returned as a
                // list.
                val state: a1_2<*>? = target as f0_2<*>?
                if (state != null) state.value as List<*> else null
            }
            // Returns the target itself, only cast.
            28 -> target as N0.g_2
            else -> {
                // Every id above 28 or below 0 lands here, so a stray id writes A.n_2.a into
                // target.a.value instead of failing.
                val value = A.n_2.a
                (target as A.q_2).a.value = value
                q_2.a
            }
        }
    }
}
