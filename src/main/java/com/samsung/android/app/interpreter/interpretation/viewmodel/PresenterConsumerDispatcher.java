/*
 * Forwards each consumed value into the captured Subject through onNext, so subscribers of that
 * subject see the same objects in the same order.
 */
package com.samsung.android.app.interpreter.interpretation.viewmodel;


import io.reactivex.rxjava3.functions.Consumer;

import com.samsung.android.app.interpreter.interpretation.data.TranslationTextSet;

import io.reactivex.rxjava3.subjects.Subject;

import java.util.Locale;

// Pushes each received value into the captured subject.
public final class PresenterConsumerDispatcher implements Consumer<Object> {
    public final Subject<Object> presenter;
    public final int kind;

    public PresenterConsumerDispatcher(Subject<Object> presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void accept(Object __value) {
        // Kind only picks the cast: 0 takes a Boolean, 1 a Locale, 2 an androidx Pair, 3 a
        // TranslationTextSet and any other kind a Float. Every branch then emits the very same
        // object, so the cast's only effect is to reject a wrong type with ClassCastException
        // before anything is emitted.
        switch (kind) {
            case 0:
                presenter.onNext((Boolean) __value);
                break;
            case 1:
                presenter.onNext((Locale) __value);
                break;
            case 2:
                presenter.onNext((androidx.core.util.Pair<?, ?>) __value);
                break;
            case 3:
                presenter.onNext((TranslationTextSet) __value);
                break;
            default:
                presenter.onNext((Float) __value);
                break;
        }
    }
}
