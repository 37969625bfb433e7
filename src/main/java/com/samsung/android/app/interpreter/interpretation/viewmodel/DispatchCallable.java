package com.samsung.android.app.interpreter.interpretation.viewmodel;

import java.util.concurrent.Callable;

// Dispatches to one of several lambda bodies, selected by kind.
public final class DispatchCallable implements Callable {
    public final String text;
    public final boolean flag;
    public final InterpretationMainViewModel model;
    public final int kind;

    public DispatchCallable(String text, boolean flag, InterpretationMainViewModel model, int kind) {
        this.text = text;
        this.flag = flag;
        this.model = model;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        // Kind 0 is the guest and every other kind the host language change (the defers of
        // handleGuestLanguageChange and handleHostLanguageChange, in source order); both receive
        // the language code and the byUser flag.
        switch (kind) {
            case 0:
                return model.changeGuestLanguage(text, flag);
            default:
                return model.changeHostLanguage(text, flag);
        }
    }
}
