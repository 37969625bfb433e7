package app.settings.preview;

import kotlin.coroutines.Continuation;

public final class PreviewSuspendFunction extends q7.i_2 implements y7.n_2 {

    public PreviewSuspendFunction(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // obj is not captured, and each call gets a fresh instance of arity 2.
        return new PreviewSuspendFunction(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // A new instance per invocation keeps runs from sharing state.
        return ((PreviewSuspendFunction) create((T1.b_2) obj, (Continuation) continuation)).invokeSuspend(k7.q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        p7.a_2 suspended = p7.a_2.COROUTINE_SUSPENDED;
        // This never suspends; it returns k7.q_2.a right after passing obj to e3.b_2.y.
        e3.b_2.y(obj);
        return k7.q_2.a;
    }
}
