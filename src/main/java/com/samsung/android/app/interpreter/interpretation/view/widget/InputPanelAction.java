/*
 * Defers one of two calls on a captured InterpretationInputPanel: kind 0 runs handlePanel and
 * yields Unit.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget;

import app.functions.Thunk;

import kotlin.Unit;

public final class InputPanelAction implements Thunk {
    public final int kind;
    public final InterpretationInputPanel panel;

    public InputPanelAction(InterpretationInputPanel panel, int kind) {
        this.kind = kind;
        this.panel = panel;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        InterpretationInputPanel panel = this.panel;
        switch (kind) {
            case 0:
                panel.handlePanel();
                return Unit.INSTANCE;
            default:
                // Any other kind returns the result of checkMicListening unchanged, so the caller
                // gets a value instead of Unit.
                return panel.checkMicListening();
        }
    }
}
