/*
 * Composite node that registers an L_2, a ScrollHandleNode, a P_2 and an l0.x_2 as delegates and
 * drives them from the l0.v_2 state passed to z. When a new state's b() is true, z launches
 * ResumeCoroutine, starts a fresh f_2 through the press delegate, forwards P_2's coordinates and
 * stores a handle in the hover delegate. When it is false, z closes the held f_2 with g_2, passes
 * null on and releases the handle. D publishes the same b() to semantics.
 */
package indication

import D.f_2
import D.g_2

class ScrollNode(interactionSource: D.m_2?) : E0.m_2(),
    l0.d_2,
    E0.x0_2,
    E0.p_2,
    l0.s_2 {

    var interactionState: l0.v_2? = null

    val pressDelegate: L_2
    val hoverDelegate: ScrollHandleNode
    val focusDelegate: P_2

    init {
        val press = L_2()
        press.A = interactionSource
        J0(press)
        pressDelegate = press
        val hover = ScrollHandleNode()
        J0(hover)
        hoverDelegate = hover
        val focus = P_2()
        J0(focus)
        focusDelegate = focus
        J0(l0.x_2())
    }

    // Publishes the current focus state and its action to the semantics configuration
    override fun D(configuration: L0.j_2) {
        // Before z has stored any state, the flag is published as false.
        val state = interactionState
        val focused = state != null && state.b()
        configuration.g(L0.q_2.l, focused)
        val action = androidx.compose.foundation.lazy.layout.V_2(28, this)
        configuration.g(L0.i_2.u, L0.a_2(null, action))
    }

    fun updateInteractionSource(interactionSource: D.m_2?) {
        val press = pressDelegate
        // On a source change, an f_2 still held in B is closed with g_2 on the old source, and B
        // is cleared so z never sends that g_2 to the new one.
        if (press.A != interactionSource) {
            val previous = press.A
            if (previous != null) {
                val focus = press.B
                if (focus != null) {
                    (previous as D.n_2).b(g_2(focus))
                }
            }
            press.B = null
            press.A = interactionSource
        }
    }

    override fun n0(coordinates: E0.i0_2) {
        focusDelegate.n0(coordinates)
    }

    override fun y0(): Boolean = false

    override fun z(other: l0.v_2) {
        // Passing the same state again does nothing, because interactionState is updated only at
        // the end.
        if (interactionState != other) {
            val isPressed = other.b()
            if (isPressed) {
                R8.G_2.w(x0(), null, null, ResumeCoroutine(this, null), 3)
            }

            if (this.z) {
                E0.f_2.o(this)
            }

            // Handle press interactions
            val press = pressDelegate
            val source = press.A
            if (source != null) {
                // At most one f_2 is held in B: any earlier one is closed with g_2 before the new
                // one is sent and stored.
                if (isPressed) {
                    val focus = press.B
                    if (focus != null) {
                        press.J0(source, g_2(focus))
                        press.B = null
                    }
                    val newFocus = f_2()
                    press.J0(source, newFocus)
                    press.B = newFocus
                } else {
                    val focus = press.B
                    if (focus != null) {
                        press.J0(source, g_2(focus))
                        press.B = null
                    }
                }
            }

            // Handle focus interactions
            val wasFocused = focusDelegate.A
            // P_2 is told only when the value flips; on true the stored coordinates are sent only
            // if they exist and their F() is true.
            if (isPressed != wasFocused) {
                if (!isPressed) {
                    focusDelegate.J0()?.J0(null)
                } else {
                    val coordinates = focusDelegate.B
                    if (coordinates != null && coordinates.F()) {
                        focusDelegate.J0()?.J0(focusDelegate.B)
                    }
                }
                focusDelegate.A = isPressed
            }

            // Handle hover interactions
            if (isPressed) {
                var handle: androidx.compose.foundation.lazy.layout.H_2? = null
                val ref = kotlin.jvm.internal.w_2()
                // The lambda given to E0.f_2.q fills ref.n; a found handle gets b() before it is
                // kept, and no match leaves null.
                E0.f_2.q(hoverDelegate, Y7.b_2(9, ref, hoverDelegate))
                val found = ref.n as androidx.compose.foundation.lazy.layout.H_2?
                if (found != null) {
                    found.b()
                    handle = found
                }
                hoverDelegate.indicationHandle = handle
            } else {
                // On false the held handle gets c() and the reference is dropped.
                hoverDelegate.indicationHandle?.c()
                hoverDelegate.indicationHandle = null
            }
            hoverDelegate.pressed = isPressed
            interactionState = other
        }
    }
}
