/*
 * Calls one of six composable members on a stored receiver. Two are SaveWidgetState, on
 * InterpretationAppWidget and on InterpretationLegacyAppWidget, and four are TranslationScreen
 * members. Every target takes three arguments, so owner, first, second and third are stored as
 * Object and cast per kind. The flags passed on are always changed with bit 0 set, run through
 * Compose's updateChangedFlags; invoke's second argument is not read. Each case returns Unit.
 */
package com.samsung.android.app.interpreter.interpretation.widget;

import android.content.Context;

import com.samsung.android.app.interpreter.interpretation.viewmodel.AppWidgetState;
import com.samsung.android.app.interpreter.translation.view.TranslationScreen;

public final class InterpretationWidgetScreenLambda implements app.functions.BinaryFunction {

    public final int kind;

    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;

    /**
     * Nothing here ties kind to argument types. Kind 0 needs an InterpretationAppWidget owner with
     * an AppWidgetState, Context and GlanceId, and kind 4 needs a TranslationScreen with two
     * Strings and a LayoutDirection. A non-null mismatch throws ClassCastException only when
     * invoke runs.
     */
    public InterpretationWidgetScreenLambda(Object owner, Object first, Object second, Object third, int changed, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Fields are copied to locals before the switch. The later changed | 1 turns changed 2
        // into 3 and leaves changed 5 at 5.
        int kind = this.kind;
        Object owner = this.owner;
        Object first = this.first;
        int changed = this.changed;
        Object second = this.second;
        Object third = this.third;
        switch (kind) {
            case 0:
                // SaveWidgetState's restart (each case below restarts the composable it names).
                ((InterpretationAppWidget) owner).SaveWidgetState((AppWidgetState) first, (Context) second, (androidx.glance.GlanceId) third, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            // Uses the same argument casts as kind 0, but the receiver must be an
            // InterpretationLegacyAppWidget, so the two kinds cannot be swapped for the same
            // owner.
            case 1:
                ((InterpretationLegacyAppWidget) owner).SaveWidgetState((AppWidgetState) first, (Context) second, (androidx.glance.GlanceId) third, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            case 2:
                ((TranslationScreen) owner).EditMode((String) first, (androidx.compose.ui.focus.FocusRequester) second, (kotlin.jvm.functions.Function1) third, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            case 3:
                ((TranslationScreen) owner).TranslationDialog((kotlin.jvm.functions.Function0) first, (kotlin.jvm.functions.Function2) second, (kotlin.jvm.functions.Function2) third, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            case 4:
                ((TranslationScreen) owner).TargetPartial((String) first, (String) second, (androidx.compose.ui.unit.LayoutDirection) third, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            // Any kind other than 0 to 4 ends here and needs a TranslationScreen owner with three
            // Function2 arguments.
            default:
                ((TranslationScreen) owner).LanguageSelectionContainer((kotlin.jvm.functions.Function2) first, (kotlin.jvm.functions.Function2) second, (kotlin.jvm.functions.Function2) third, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
