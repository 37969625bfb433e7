/*
 * Runs a Callable inside a coroutine but hands the outcome to a separate CancellableContinuation
 * instead of returning it. invoke builds a copy through create that is bound to the given
 * continuation, runs it, and returns Unit whatever the callable produced. A value from call
 * resumes the pending continuation. A throwable from call is turned into a failure result and
 * resumes it instead, so exceptions from the callable do not reach the caller of invoke.
 */
package androidx.room;

import java.util.concurrent.Callable;

import kotlinx.coroutines.CancellableContinuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.functions.BinaryFunction;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class g_2 extends SuspendLambda implements BinaryFunction {
    public final Callable n;
    public final CancellableContinuation o;

    public g_2(Callable callable, CancellableContinuation pending, Continuation continuation) {
        super(2, continuation);
        this.n = callable;
        this.o = pending;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        // The pending continuation goes into the copy, so the new instance resumes the same
        // waiter.
        return new g_2(this.n, this.o, continuation);
    }

    @Override // app.functions.BinaryFunction
    public final Object invoke(Object obj, Object continuation) {
        g_2 block = (g_2) create(obj, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        block.invokeSuspend(result);
        return result;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        Continuation pending = this.o;
        Object suspendState = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume value throws here, before the try, so it is not routed to the pending
        // continuation.
        ResultKt.throwOnFailure(obj);
        try {
            pending.resumeWith(this.n.call());
        } catch (Throwable th) {
            pending.resumeWith(ResultKt.createFailure(th));
        }
        return Unit.INSTANCE;
    }
}
