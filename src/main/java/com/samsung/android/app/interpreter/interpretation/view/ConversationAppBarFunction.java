package com.samsung.android.app.interpreter.interpretation.view;

import com.google.android.material.appbar.AppBarLayout;
import com.samsung.android.app.interpreter.interpretation.viewmodel.HistoryViewModel;

/**
 * kind 0 expects target to be a HistoryViewModel, with an index and a checked value as arguments.
 * Other kinds expect an InterpretationActivity, with an AppBarLayout and its offset.
 */
public final class ConversationAppBarFunction implements y7.n_2 {
    public final Object target;
    public final int kind;

    public ConversationAppBarFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            default: {
                AppBarLayout appBarLayout = (AppBarLayout)p1;
                int offset = (Integer)p2;
                return InterpretationActivity.onAppBarOffsetChanged((InterpretationActivity)this.target, appBarLayout, offset);
            }
            // An empty label: kind 0 continues after the switch.
            case 0: 
        }
        int index = (Integer)p1;
        boolean checked = (Boolean)p2;
        return HistoryViewKt$conversationItems$3.onConversationChecked((HistoryViewModel)this.target, index, checked);
    }
}
