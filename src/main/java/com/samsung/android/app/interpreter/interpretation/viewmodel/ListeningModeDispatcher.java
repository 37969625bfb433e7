/*
 * Serves ListeningModeViewModel as both an RxJava Consumer and an RxJava Function over one
 * captured model. accept forwards each emitted value to a single model method chosen by kind.
 * apply maps its argument through getDisplayName whatever kind holds, so one instance can play
 * both roles.
 */
package com.samsung.android.app.interpreter.interpretation.viewmodel;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import com.samsung.android.app.interpreter.interpretation.domain.ListeningModeUseCase;
import com.samsung.android.app.interpreter.interpretation.engine.data.InterpretState;
import com.samsung.android.app.interpreter.interpretation.engine.data.MediaEvent;

// Consumer and mapping lambdas of ListeningModeViewModel, selected by kind.
public final class ListeningModeDispatcher implements Consumer, Function {
    public final ListeningModeViewModel model;
    public final int kind;

    public ListeningModeDispatcher(ListeningModeViewModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public void accept(Object __value) {
        // Kind 1 has no case of its own, so it and any kind above 4 reach handleInterpretState and
        // need an InterpretState. Kinds 0 and 3 expect a ListeningModeUseCase, kind 2 a Boolean
        // and kind 4 a MediaEvent.
        switch (kind) {
            case 0:
                model.subscribe((ListeningModeUseCase) __value);
                break;
            case 2:
                model.handleRunningState((Boolean) __value);
                break;
            case 3:
                model.toggleTtsPlayOn((ListeningModeUseCase) __value);
                break;
            case 4:
                model.handleMediaButton((MediaEvent) __value);
                break;
            default:
                model.handleInterpretState((InterpretState) __value);
                break;
        }
    }

    @Override
    public Object apply(Object lambdaValue) {
        // Mapping ignores kind, so every instance maps text through getDisplayName on the captured model;
        // the argument must be a String.
        return model.getDisplayName((String) lambdaValue);
    }
}
