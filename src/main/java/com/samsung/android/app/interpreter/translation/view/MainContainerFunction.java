/*
 * Turns a captured callback and a MutableState into a no-argument click handler. Kinds 0 and 1
 * pass both of them to the dispatchClick of the source or the target selection content. Any other
 * kind reads the TextFieldValue held in state and gives its text to the callback.
 */
package com.samsung.android.app.interpreter.translation.view;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import app.functions.Thunk;
import app.functions.UnaryFunction;

public final class MainContainerFunction implements Thunk {
    public final int kind;
    public final UnaryFunction callback;
    public final MutableState state;

    /**
     * The parameters come in the order kind, state, callback, which differs from the order of the
     * fields.
     */
    public MainContainerFunction(int kind, MutableState state, UnaryFunction callback) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override // app.functions.Thunk
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The source language button's click (MainContainerSourceSelectionContent).
                MainContainerSourceSelectionContent.Companion.dispatchClick((kotlin.jvm.functions.Function1) this.callback, this.state);
                return kotlin.Unit.INSTANCE;
            case 1:
                // The target language button's click (MainContainerTargetSelectionContent).
                MainContainerTargetSelectionContent.Companion.dispatchClick((kotlin.jvm.functions.Function1) this.callback, this.state);
                return kotlin.Unit.INSTANCE;
            // The text is read when the click happens, so edits made after this object was built
            // are included. state must hold a non-null TextFieldValue, or the cast or getText
            // fails.
            default:
                // EditMode's translate button: onClick = { onTranslateClick(textFieldValue.text) }.
                this.callback.invoke(((TextFieldValue) this.state.getValue()).getText());
                return kotlin.Unit.INSTANCE;
        }
    }
}
