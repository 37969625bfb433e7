/*
 * Returns the result of one of six static factories chosen by kind. Kinds 0 and 2 call factories
 * tied to DebugTranslatorActivity, kind 1 calls AppWidgetConfigurationActivity.emptyAction, kind 3
 * calls InterpretationActivity.hasBadgeToShow, kind 4 calls NoVoiceStyleView.initialState, and any
 * other kind calls VoiceStylesView.initialStyles. Nothing but kind is captured, so each result
 * depends only on its factory.
 */
package com.samsung.android.app.interpreter.interpretation.view;

public final class StylesSupplier implements y7.a_2 {
    public final int kind;

    public StylesSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.kind) {
            default: {
                result = VoiceStylesView.initialStyles();
                break;
            }
            case 4: {
                result = NoVoiceStyleView.initialState();
                break;
            }
            case 3: {
                result = InterpretationActivity.hasBadgeToShow();
                break;
            }
            case 2: {
                result = DebugTranslatorActivity.defaultAction();
                break;
            }
            case 1: {
                result = AppWidgetConfigurationActivity.emptyAction();
                break;
            }
            case 0: {
                result = DebugTranslatorActivity$onCreate$3$1$1$1.emptyCallback();
            }
        }
        return result;
    }
}
