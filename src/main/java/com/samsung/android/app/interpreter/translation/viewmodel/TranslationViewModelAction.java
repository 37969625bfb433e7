/*
 * Runs one of two TranslationViewModel callbacks as an RxJava Action, chosen by kind. Kind 0 calls
 * the static onSubscribeCompleted with target as a String and payload as a Function0. Any other
 * kind calls onLangPackRefreshed on target, as the view model, with payload as a
 * CompletableEmitter.
 */
package com.samsung.android.app.interpreter.translation.viewmodel;

public final class TranslationViewModelAction implements io.reactivex.rxjava3.functions.Action {
    public final int kind;
    public final Object payload;
    public final Object target;

    public TranslationViewModelAction(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                TranslationViewModel.onSubscribeCompleted((String) this.target, (kotlin.jvm.functions.Function0) this.payload);
                return;
            default:
                ((TranslationViewModel) this.target).onLangPackRefreshed((io.reactivex.rxjava3.core.CompletableEmitter) this.payload);
                return;
        }
    }
}
