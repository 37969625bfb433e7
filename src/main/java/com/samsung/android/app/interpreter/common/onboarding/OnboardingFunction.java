/*
 * Implements a one-argument Kotlin function whose behaviour is chosen by kind. Kinds 0 and 1 pass
 * the stored emitter and an integer result to the sign-in or guide result handler and return Unit.
 * Any other kind opens the intelligence service settings through a stored launcher, passing the
 * argument on as a callback.
 */
package com.samsung.android.app.interpreter.common.onboarding;

import androidx.activity.result.ActivityResultLauncher;

import io.reactivex.rxjava3.core.CompletableEmitter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnboardingFunction implements Function1 {
    public final int kind;
    public final Object action;
    public final Object wrapper;

    /**
     * The second argument becomes wrapper and the third becomes action, and the types they are
     * cast to depend on kind.
     */
    public OnboardingFunction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.wrapper = obj;
        this.action = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Onboarding) this.wrapper).handleSignInResult((CompletableEmitter) this.action, ((Integer) obj).intValue());
                return Unit.INSTANCE;
            case 1:
                ((Onboarding) this.wrapper).handleGuideResult((CompletableEmitter) this.action, ((Integer) obj).intValue());
                return Unit.INSTANCE;
            default:
                return IntelligenceServiceUtils.INSTANCE.launchIntelligenceServiceSettings((IntelligenceServiceUtils.ConsumerWrapper) this.wrapper, (ActivityResultLauncher) this.action, (Function1) obj);
        }
    }
}
