package com.samsung.android.app.interpreter.common.onboarding;

import P6.d_2;

/**
 * One object fills both callback roles for a single Onboarding: c starts the guide and run resets
 * progressing.
 */
public final class OnboardingCallbacks implements d_2, T6.a_2 {
    public final Onboarding onboarding;

    public OnboardingCallbacks(Onboarding onboarding) {
        this.onboarding = onboarding;
    }

    @Override
    public void c(Y6.d_2 emitter) {
        Onboarding.startIntelligenceServiceGuide(this.onboarding, emitter);
    }

    @Override
    public void run() {
        Onboarding.resetProgressing(this.onboarding);
    }
}
