package indication

import kotlin.coroutines.Continuation

/**
 * Two-state suspend lambda bound to a ScrollNode whose single step calls F7.H_2.X(node, null,
 * this). Each invoke runs a new copy made by create, starting from label 0.
 */
class ResumeCoroutine(
    val node: ScrollNode,
    continuation: Continuation<Any?>?
) : q7.i_2(2, continuation), (R8.D_2, Continuation<Any?>) -> Any? {

    var label = 0

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return ResumeCoroutine(node, completion)
    }

    override fun invoke(p1: R8.D_2, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as ResumeCoroutine).invokeSuspend(Unit)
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
            // label is set before the call so a later resume enters the label 1 branch and
            // finishes; a label other than 0 or 1 throws.
            this.label = 1
            if (F7.H_2.X(node, null, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
