/*
 * Wraps one MutableState in a no-argument handler, with kind choosing the action. Kinds 0 to 3
 * call a static helper of the swap button content or the source pane content, passing the state.
 * Kind 4 sets the state to false, and any other kind sets it to true.
 */
package com.samsung.android.app.interpreter.translation.view;

import androidx.compose.runtime.MutableState;

import app.functions.Thunk;

public final class MainContainerStateFunction implements Thunk {
    public final int kind;
    /**
     * Writes through setValue are seen by every reader of this MutableState, and Compose
     * recomposes those readers.
     */
    public final MutableState state;

    public MainContainerStateFunction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // app.functions.Thunk
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The swap's first callback: disables the exchange button.
                MainContainerSwapButtonContent.disableSwapButton(this.state);
                return kotlin.Unit.INSTANCE;
            case 1:
                // The swap's second callback: re-enables it.
                MainContainerSwapButtonContent.enableSwapButton(this.state);
                return kotlin.Unit.INSTANCE;
            case 2:
                // The source pane's onChangeToEditMode.
                MainContainerSourcePartialContent.enterEditMode(this.state);
                return kotlin.Unit.INSTANCE;
            case 3:
                // The source pane's onExpandClick.
                MainContainerSourcePartialContent.toggleExpanded(this.state);
                return kotlin.Unit.INSTANCE;
            case 4:
                // MainContainer's onHandleExceptionStart = { isHandlingExceptionDone.value = false }.
                this.state.setValue(false);
                return kotlin.Unit.INSTANCE;
            // Kind 5 and any value outside 0 to 4 write true here, so a wrong kind marks exception
            // handling as done.
            default:
                // MainContainer's onHandleExceptionDone = { isHandlingExceptionDone.value = true }.
                this.state.setValue(true);
                return kotlin.Unit.INSTANCE;
        }
    }
}
