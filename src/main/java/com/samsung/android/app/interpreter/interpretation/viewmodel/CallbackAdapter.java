package com.samsung.android.app.interpreter.interpretation.viewmodel;

import com.samsung.android.app.interpreter.interpretation.domain.ListeningModeUseCase;

import androidx.core.util.Supplier;

// Consumer and action callbacks sharing one captured target.
public final class CallbackAdapter implements io.reactivex.rxjava3.functions.Action, io.reactivex.rxjava3.functions.Consumer<Object> {
    /**
     * Must be a Supplier (start's listening-state holder) when used as a consumer and an AppWidgetConfigurationViewModel when used as
     * an action, or that method's cast throws.
     */
    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        ListeningModeViewModel.startOn((Supplier<String>) target, (ListeningModeUseCase) value);
    }

    @Override
    public void run() {
        ((AppWidgetConfigurationViewModel) target).onTranslationLanguagesRefreshed();
    }
}
