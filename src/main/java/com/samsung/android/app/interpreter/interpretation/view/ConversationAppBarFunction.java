package com.samsung.android.app.interpreter.interpretation.view;

import com.google.android.material.appbar.AppBarLayout;
import com.samsung.android.app.interpreter.interpretation.viewmodel.HistoryViewModel;

/**
 * kind 0 expects target to be a HistoryViewModel, with an index and an is-playing value as
 * arguments (a conversation row's TTS action).
 * Other kinds expect an InterpretationActivity, with an AppBarLayout and its offset.
 */
public final class ConversationAppBarFunction implements app.functions.BinaryFunction {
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
                ((InterpretationActivity)this.target).onAppBarOffsetChanged(appBarLayout, offset);
                return kotlin.Unit.INSTANCE;
            }
            // An empty label: kind 0 continues after the switch.
            case 0: 
        }
        int index = (Integer)p1;
        boolean isPlaying = (Boolean)p2;
        // HistoryViewKtConversationItems3's TTS lambda: its playTts hands both to the view model.
        ((HistoryViewModel)this.target).playTts(index, isPlaying);
        return kotlin.Unit.INSTANCE;
    }
}
