package com.samsung.android.app.interpreter.interpretation.view.widget;

import android.content.Context;

import app.functions.UnaryFunction;
import ui.ListeningItemModel;

/**
 * Sets image semantics on a ListeningItemModel with the captured context. 0 uses the listening
 * variant and any other index the conversation variant.
 */
public final class ContextSwitchFunction implements UnaryFunction {
    public final int caseIndex;
    public final Context context;

    public ContextSwitchFunction(Context context, int caseIndex) {
        this.caseIndex = caseIndex;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        int caseIndex = this.caseIndex;
        Context context = this.context;
        ListeningItemModel item = (ListeningItemModel) obj;
        switch (caseIndex) {
            case 0:
                return TipsScreenKt.setListeningImageSemantics(context, item);
            default:
                return TipsScreenKt.setConversationImageSemantics(context, item);
        }
    }
}
