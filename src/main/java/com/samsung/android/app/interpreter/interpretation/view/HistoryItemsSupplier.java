package com.samsung.android.app.interpreter.interpretation.view;

/**
 * kinds 0 and 1 query delete mode for the conversation and listening lists. kind 2 returns the
 * delete count, and anything else runs the general delete-mode check.
 */
public final class HistoryItemsSupplier implements y7.a_2 {
    public final U.a1_2 source;
    public final int kind;

    public HistoryItemsSupplier(U.a1_2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.kind) {
            default: {
                result = HistoryViewKt.isDeleteModeActive(this.source);
                break;
            }
            case 2: {
                result = HistoryViewKt.getDeleteCount(this.source);
                break;
            }
            case 1: {
                result = HistoryViewKt$listeningItems$3.isDeleteMode2(this.source);
                break;
            }
            case 0: {
                result = HistoryViewKt$conversationItems$3$1.isDeleteModeActive(this.source);
            }
        }
        return result;
    }
}
