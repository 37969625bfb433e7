/*
 * Hands TranslationViewModel code to RxJava as either a Completable source or an Action, and that
 * role decides what target must be. subscribe casts it to the view model and forwards the emitter
 * to refreshOnLangPackInstalled, while run casts it to a Function0.
 */
package com.samsung.android.app.interpreter.translation.viewmodel;

public final class TranslationViewModelAdapter implements io.reactivex.rxjava3.core.CompletableOnSubscribe, io.reactivex.rxjava3.functions.Action {
    public final Object target;

    public TranslationViewModelAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void subscribe(io.reactivex.rxjava3.core.CompletableEmitter emitter) {
        ((TranslationViewModel) this.target).refreshOnLangPackInstalled(emitter);
    }

    @Override
    public void run() {
        // onSwapClicked's doOnComplete { doOnComplete() }.
        ((kotlin.jvm.functions.Function0) this.target).invoke();
    }
}
