/*
 * Binds a one-argument callback to a fixed string, so a click can pass that text along without
 * arguments of its own.
 */
package com.samsung.android.app.interpreter.interpretation.view;

public final class HistoryViewSupplier implements app.functions.Thunk {
    public final int kind;
    public final kotlin.jvm.functions.Function1<Object, Object> function;
    public final String text;

    /**
     * Parameters come as kind, text, then function, in an order unlike the fields. Both kinds
     * behave the same.
     */
    public HistoryViewSupplier(int kind, String text, kotlin.jvm.functions.Function1<Object, Object> function) {
        this.kind = kind;
        this.function = function;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        kotlin.jvm.functions.Function1<Object, Object> function = this.function;
        String text = this.text;
        switch(kind) {
            case 0:
                // ConversationTextBox: onClick = { onCopyClicked(text) }.
                return function.invoke(text);
            default:
                // ListeningTextBox: onClick = { onCopyClicked(text) }.
                return function.invoke(text);
        }
    }
}
