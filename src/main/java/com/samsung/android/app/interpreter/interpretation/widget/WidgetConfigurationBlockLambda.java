/*
 * Calls one of three selection composables with a stored label, click callback and flag, passing
 * the Composer from invoke and flags built from changed. The four-argument constructor fixes kind
 * 2, which reaches BackgroundColorSelection. The five-argument constructor takes kind from the
 * caller: 0 selects OtherLanguageSelection and 1 selects MyLanguageSelection. invoke's second
 * argument is not read, and each case returns Unit.
 */
package com.samsung.android.app.interpreter.interpretation.widget;

public final class WidgetConfigurationBlockLambda implements app.functions.BinaryFunction {
    public final int kind;
    public final String label;
    public final kotlin.jvm.functions.Function0 onClick;
    public final boolean enabled;
    public final int changed;

    /**
     * The parameter order label, onClick, enabled matches the order BackgroundColorSelection
     * receives them in.
     */
    public WidgetConfigurationBlockLambda(String label, kotlin.jvm.functions.Function0 onClick, boolean enabled, int changed) {
        this.kind = 2;
        this.label = label;
        this.onClick = onClick;
        this.enabled = enabled;
        this.changed = changed;
    }

    /**
     * Any kind other than 0 or 1 passed here also reaches BackgroundColorSelection.
     */
    public WidgetConfigurationBlockLambda(boolean enabled, kotlin.jvm.functions.Function0 onClick, String label, int changed, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.onClick = onClick;
        this.label = label;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Each case sets bit 0 of changed before updateChangedFlags, so changed 0 is passed as 1
        // and changed 7 stays 7.
        switch (this.kind) {
            case 0:
                // OtherLanguageSelection's restart.
                WidgetConfigurationComposablesKtKt.OtherLanguageSelection(this.enabled, this.onClick, this.label, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 1:
                // MyLanguageSelection's restart.
                WidgetConfigurationComposablesKtKt.MyLanguageSelection(this.enabled, this.onClick, this.label, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                // BackgroundColorSelection's restart.
                WidgetConfigurationScreenKt.BackgroundColorSelection(this.label, this.onClick, this.enabled, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
