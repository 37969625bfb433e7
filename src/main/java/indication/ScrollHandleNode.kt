package indication

class ScrollHandleNode : g0.p_2(),
    E0.k,
    E0.m0_2 {

    var indicationHandle: androidx.compose.foundation.lazy.layout.H_2? = null
    var pressed: Boolean = false


    override fun y0(): Boolean = false

    /**
     * On D0 the held handle gets c() and the reference is dropped.
     */
    override fun D0() {
        indicationHandle?.c()
        indicationHandle = null
    }

    /**
     * A handle is read on every call but swapped in only while pressed. Otherwise the held one
     * stays.
     */
    override fun K() {
        val ref = kotlin.jvm.internal.w_2()
        E0.f_2.q(this, Y7.b_2(9, ref, this))
        val handle = ref.n as androidx.compose.foundation.lazy.layout.H_2?
        // Swap the held handle for the newly read one while active
        if (pressed) {
            indicationHandle?.c()
            handle?.b()
            indicationHandle = handle
        }
    }

}
