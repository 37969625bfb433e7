/*
 * Chooses between two stored callbacks on every call by reading a Compose Boolean state, so the
 * same click action changes behavior as the state changes, with no new instance needed.
 */
package com.samsung.android.app.interpreter.interpretation.view;

public final class HistoryViewActionSupplier implements app.functions.Thunk {
    public final int kind;
    public final androidx.compose.runtime.State<Boolean> state;
    public final kotlin.jvm.functions.Function0<Object> first;
    public final kotlin.jvm.functions.Function0<Object> second;

    public HistoryViewActionSupplier(androidx.compose.runtime.State<Boolean> state, kotlin.jvm.functions.Function0<Object> first, kotlin.jvm.functions.Function0<Object> second, int kind) {
        this.kind = kind;
        this.state = state;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        androidx.compose.runtime.State<Boolean> state = this.state;
        kotlin.jvm.functions.Function0<Object> first = this.first;
        kotlin.jvm.functions.Function0<Object> second = this.second;
        // Both kinds act alike: a true state runs first and a false one runs second, returning
        // that callback's result. A null state value would throw on unboxing.
        switch(kind) {
            case 0:
                // The play icon's onClick: stop while playing, else play.
                return state.getValue() ? first.invoke() : second.invoke();
            default:
                // The play icon's onClick: stop while playing, else play.
                return state.getValue() ? first.invoke() : second.invoke();
        }
    }
}
