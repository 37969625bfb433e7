/*
 * Captures two strings, a Boolean, a one-argument content callback and a flag word so one of two
 * composables can be replayed with a fresh Composer. Kind 0 replays TopIndicator and kind 1
 * replays SingleConversationPageEntry.
 */
package com.samsung.android.app.interpreter.interpretation.view;

import com.samsung.android.app.interpreter.interpretation.view.widget.TipsScreenKt;

public final class ListeningDetailFunction implements app.functions.BinaryFunction {
    public final int kind;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 content;
    /**
     * Despite its name, this holds the int flag word for the restart call, not a Modifier, so 4 is
     * passed as updateChangedFlags(5).
     */
    public final int modifier;

    /**
     * Kind 0 overload, taking the strings first, then the flag, the callback and the int. The
     * other constructor is told apart by taking the callback first.
     */
    public ListeningDetailFunction(String title, String subtitle, boolean enabled, kotlin.jvm.functions.Function1 content, int modifier) {
        this.kind = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.content = content;
        this.modifier = modifier;
    }

    public ListeningDetailFunction(kotlin.jvm.functions.Function1 content, String title, String subtitle, boolean enabled, int modifier) {
        this.kind = 1;
        this.content = content;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // composer must be a Composer and changed an Integer, or the casts throw before either branch
        // runs.
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer)composer;
        ((Integer)changed).intValue();
        // Both calls take the same five stored values in different orders: the callback comes last
        // for kind 0 and first for kind 1, matching each callee.
        switch(this.kind) {
            case 0:
                // TopIndicator's restart.
                ListeningDetailViewKtKt.TopIndicator(title, subtitle, enabled, content, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(modifier | 1));
                return kotlin.Unit.INSTANCE;
            default:
                // TipsScreen's SingleConversationPage restart.
                TipsScreenKt.SingleConversationPageEntry(content, title, subtitle, enabled, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(modifier | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
