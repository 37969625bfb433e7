/*
 * Restarts one of two composables with the Composer it is given. Kind 0 calls
 * TipsScreenKt.TipsOkButton with owner as its Function0 callback. Any other kind calls
 * TemplateContent on owner as an InterpretationLegacyAppWidget. Both paths pass index with bit 0
 * set through updateChangedFlags.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget;

import androidx.compose.runtime.Composer;

import com.samsung.android.app.interpreter.interpretation.widget.InterpretationLegacyAppWidget;

import app.functions.BinaryFunction;

public final class WidgetComposeAdapter implements BinaryFunction {
    /**
     * Holds captured changed-flags, not a position.
     */
    public final int index;
    public final int kind;
    public final Object owner;

    /**
     * The argument order is index, kind, owner, which differs from the field order.
     */
    public WidgetComposeAdapter(int index, int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                // TipsOkButton's restart.
                TipsScreenKt.TipsOkButton((kotlin.jvm.functions.Function0) owner, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(index | 1));
                return kotlin.Unit.INSTANCE;
            default:
                // TemplateContent's restart.
                ((InterpretationLegacyAppWidget) owner).TemplateContent(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(index | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
