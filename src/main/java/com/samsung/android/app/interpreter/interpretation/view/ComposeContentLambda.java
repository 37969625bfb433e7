/*
 * Restart block for four composables that each take one captured value besides the Composer and
 * the $changed flags. target is cast by kind to AppWidgetConfigurationActivity,
 * DebugTranslatorActivity, Date or List, so the value must be paired with its kind; any kind above
 * 2 takes the PermissionsScreen path.
 */
package com.samsung.android.app.interpreter.interpretation.view;

import androidx.compose.runtime.Composer;

import com.samsung.android.app.interpreter.interpretation.viewmodel.Date;

import java.util.List;

public final class ComposeContentLambda implements app.functions.BinaryFunction {
    public final int kind;
    public final Object target;
    public final int changed;

    /**
     * The parameters come as changed, kind, target, not in field order; changed is the $changed
     * word of the original call.
     */
    public ComposeContentLambda(int changed, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object index) {
        int i = this.kind;
        Composer intent = (Composer) composer;
        // Unboxing needs a non-null Integer second argument.
        int appWidgetIds = (Integer) index;
        switch (i) {
            // Every branch sets bit 0 of the stored flags before updateChangedFlags.
            case 0:
                // WidgetConfigurationContent's restart.
                ((AppWidgetConfigurationActivity) this.target).WidgetConfigurationContent(intent, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 1:
                // DebugTranslatorScreen's restart.
                ((DebugTranslatorActivity) this.target).DebugTranslatorScreen(intent, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 2:
                // DateText's restart.
                HistoryViewKt.DateText((Date) this.target, intent, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                // PermissionsScreen's restart.
                PermissionsViewKt.PermissionsScreen((List) this.target, intent, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
