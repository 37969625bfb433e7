package com.samsung.android.app.interpreter.common.onboarding;

import kotlin.jvm.functions.Function1;

public final class OnboardingFunction implements Function1 {
    public final int kind;
    public final Object action;
    public final Object wrapper;

    /**
     * The second argument is stored as wrapper and the third as action, not in field order.
     */
    public OnboardingFunction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.wrapper = obj;
        this.action = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0 and 1 need an Onboarding wrapper and a non-null Integer argument. Any other kind
        // needs a ConsumerWrapper and a Function1.
        switch (this.kind) {
            case 0:
                return Onboarding.handleSignInResult((Onboarding) this.wrapper, (P6.b_2) this.action, ((Integer) obj).intValue());
            case 1:
                return Onboarding.handleGuideResult((Onboarding) this.wrapper, (P6.b_2) this.action, ((Integer) obj).intValue());
            default:
                return IntelligenceServiceUtils.launchIntelligenceServiceSettings((IntelligenceServiceUtils.ConsumerWrapper) this.wrapper, (f.b_2) this.action, (Function1) obj);
        }
    }
}
