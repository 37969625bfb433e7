/*
 * Wraps a kind and one captured arg as a Kotlin Function1 for TranslationViewModel's Rx and
 * collection callbacks. Kinds 0 and 1 ignore the value, invoke arg as a Function0 and return Unit.
 * Any other kind returns a Boolean telling whether the value equals arg as Strings, and two nulls
 * count as equal.
 */
package com.samsung.android.app.interpreter.translation.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TranslationViewModelFunction implements Function1<Object, Object> {
    /**
     * Must be a Function0 for kinds 0 and 1 and a String for any other kind, or invoke fails with
     * ClassCastException.
     */
    public final Object arg;
    public final int kind;

    public TranslationViewModelFunction(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Object arg = this.arg;
        switch (kind) {
            case 0:
                // onSwapClicked's doOnSubscribe { doOnSubscribe() }; value is the Disposable.
                ((Function0) arg).invoke();
                return kotlin.Unit.INSTANCE;
            case 1:
                // onSwapClicked's doOnError { doOnComplete() }; value is the Throwable.
                ((Function0) arg).invoke();
                return kotlin.Unit.INSTANCE;
            default:
                // setTargetLanguageToDefault's removeIf { it == currentTargetLanguageCode }.
                return Boolean.valueOf(kotlin.jvm.internal.Intrinsics.areEqual((String) value, (String) arg));
        }
    }
}
