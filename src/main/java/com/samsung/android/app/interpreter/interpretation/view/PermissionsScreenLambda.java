/*
 * Restart block for BottomText or HeaderText, which both take the captured label string; kind 0
 * selects BottomText and any other kind selects HeaderText.
 */
package com.samsung.android.app.interpreter.interpretation.view;

import androidx.compose.runtime.Composer;

public final class PermissionsScreenLambda implements app.functions.BinaryFunction {
    public final int kind;
    public final String label;
    /**
     * The $changed flags of the original call; invoke sets bit 0 before passing them through
     * updateChangedFlags.
     */
    public final int changed;

    public PermissionsScreenLambda(String applicationLabel, int changed, int kind) {
        this.kind = kind;
        this.label = applicationLabel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.kind;
        Composer composer = (Composer) p0;
        // The second argument must be a non-null Integer for the unboxing to succeed.
        int index = (Integer) p1;
        switch (i) {
            case 0:
                // BottomText's restart.
                PermissionsViewKt.BottomText(this.label, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                // HeaderText's restart.
                PermissionsViewKt.HeaderText(this.label, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
