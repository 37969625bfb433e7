/*
 * Reads the held Compose State of DeleteModeState on every call and returns a value derived from
 * it. Kinds 0 and 1 return isDeleteMode, kind 2 returns the count, and any other kind combines the
 * two. Since the state is read inside invoke rather than at construction, each call reflects the
 * latest DeleteModeState.
 */
package com.samsung.android.app.interpreter.interpretation.view;

import com.samsung.android.app.interpreter.interpretation.viewmodel.DeleteModeState;

public final class HistoryItemsSupplier implements app.functions.Thunk {
    public final androidx.compose.runtime.State<DeleteModeState> source;
    public final int kind;

    public HistoryItemsSupplier(androidx.compose.runtime.State<DeleteModeState> source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.kind) {
            // The result is true only in delete mode with a positive count. In delete mode a count
            // of 0 gives false and a count of 3 gives true. Outside delete mode, && stops before
            // the count is read.
            default: {
                // HistoryScreen's showDeleteButton: derivedStateOf { deleteMode.value.isDeleteMode && deleteMode.value.count > 0 }.
                result = this.source.getValue().isDeleteMode() && this.source.getValue().getCount() > 0;
                break;
            }
            case 2: {
                // DeleteButton: the dialog's count, { deleteMode.value.count }.
                result = this.source.getValue().getCount();
                break;
            }
            case 1: {
                // listeningItems: derivedStateOf { deleteMode.value.isDeleteMode }.
                result = this.source.getValue().isDeleteMode();
                break;
            }
            case 0: {
                // conversationItems: derivedStateOf { deleteMode.value.isDeleteMode }.
                result = this.source.getValue().isDeleteMode();
            }
        }
        return result;
    }
}
