/*
 * Passes a TTS error code to TipsDialogFragment.onTtsError, along with the dialog data, fragment
 * and Compose view captured when it was constructed.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget;

import androidx.compose.ui.platform.ComposeView;

import com.samsung.android.app.interpreter.voiceframework.audio.TtsPlayer;

import java.util.function.Consumer;

public final class ErrorCodeConsumer implements Consumer {
    public final TipsDialogData data;
    public final TipsDialogFragment fragment;
    public final ComposeView view;

    public ErrorCodeConsumer(ComposeView view, TipsDialogData data, TipsDialogFragment fragment) {
        this.data = data;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void accept(Object obj) {
        ComposeView view = this.view;
        // The argument must be a TtsPlayer.ErrorCode, or the cast throws. A null passes the cast
        // unchanged.
        TipsDialogFragment.onTtsError(this.data, this.fragment, view, (TtsPlayer.ErrorCode) obj);
    }
}
