package com.samsung.android.app.interpreter.translation.view;

import runtime.StateRecord;

import android.view.View;

import app.functions.Thunk;

import split.SplitAttributes;

public final class ScreenLazyFunction implements Thunk {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Thunk action;

    /**
     * Used for kinds 0 and 2, where second is a StateRecord. first must be a Thunk for kind 0 and
     * a SplitAttributes for kind 2.
     */
    public ScreenLazyFunction(Thunk action, Object first, StateRecord state, int kind) {
        this.kind = kind;
        this.action = action;
        this.first = first;
        this.second = state;
    }

    @Override // app.functions.Thunk
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TranslationScreen.TranslationDialog$lambda$11$lambda$10$lambda$9(this.action, (Thunk) this.first, (StateRecord) this.second);
            case 1:
                // Casts second to String, so kind 1 works only through the View constructor below.
                return TranslationScreen.makeAnnouncement$lambda$6((View) this.first, (String) this.second, this.action);
            default:
                return TranslationScreen.ExpandableContent$lambda$28(this.action, (SplitAttributes) this.first, (StateRecord) this.second);
        }
    }

    /**
     * Always kind 1, with the announcement text held in second.
     */
    public ScreenLazyFunction(View view, String announcement, Thunk action) {
        this.kind = 1;
        this.first = view;
        this.second = announcement;
        this.action = action;
    }
}
