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
        // Kind 0 loads and every other kind prepares; both receive text, flag and model in the
        // same order.
        switch (kind) {
            case 0:
                return InterpretationMainViewModel.loadForText(text, flag, model);
            default:
                return InterpretationMainViewModel.prepareForText(text, flag, model);
        }
    }
}
