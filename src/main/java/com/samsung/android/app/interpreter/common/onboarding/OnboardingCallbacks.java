/*
 * Adapts the onboarding object to two RxJava callbacks. On subscription it hands the Completable
 * emitter to the intelligence service guide start, and when run as an Action it resets the
 * onboarding's progressing state.
 */
package com.samsung.android.app.interpreter.common.onboarding;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.functions.Action;

public final class OnboardingCallbacks implements CompletableOnSubscribe, Action {
    public final Onboarding onboarding;

    public OnboardingCallbacks(Onboarding onboarding) {
        this.onboarding = onboarding;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        this.onboarding.startIntelligenceServiceGuide(emitter);
    }

    @Override
    public void run() {
        this.onboarding.resetProgressing();
    }
}
