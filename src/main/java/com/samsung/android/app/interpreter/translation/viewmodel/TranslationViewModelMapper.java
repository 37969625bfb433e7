/*
 * Routes a value from RxJava to one of three TranslationViewModel methods, together with a payload
 * captured at construction. Kind 0 passes the payload as a String and the value as a Throwable to
 * onSubscribeFailed, and kind 1 passes the payload as a CompletableEmitter with the Throwable to
 * onLangPackRefreshFailed. Both of these return Unit. Any other kind returns
 * isLanguagePackAvailable for the payload List and the value String.
 */
package com.samsung.android.app.interpreter.translation.viewmodel;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TranslationViewModelMapper implements Function1<Object, Object> {
    public final int kind;
    public final Object payload;
    public final TranslationViewModel viewModel;

    public TranslationViewModelMapper(TranslationViewModel translationViewModel, Object payload, int kind) {
        this.kind = kind;
        this.viewModel = translationViewModel;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                this.viewModel.onSubscribeFailed((String) this.payload, (Throwable) value);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.viewModel.onLangPackRefreshFailed((io.reactivex.rxjava3.core.CompletableEmitter) this.payload, (Throwable) value);
                return kotlin.Unit.INSTANCE;
            default:
                return this.viewModel.isLanguagePackAvailable((List) this.payload, (String) value);
        }
    }

    /**
     * Shorthand for the kind 0 failure handler: the String becomes the payload passed to
     * onSubscribeFailed.
     */
    public TranslationViewModelMapper(TranslationViewModel translationViewModel, String str) {
        this.kind = 0;
        this.payload = str;
        this.viewModel = translationViewModel;
    }
}
