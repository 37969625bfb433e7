/*
 * Receives a string and passes it to TipsDialogFragment.playTopText, along with the fragment,
 * dialog data and Compose view captured at construction. It returns Unit.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget;

import androidx.compose.ui.platform.ComposeView;

import app.functions.UnaryFunction;

public final class TipsDialogStringFunction implements UnaryFunction {
    public final TipsDialogFragment fragment;
    public final TipsDialogData data;
    public final ComposeView view;

    public TipsDialogStringFunction(ComposeView view, TipsDialogData data, TipsDialogFragment fragment) {
        this.fragment = fragment;
        this.data = data;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        ComposeView view = this.view;
        // The argument must be a String, or the cast throws. Here the fragment comes before the
        // data, unlike the onTtsError call in ErrorCodeConsumer.
        TipsDialogFragment.playTopText(this.fragment, this.data, view, (String) obj);
        return kotlin.Unit.INSTANCE;
    }
}
