/*
 * Coroutine lambda with an empty body. invoke builds a fresh instance through create and runs
 * invokeSuspend once with Unit. invokeSuspend only rethrows a failed result and otherwise returns
 * Unit.
 */
package R;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Unit;
import app.functions.BinaryFunction;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

public final class SuspendAction extends SuspendLambda implements BinaryFunction {
    public SuspendAction(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both arguments go to create, which ignores the first and keeps only the continuation as
        // its completion.
        SuspendAction action = (SuspendAction) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object state = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Throws the exception carried by a failed Result; with the Unit passed from invoke it
        // returns normally.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object p1, Continuation completion) {
        return new SuspendAction(2, completion);
    }
}
