package androidx.room;

import java.util.concurrent.Callable;

import continuations.PendingContinuation;
import core.NoValue;
import coroutines.SuspendBlock;
import app.functions.BinaryFunction;
import intrinsics.SuspendState;
import kotlin.coroutines.Continuation;
import app.widget.util.WidgetPreviews;

/**
 * Like f_2, but hands the callable's outcome to the pending continuation instead of returning it.
 */
public final class g_2 extends SuspendBlock implements BinaryFunction {
    public final Callable n;
    public final PendingContinuation o;

    public g_2(Callable callable, PendingContinuation pending, Continuation continuation) {
        super(2, continuation);
        this.n = callable;
        this.o = pending;
    }

    @Override // coroutines.SuspendBlock
    public final Continuation create(Object obj, Continuation continuation) {
        return new g_2(this.n, this.o, continuation);
    }

    @Override // app.functions.BinaryFunction
    public final Object invoke(Object obj, Object continuation) {
        g_2 block = (g_2) create(obj, (Continuation) continuation);
        NoValue result = NoValue.INSTANCE;
        // The block's own return value is ignored; callers always get NoValue.
        block.invokeSuspend(result);
        return result;
    }

    @Override // coroutines.SuspendBlock
    public final Object invokeSuspend(Object obj) {
        Continuation pending = this.o;
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        WidgetPreviews.throwIfError(obj);
        try {
            // The pending continuation is resumed on both paths, with either the value or the
            // error.
            pending.resumeWith(this.n.call());
        } catch (Throwable th) {
            // Failures are wrapped as an error result rather than thrown.
            pending.resumeWith(WidgetPreviews.wrapError(th));
        }
        return NoValue.INSTANCE;
    }
}
