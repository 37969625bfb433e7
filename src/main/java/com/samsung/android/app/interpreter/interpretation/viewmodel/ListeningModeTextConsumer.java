/*
 * Passes a captured text, together with each emitted ListeningModeUseCase, to a static
 * ListeningModeViewModel helper: setGuestLocaleOn for kind 0 and setHostLocaleOn for any other
 * kind.
 */
package com.samsung.android.app.interpreter.interpretation.viewmodel;

import io.reactivex.rxjava3.functions.Consumer;

import com.samsung.android.app.interpreter.interpretation.domain.ListeningModeUseCase;

// Consumer lambdas of ListeningModeViewModel capturing a text, selected by kind.
public final class ListeningModeTextConsumer implements Consumer {
    public final String text;
    public final int kind;

    public ListeningModeTextConsumer(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final void accept(Object __value) {
        // The cast runs before the switch, so a value that is not a ListeningModeUseCase throws
        // for every kind, before kind is even read.
        ListeningModeUseCase lambdaValue = (ListeningModeUseCase) __value;
        switch (kind) {
            case 0:
                ListeningModeViewModel.setGuestLocaleOn(text, lambdaValue);
                break;
            default:
                ListeningModeViewModel.setHostLocaleOn(text, lambdaValue);
                break;
        }
    }
}
