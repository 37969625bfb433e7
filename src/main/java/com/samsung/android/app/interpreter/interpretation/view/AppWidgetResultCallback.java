package com.samsung.android.app.interpreter.interpretation.view;

/**
 * The result must be an f1.n_2. kind 0 sets the landscape offset and any other kind sets the
 * portrait offset, both on the same state.
 */
public final class AppWidgetResultCallback implements y7.k {
    public final int kind;
    public final U.f0_2 state;

    public AppWidgetResultCallback(U.f0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object result) {
        U.f0_2 value = this.state;
        int id = this.kind;
        f1.n_2 model = (f1.n_2) result;
        switch (id) {
            case 0:
                return AppWidgetConfigurationActivity.setLandscapeOffset(value, model);
            default:
                return AppWidgetConfigurationActivity.setPortraitOffset(value, model);
        }
    }
}
