package com.samsung.android.app.interpreter.interpretation.view;

public final class HistoryViewSupplier implements y7.a_2 {
    public final int kind;
    public final y7.k function;
    public final String text;

    /**
     * Parameter order differs from field order, with text before function. Kind 0 reports a
     * conversation text change and any other kind a listening one.
     */
    public HistoryViewSupplier(int kind, String text, y7.k function) {
        this.kind = kind;
        this.function = function;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        y7.k function = this.function;
        String text = this.text;
        switch(kind) {
            case 0:
                return HistoryViewKt.onConversationTextChanged(function, text);
            default:
                return HistoryViewKt.onListeningTextChanged(function, text);
        }
    }
}
