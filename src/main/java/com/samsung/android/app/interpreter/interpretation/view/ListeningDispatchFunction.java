package com.samsung.android.app.interpreter.interpretation.view;

import android.content.Context;

import com.samsung.android.app.interpreter.interpretation.viewmodel.Conversation;
import com.samsung.android.app.interpreter.interpretation.viewmodel.Listening;
import com.samsung.android.app.interpreter.interpretation.viewmodel.ListeningDetail;
import com.samsung.android.app.interpreter.interpretation.viewmodel.ListeningDetailViewModel;

/**
 * A callback that captures two objects. kind decides the types of first, second and the argument.
 * A kind that does not match the captured objects fails only when invoke runs, with
 * ClassCastException.
 */
public final class ListeningDispatchFunction implements y7.k {
    public final int kind;
    public final Object first;
    public final Object second;

    public ListeningDispatchFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1) {
        Object result;
        switch (this.kind) {
            // Taken for kind 7 and for every other unlisted value, including negatives.
            default: {
                Context context = (Context)this.second;
                
                // result briefly holds the cast option, and the handler call then overwrites it.
                result = (ListeningDetailViewModel.AddToNoteOption )p1;
                result = ListeningDetailViewKt.onAddToNoteOption((ListeningDetailViewModel)this.first, context, 
                		(ListeningDetailViewModel.AddToNoteOption )result );
                break;
            }
            case 3: {
                Context context = (Context)this.second;
                L0.v_2 receiver = (L0.v_2)p1;
                result = HistoryViewKt.setPlayStateDescription((U.a1_2)this.first, context, receiver);
                break;
            }
            case 2: {
                // The value stays boxed, so a null argument reaches the handler instead of failing
                // here. Kinds 1, 4 and 5 unbox it and throw on null.
                Boolean checked = (Boolean)p1;
                result = ListeningHistoryDetailActivity$onCreate$4$1.onDetailChecked((ListeningHistoryDetailActivity)this.first, (ListeningDetail)this.second, checked);
                break;
            }
            case 4: {
                boolean checked = ((Boolean)p1).booleanValue();
                result = HistoryViewKt.notifyConversationChecked((y7.n_2)this.first, (Conversation)this.second, checked);
                break;
            }
            case 5: {
                boolean checked = ((Boolean)p1).booleanValue();
                result = HistoryViewKt.refreshDogfoodingList((U.f0_2)this.first, (Context)this.second, checked);
                break;
            }
            case 6: {
                // Unboxing a null index throws NullPointerException.
                int value = (Integer)p1;
                result = ListeningDetailViewKt.playTtsAt((ListeningDetailViewModel)this.first, (U.a1_2)this.second, value);
                break;
            }
            case 1: {
                boolean checked = ((Boolean)p1).booleanValue();
                result = HistoryViewKt$ListeningItem$1.onCheckedChanged((y7.n_2)this.first, (Listening)this.second, checked);
                break;
            }
            case 0: {
                int value = (Integer)p1;
                result = AppWidgetConfigurationActivity$onClickModeSelection$2$2$1$1.onWidgetModeSelected((AppWidgetConfigurationActivity)this.first, (androidx.appcompat.app.m_2)this.second, value);
            }
        }
        return result;
    }
}
