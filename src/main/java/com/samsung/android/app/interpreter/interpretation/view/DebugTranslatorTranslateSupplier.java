/*
 * Holds a DebugTranslatorActivity and three Compose State<String> holders. Each invocation, which
 * takes no argument, passes the holders themselves, not their current values, to
 * onTranslateClicked and then returns kotlin.Unit.INSTANCE.
 */
package com.samsung.android.app.interpreter.interpretation.view;

/**
 * Always calls translate with the same three state holders. The constructor takes androidx.compose.runtime.State<String> values
 * and stores them as androidx.compose.runtime.State<String>.
 */
public final class DebugTranslatorTranslateSupplier implements app.functions.Thunk {
    public final androidx.compose.runtime.State<String> first;
    public final androidx.compose.runtime.State<String> second;
    public final androidx.compose.runtime.State<String> third;
    public final DebugTranslatorActivity activity;

    public DebugTranslatorTranslateSupplier(DebugTranslatorActivity activity, androidx.compose.runtime.State<String> first, androidx.compose.runtime.State<String> second, androidx.compose.runtime.State<String> third) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        // The State objects are handed over unread, so reading them is left to onTranslateClicked
        // and each invocation can see newer values than the one before.
        this.activity.onTranslateClicked(this.first, this.second, this.third);
        return kotlin.Unit.INSTANCE;
    }
}
