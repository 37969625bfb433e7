package com.samsung.android.app.interpreter.interpretation.viewmodel;

import T6.b_2;

import app.functions.k;

// Dispatches to one of several lambda bodies, selected by kind.
public final class MainConsumerDispatcher implements b_2 {
    /**
     * Every case only hands on action and the received value; the kind merely picks which static
     * helper does the forwarding.
     */
    public final k action;
    public final int kind;

    public MainConsumerDispatcher(k action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        // Kinds 0 to 2 go to InterpretationMainViewModel and its language-change flows, 3 to 10 to
        // InterpretationViewModel, 11 to InterpreterSettingsViewModel, 12 onward to
        // PermissionNoticeViewModel.
        switch (kind) {
            case 0:
                InterpretationMainViewModel$onGuestLanguageChangedByUser$1.forwardValue(action, value);
                break;
            case 1:
                InterpretationMainViewModel$onHostLanguageChangedByUser$1.forwardValue(action, value);
                break;
            case 2:
                InterpretationMainViewModel.forwardValue(action, value);
                break;
            case 3:
                InterpretationViewModel.forwardValue(action, value);
                break;
            case 4:
                InterpretationViewModel.deliverValue(action, value);
                break;
            case 5:
                InterpretationViewModel.dispatchValue(action, value);
                break;
            case 6:
                InterpretationViewModel.relayValue(action, value);
                break;
            case 7:
                InterpretationViewModel.passValue(action, value);
                break;
            case 8:
                InterpretationViewModel.emitValue(action, value);
                break;
            case 9:
                InterpretationViewModel.sendValue(action, value);
                break;
            case 10:
                InterpretationViewModel.propagateValue(action, value);
                break;
            case 11:
                InterpreterSettingsViewModel.forwardValue(action, value);
                break;
            case 12:
                PermissionNoticeViewModel.forwardValue(action, value);
                break;
            case 13:
                PermissionNoticeViewModel.deliverValue(action, value);
                break;
            // Any kind above 13, or any negative kind, lands here instead of failing, so an
            // out-of-range kind is routed to PermissionNoticeViewModel.
            default:
                PermissionNoticeViewModel.dispatchValue(action, value);
                break;
        }
    }
}
