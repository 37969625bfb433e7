package com.samsung.android.app.interpreter.interpretation.view;

import com.samsung.android.app.interpreter.interpretation.viewmodel.HistoryViewModel;

/**
 * Every kind acts on the same captured model. kind 0 clears all history, 1 stops TTS, 2 changes
 * delete mode, and any other kind runs the delete action.
 */
public final class HistoryViewProducer implements y7.a_2 {
    public final int kind;
    public final HistoryViewModel historyViewModel;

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
                return HistoryViewKt$HistoryScreen$1$1.clearAllHistory(model);
            case 1:
                HistoryViewModel listening = pronouncedText;
                return HistoryViewKt$conversationItems$3.stopTts(listening);
            case 2:
                HistoryViewModel viewModel = pronouncedText;
                return HistoryViewKt$listeningItems$3.changeDeleteMode(viewModel);
            default:
                HistoryViewModel deletionList = pronouncedText;
                return HistoryViewKt.executeDeleteAction(deletionList);
        }
    }
}
