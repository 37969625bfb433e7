/*
 * Restart block for three composables that each take a single int: NoItemText, TipsTitle and
 * CategoryText. first is that int and second the $changed flags of the original call, so swapping
 * the two int constructor arguments compiles but passes the flags as the value. Any kind above 1
 * restarts CategoryText.
 */
package com.samsung.android.app.interpreter.interpretation.view;

import androidx.compose.runtime.Composer;

import com.samsung.android.app.interpreter.interpretation.view.widget.TipsScreenKt;
import com.samsung.android.app.interpreter.interpretation.widget.WidgetConfigurationComposablesKtKt;

public final class ScreenContentLambda implements app.functions.BinaryFunction {
    public final int kind;
    public final int first;
    public final int second;

    public ScreenContentLambda(int first, int second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composer, Object index) {
        int i = this.kind;
        Composer composerarg = (Composer) composer;
        // Requires a non-null Integer second argument.
        int intValue = ((Integer) index).intValue();
        switch (i) {
            // Every branch sets bit 0 of second before updateChangedFlags, then passes first
            // unchanged.
            case 0:
                // NoItemText's restart.
                HistoryViewKt.NoItemText(this.first, composerarg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.second | 1));
                return kotlin.Unit.INSTANCE;
            case 1:
                // TipsTitle's restart.
                TipsScreenKt.TipsTitle(this.first, composerarg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.second | 1));
                return kotlin.Unit.INSTANCE;
            default:
                // CategoryText's restart.
                WidgetConfigurationComposablesKtKt.CategoryText(this.first, composerarg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.second | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
