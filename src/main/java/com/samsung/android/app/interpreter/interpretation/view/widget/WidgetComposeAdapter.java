package com.samsung.android.app.interpreter.interpretation.view.widget;

import U.o_2;

import com.samsung.android.app.interpreter.interpretation.widget.InterpretationLegacyAppWidget;

import app.functions.a_2;
import app.functions.n_2;

/**
 * Kind 0 renders the OK button from an a_2 owner. Any other kind expects an
 * InterpretationLegacyAppWidget owner.
 */
public final class WidgetComposeAdapter implements n_2 {
    public final int index;
    public final int kind;
    public final Object owner;

    public WidgetComposeAdapter(int index, int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        o_2 composer = (o_2) composerArg;
        // changedArg must be a non-null Integer, since it is unboxed before dispatch.
        int changed = ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                return TipsScreenKt.renderOkButton((a_2) owner, index, composer, changed);
            default:
                return InterpretationLegacyAppWidget.invokeTemplateContent((InterpretationLegacyAppWidget) owner, index, composer, changed);
        }
    }
}
