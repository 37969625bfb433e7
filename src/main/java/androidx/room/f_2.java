/*
 * Wraps a Callable as a two-argument suspend lambda that runs the callable on the spot and returns
 * its value as the coroutine's result. invoke ignores its first argument, builds a fresh copy
 * through create that is bound to the given continuation and shares the same callable, then runs
 * that copy's invokeSuspend with Unit.
 */
package androidx.room;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.functions.BinaryFunction;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class f_2 extends SuspendLambda implements BinaryFunction {
    public final Callable n;

    public f_2(Callable callable, Continuation continuation) {
        super(2, continuation);
        this.n = callable;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the callable carries over; the first argument plays no part.
        return new f_2(this.n, continuation);
    }

    @Override // app.functions.BinaryFunction
    public final Object invoke(Object obj, Object continuation) {
        return ((f_2) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        try {
            Object suspendState = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // A failure carried in by the resume value is rethrown before the callable runs.
            ResultKt.throwOnFailure(obj);
            return this.n.call();
        } catch (Throwable th) {
            // Any throwable from call, checked ones included, leaves unchanged, because the cast
            // to T in sneakyThrow is erased and nothing wraps it.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions of the callable without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
