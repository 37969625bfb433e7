/*
 * Dispatches a two-argument callback by `kind`, with `slot` as the content each branch draws or
 * the function it wraps. Kinds 0–17 and any unlisted kind share one path that either skips or
 * calls slot with 0. Kinds 18 and 20–22 emit a node through layoutBox, each with its own modifier
 * and measure policy. Kind 19 wraps a kind-18 instance of the same slot. Kind 23 is not
 * composable: it runs slot on a scope and returns a checked copy of the list that slot produces.
 */
package app.ui.layout

import C0.K_2

import E0.i_2

import P.Z0_2
import P.a1_2
import P.m0_2

import U.o_2
import U.s_2
import U.t_2

import java.util.ArrayList

import kotlin.jvm.internal.Lambda

class ScaffoldLambda(@JvmField val slot: Function2<Any?, Any?, Any?>, @JvmField val kind: Int) : Lambda<Any?>(2),
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // The first eighteen kinds all take the same path through the private invoke.
            0 -> return invoke(p1 as o_2, (p2 as Number).toInt())

            1 -> return invoke(p1 as o_2, (p2 as Number).toInt())

            2 -> return invoke(p1 as o_2, (p2 as Number).toInt())

            3 -> return invoke(p1 as o_2, (p2 as Number).toInt())

            4 -> return invoke(p1 as o_2, (p2 as Number).toInt())

            5 -> return invoke(p1 as o_2, (p2 as Number).toInt())

            6 -> return invoke(p1 as o_2, (p2 as Number).toInt())

            7 -> return invoke(p1 as o_2, (p2 as Number).toInt())

            8 -> return invoke(p1 as o_2, (p2 as Number).toInt())

            9 -> return invoke(p1 as o_2, (p2 as Number).toInt())

            10 -> return invoke(p1 as o_2, (p2 as Number).toInt())

            11 -> return invoke(p1 as o_2, (p2 as Number).toInt())

            12 -> return invoke(p1 as o_2, (p2 as Number).toInt())

            13 -> return invoke(p1 as o_2, (p2 as Number).toInt())

            14 -> return invoke(p1 as o_2, (p2 as Number).toInt())

            15 -> return invoke(p1 as o_2, (p2 as Number).toInt())

            16 -> return invoke(p1 as o_2, (p2 as Number).toInt())

            17 -> return invoke(p1 as o_2, (p2 as Number).toInt())

            18 -> {
                val composer = p1 as o_2
                // Kinds 18–22 mask the flags with 3 rather than 0xb: p2 = 2 or 6 reaches y(),
                // while p2 = 3 always draws.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as s_2).y()) {
                    composer.N()
                } else {
                    val modifier = g0.n_2.b
                    val size = m0_2.a
                    // The same m0_2.a value is passed as both size arguments.
                    val sized = androidx.compose.foundation.layout.c_2.a(modifier, size, size)
                    val measurePolicy = E.o_2.e(g0.b_2.r, false)
                    layoutBox(composer, sized, measurePolicy)
                }
                return Unit
            }

            19 -> {
                val composer = p1 as o_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as s_2).y()) {
                    composer.N()
                } else {
                    val local = P.b1_2.b
                    // The content is the kind-18 instance, wrapped by c0.b_2.d under its own
                    // numeric key. The first argument is the k_2 field of the value that l returns
                    // for P.b1_2.b.
                    Z0_2.a(
                        ((composer as s_2).l(local) as a1_2).k_2,
                        c0.b_2.d(-1567914264, ScaffoldLambda(slot, 18), composer),
                        composer,
                        48
                    )
                }
                return Unit
            }

            20 -> {
                val composer = p1 as o_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as s_2).y()) {
                    composer.N()
                } else {
                    // Kinds 20 and 21 differ only in the T.h_2 value passed to c_2.b, and both use
                    // g0.b_2.n with false.
                    val modifier = androidx.compose.foundation.layout.c_2.b(g0.n_2.b, T.h_2.i, 0.0f, 2)
                    val measurePolicy = E.o_2.e(g0.b_2.n, false)
                    layoutBox(composer, modifier, measurePolicy)
                }
                return Unit
            }

            21 -> {
                val composer = p1 as o_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as s_2).y()) {
                    composer.N()
                } else {
                    val modifier = androidx.compose.foundation.layout.c_2.b(g0.n_2.b, T.h_2.k, 0.0f, 2)
                    val measurePolicy = E.o_2.e(g0.b_2.n, false)
                    layoutBox(composer, modifier, measurePolicy)
                }
                return Unit
            }

            22 -> {
                val composer = p1 as o_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as s_2).y()) {
                    composer.N()
                } else {
                    // Kind 22 tags the modifier with "Container" through a_2.c and passes true,
                    // not false, to E.o_2.e.
                    val modifier = androidx.compose.ui.layout.a_2.c(g0.n_2.b, "Container")
                    val measurePolicy = E.o_2.e(g0.b_2.n, true)
                    layoutBox(composer, modifier, measurePolicy)
                }
                return Unit
            }

            23 -> {
                val scope = p1 as d0.b_2
                // Kind 23 passes both arguments straight to slot, and the result must be a List or
                // the cast throws.
                val items = slot.invoke(scope, p2) as List<*>
                val size = items.size
                for (index in 0 until size) {
                    val item = items[index]
                    if (item != null) {
                        val registry = scope.o
                        // Null items are skipped, and no item is checked when scope.o is null.
                        // Otherwise the first item that registry.b rejects aborts with
                        // IllegalArgumentException.
                        if (registry != null && !registry.b(item)) {
                            throw IllegalArgumentException("item can't be saved")
                        }
                    }
                }
                // An empty list returns null rather than an empty copy. A non-empty one is copied
                // into a new ArrayList, so later changes to either list do not affect the other.
                return if (!items.isEmpty()) ArrayList<Any?>(items) else null
            }

            else -> return invoke(p1 as o_2, (p2 as Number).toInt())
        }
    }

    // skips when nothing changed, otherwise composes the slot
    private fun invoke(c: o_2, a: Int): Any? {
        // Example: a = 2 or a = 6 both give 2 under mask 0xb and reach y(), while a = 3 gives 3
        // and always calls slot. The slot always gets 0, not a.
        if ((a and 0xb) == 2 && (c as s_2).y()) {
            c.N()
        } else {
            slot.invoke(c, 0)
        }
        return Unit
    }

    // emits a layout node with the given modifier and measure policy, then composes the slot inside it
    private fun layoutBox(composer: o_2, modifier: g0.q_2, measurePolicy: K_2) {
        val composerImpl = composer as s_2
        // The key, the local map and the materialized modifier are all taken before Y() and
        // written into the node after it.
        val compoundKey = composerImpl.P
        val localMap = composerImpl.n()
        val materialized = g0.a_2.d(composer, modifier)
        val constructor = i_2.b
        // If composerImpl.a is not a U.e_2, t_2.N() runs and then a NullPointerException is
        // thrown, before Y() is called.
        if (composerImpl.a !is U.e_2) {
            t_2.N()
            throw NullPointerException()
        }
        composerImpl.Y()
        // When O is true, m is called with the constructor. Otherwise h0() runs and the
        // constructor is not passed.
        if (composerImpl.O) {
            composerImpl.m(constructor)
        } else {
            composerImpl.h0()
        }
        // The measure policy, locals, key and modifier are written in this order between Y() and
        // q(true).
        t_2.a0(composer, measurePolicy, i_2.e)
        t_2.a0(composer, localMap, i_2.d)
        val setCompositeKeyHash = i_2.f
        if (composerImpl.O || composerImpl.I() != compoundKey) {
            x.d_2.g(compoundKey, composerImpl, compoundKey, setCompositeKeyHash)
        }
        t_2.a0(composer, materialized, i_2.c)
        // The slot is composed after every property is set and before q(true).
        slot.invoke(composer, 0)
        composerImpl.q(true)
    }
}
