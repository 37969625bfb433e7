package com.samsung.android.app.interpreter.translation.view;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;

import android.view.View;

import app.functions.Thunk;

public final class ScreenLazyFunction implements Thunk {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Thunk action;

    /**
     * Used for kinds 0 and 2, where second is a MutableState. first must be a Thunk for kind 0 and
     * a FocusRequester for kind 2.
     */
    public ScreenLazyFunction(Thunk action, Object first, MutableState state, int kind) {
        this.kind = kind;
        this.action = action;
        this.first = first;
        this.second = state;
    }

    @Override // app.functions.Thunk
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // AnimatedSourcePartial's tap on the text: action is onChangeToEditMode, first onExpandClick.
                TranslationScreen.onSourceTextClick((kotlin.jvm.functions.Function0) this.action, (kotlin.jvm.functions.Function0) this.first, (MutableState) this.second);
                return kotlin.Unit.INSTANCE;
            case 1:
                // Casts second to String, so kind 1 works only through the View constructor below.
                // ExchangeLanguageButton's enabled tap.
                TranslationScreen.announceAndSwitch((View) this.first, (String) this.second, (kotlin.jvm.functions.Function0) this.action);
                return kotlin.Unit.INSTANCE;
            default:
                // MainContainer's BackHandler: action is onDismissRequest.
                TranslationScreen.onBack((kotlin.jvm.functions.Function0) this.action, (FocusRequester) this.first, (MutableState) this.second);
                return kotlin.Unit.INSTANCE;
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
