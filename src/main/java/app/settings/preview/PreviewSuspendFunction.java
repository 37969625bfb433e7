/*
 * Two-argument suspend lambda over MutablePreferences that changes nothing. invoke builds a fresh
 * instance through create and runs its body at once with Unit. The body never suspends: it passes
 * its argument to ResultKt.throwOnFailure and returns Unit.INSTANCE.
 */
package app.settings.preview;

import androidx.datastore.preferences.core.MutablePreferences;

import app.functions.BinaryFunction;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PreviewSuspendFunction extends SuspendLambda implements BinaryFunction {

    public PreviewSuspendFunction(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance always gets arity 2, and obj is dropped because the body reads no
        // argument.
        return new PreviewSuspendFunction(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Casting obj to MutablePreferences throws ClassCastException for a non-null value of any
        // other type, before the body runs.
        return ((PreviewSuspendFunction) create((MutablePreferences) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // This never suspends; it returns Unit.INSTANCE right after passing obj to ResultKt.throwOnFailure.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
