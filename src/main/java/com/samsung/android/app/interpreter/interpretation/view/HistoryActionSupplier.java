/*
 * Writes a value chosen by kind into the held Compose MutableState and returns
 * kotlin.Unit.INSTANCE. Kinds 1, 2 and 3 store the ORIGINAL, TRANSLATED and BOTH AddToNoteOption
 * constants, while kinds 0 and 4 and every other kind store false. Because the state is typed
 * MutableState<Object>, nothing here checks the value type. The caller must pair each kind with a
 * state whose readers expect a Boolean or an option, as that kind requires.
 */
package com.samsung.android.app.interpreter.interpretation.view;

public final class HistoryActionSupplier implements app.functions.Thunk {
    public final androidx.compose.runtime.MutableState<Object> source;
    public final int kind;

    public HistoryActionSupplier(androidx.compose.runtime.MutableState<Object> source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.kind) {
            default: {
                // AddToSamsungNoteDialog: onDismissRequest = { showDialog.value = false }.
                this.source.setValue(false);
                result = kotlin.Unit.INSTANCE;
                return result;
            }
            case 4: {
                // MoreMenu: onDismissRequest = { isExpanded.value = false }.
                this.source.setValue(false);
                result = kotlin.Unit.INSTANCE;
                return result;
            }
            case 3: {
                // AddToSamsungNoteDialog: .clickable { option = AddToNoteOption.BOTH }.
                this.source.setValue(com.samsung.android.app.interpreter.interpretation.viewmodel.ListeningDetailViewModel.AddToNoteOption.BOTH);
                result = kotlin.Unit.INSTANCE;
                return result;
            }
            case 2: {
                // AddToSamsungNoteDialog: .clickable { option = AddToNoteOption.TRANSLATED }.
                this.source.setValue(com.samsung.android.app.interpreter.interpretation.viewmodel.ListeningDetailViewModel.AddToNoteOption.TRANSLATED);
                result = kotlin.Unit.INSTANCE;
                return result;
            }
            case 1: {
                // AddToSamsungNoteDialog: .clickable { option = AddToNoteOption.ORIGINAL }.
                this.source.setValue(com.samsung.android.app.interpreter.interpretation.viewmodel.ListeningDetailViewModel.AddToNoteOption.ORIGINAL);
                result = kotlin.Unit.INSTANCE;
                return result;
            }
            // Kind 0 has no statements of its own, so it leaves the switch and runs the shared
            // code after it, which stores false just as the default branch does.
            case 0: 
        }
        // HistoryView's ListeningMoreMenu: onDismissRequest = { isExpanded.value = false }.
        this.source.setValue(false);
        result = kotlin.Unit.INSTANCE;
        return result;
    }
}
