package com.samsung.android.app.interpreter.interpretation.view.widget;

import C0.t_2;

import g0.q_2;

import app.functions.k;

/**
 * The value type follows kind: String for 0, 3 and 4; t_2 for 1 and 5; q_2 for 2 and any other
 * kind.
 */
public final class TipsStateRouter implements k {
    public final int kind;
    public final k source;

    public TipsStateRouter(k source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        k source = this.source;
        switch (kind) {
            case 0:
                return TipsScreenKt$TipsMutableHeightPager$5.forwardText(source, (String) value);
            case 1:
                return TipsScreenKt.reportListeningHeight(source, (t_2) value);
            case 2:
                return TipsScreenKt.withHeightCallback(source, (q_2) value);
            case 3:
                return TipsScreenKt.notifyTextChanged(source, (String) value);
            case 4:
                return TipsScreenKt.notifyTextClicked(source, (String) value);
            case 5:
                return TipsScreenKt.reportConversationHeight(source, (t_2) value);
            default:
                return TipsScreenKt.reportSizeModifier(source, (q_2) value);
        }
    }
}
