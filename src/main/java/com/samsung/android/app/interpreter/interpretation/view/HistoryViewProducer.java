/*
 * Binds a HistoryViewModel to four no-argument actions selected by kind: clearing all history,
 * stopping text-to-speech, turning delete mode on and running the pending delete. Each call
 * forwards to the captured view model and returns kotlin.Unit; any kind outside 0 to 2 runs
 * executeDelete.
 */
package com.samsung.android.app.interpreter.interpretation.view;

import com.samsung.android.app.interpreter.interpretation.viewmodel.HistoryViewModel;

public final class HistoryViewProducer implements app.functions.Thunk {
    public final int kind;
    public final HistoryViewModel historyViewModel;

    /**
     * The model comes first and kind second; kind never changes, so one instance always performs
     * the same action.
     */
    public HistoryViewProducer(HistoryViewModel model, int kind) {
        this.kind = kind;
        this.historyViewModel = model;
    }

    @Override
    public final Object invoke() {
        HistoryViewModel pronouncedText = this.historyViewModel;
        switch (this.kind) {
            case 0:
                HistoryViewModel model = pronouncedText;
                // HistoryScreen's delete dialog: { viewModel.clearAll() }.
                model.clearAll();
                return kotlin.Unit.INSTANCE;
            case 1:
                HistoryViewModel listening = pronouncedText;
                // conversationItems: onStopClicked = { viewModel.stopTts() }.
                listening.stopTts();
                return kotlin.Unit.INSTANCE;
            case 2:
                // The argument is fixed at true, so this action can only switch delete mode on.
                HistoryViewModel viewModel = pronouncedText;
                // listeningItems: changeDeleteMode = { viewModel.changeDeleteMode(true) }.
                viewModel.changeDeleteMode(true);
                return kotlin.Unit.INSTANCE;
            default:
                HistoryViewModel deletionList = pronouncedText;
                // AutoSizedView's delete action: { viewModel.executeDelete() }.
                deletionList.executeDelete();
                return kotlin.Unit.INSTANCE;
        }
    }
}
