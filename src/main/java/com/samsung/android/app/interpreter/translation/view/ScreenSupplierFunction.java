package com.samsung.android.app.interpreter.translation.view;

import app.functions.Thunk;

/**
 * Wraps one Thunk, and kind picks which of four click wrappers runs it. Each of them only calls
 * the captured callback.
 */
public final class ScreenSupplierFunction implements Thunk {
    public final int kind;
    public final Thunk action;

    public ScreenSupplierFunction(Thunk action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override // app.functions.Thunk
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // ExpandableTextContent's onClick = remember(onChangeToEditMode) { { onChangeToEditMode() } }.
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 1:
                // TranslationDialogContent's outside click: remember(onDismissRequest) { { onDismissRequest() } }.
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 2:
                // LanguageSelectionButton's clickable { onClick() }.
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            // Kind 3 and every out-of-range kind take this branch.
            default:
                // NormalTranslationText's clickable { onClick() }.
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
