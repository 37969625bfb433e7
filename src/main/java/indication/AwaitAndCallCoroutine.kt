package indication

import R8.Q_2
import kotlin.coroutines.Continuation

/**
 * onComplete may be null. The coroutine then only waits for the call on interactionSource.
 */
class AwaitAndCallCoroutine(
    val interactionSource: D.m_2,
    val interaction: D.l_2,
    val onComplete: Q_2?,
    continuation: Continuation<Any?>?
) : q7.i_2(2, continuation), (R8.D_2, Continuation<Any?>) -> Any? {

    var label = 0

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return AwaitAndCallCoroutine(interactionSource, interaction, onComplete, completion)
    }

    override fun invoke(p1: R8.D_2, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as AwaitAndCallCoroutine).invokeSuspend(Unit)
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
            this.label = 1
            // label is already 1 here, so onComplete runs once: either now or when the suspended
            // call resumes.
            if ((interactionSource as D.n_2).a(interaction, this) === suspended) {
                return suspended
            }
        }
        // Runs once the interaction has been emitted
        onComplete?.a()
        return Unit
    }
}
