package com.samsung.android.app.interpreter.interpretation.viewmodel;

import com.samsung.android.app.interpreter.interpretation.domain.ListeningModeUseCase;

import G1.f_2;
import T6.a_2;
import T6.b_2;

// Consumer and action callbacks sharing one captured target.
public final class CallbackAdapter implements a_2, b_2 {
    /**
     * Must be an f_2 when used as a consumer and an AppWidgetConfigurationViewModel when used as
     * an action, or that method's cast throws.
     */
    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        ListeningModeViewModel.onUseCaseWithHolder((f_2) target, (ListeningModeUseCase) value);
    }

    @Override
    public void run() {
        AppWidgetConfigurationViewModel.onActionCompleted((AppWidgetConfigurationViewModel) target);
    }
}
