/*
 * Suspend lambda whose first run hands the a value of owner.A, cast to D.n_2, and a K.t_2
 * collector to U8.M_2.k. It returns COROUTINE_SUSPENDED while that call is suspended, and each
 * invoke runs a fresh copy made by create.
 */
package indication

import kotlin.coroutines.Continuation

class StateCollectCoroutine(
    val owner: F_2,
    continuation: Continuation<Any?>?
) : q7.i_2(2, continuation), (R8.D_2, Continuation<Any?>) -> Any? {

    var label = 0

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return StateCollectCoroutine(owner, completion)
    }

    override fun invoke(p1: R8.D_2, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as StateCollectCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = p7.a_2.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            e3.b_2.y(result)
        } else {
            e3.b_2.y(result)
            // The three u_2 holders are made anew on each run and given only to this run's
            // collector.
            val objectRef = kotlin.jvm.internal.u_2()
            val objectRef2 = kotlin.jvm.internal.u_2()
            val objectRef3 = kotlin.jvm.internal.u_2()
            // If owner.A is not a D.n_2, this cast throws ClassCastException.
            val mutableState = (owner.A as D.n_2).a
            val collector = K.t_2(
                objectRef,
                objectRef2,
                objectRef3,
                owner,
                2
            )
            // label is set before the call, so a resume enters the label 1 branch, passes result
            // to e3.b_2.y and returns Unit.
            this.label = 1
            // Suspends while the interactions are collected
            if (U8.M_2.k(mutableState, collector, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
