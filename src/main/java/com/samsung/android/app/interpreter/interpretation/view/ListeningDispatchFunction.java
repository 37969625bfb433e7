/*
 * A single-argument callback that dispatches on kind to one of eight actions, with the two objects
 * captured at construction as context. What first and second must hold depends on kind, since each
 * branch casts them to its own types. Kinds 0 and 6 take an Integer, kinds 1, 2, 4 and 5 a
 * Boolean, kind 3 a semantics receiver, and all other kinds an AddToNoteOption. Every branch
 * returns kotlin.Unit.INSTANCE.
 */
package com.samsung.android.app.interpreter.interpretation.view;

import android.content.Context;

import com.samsung.android.app.interpreter.interpretation.viewmodel.Conversation;
import com.samsung.android.app.interpreter.interpretation.viewmodel.Listening;
import com.samsung.android.app.interpreter.interpretation.viewmodel.ListeningDetail;
import com.samsung.android.app.interpreter.interpretation.viewmodel.ListeningDetailViewModel;

public final class ListeningDispatchFunction implements app.functions.UnaryFunction {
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
            default: {
                // In this branch first must be a ListeningDetailViewModel and second a Context.
                // The option is held in result only until result is replaced by
                // kotlin.Unit.INSTANCE.
                Context context = (Context)this.second;
                
                result = (ListeningDetailViewModel.AddToNoteOption )p1;
                ListeningDetailViewKtKt.onAddToNoteOption((ListeningDetailViewModel)this.first, context, 
                		(ListeningDetailViewModel.AddToNoteOption )result );
                result = kotlin.Unit.INSTANCE;
                break;
            }
            case 3: {
                Context context = (Context)this.second;
                // Kind 3 expects a State in first and a Context in second, and passes both with
                // the receiver to setPlayStateDescription.
                androidx.compose.ui.semantics.SemanticsPropertyReceiver receiver = (androidx.compose.ui.semantics.SemanticsPropertyReceiver)p1;
                HistoryViewKt.setPlayStateDescription(receiver, (androidx.compose.runtime.State)this.first, context);
                result = kotlin.Unit.INSTANCE;
                break;
            }
            case 2: {
                // The value is only cast, never unboxed, so a null argument does not fail here.
                // Kinds 1, 4 and 5 unbox it and throw on null.
                Boolean checked = (Boolean)p1;
                ((ListeningHistoryDetailActivity)this.first).updateDrawable((ListeningDetail)this.second);
                result = kotlin.Unit.INSTANCE;
                break;
            }
            case 4: {
                boolean checked = ((Boolean)p1).booleanValue();
                // Kinds 1 and 4 differ only in the type that second is cast to, Conversation here
                // and Listening there. That cast selects the notifyItemChecked overload at compile
                // time.
                HistoryViewKt.notifyItemChecked((kotlin.jvm.functions.Function2)this.first, (Conversation)this.second, checked);
                result = kotlin.Unit.INSTANCE;
                break;
            }
            case 5: {
                boolean checked = ((Boolean)p1).booleanValue();
                HistoryViewKt.refreshDogfoodingList((androidx.compose.runtime.MutableState)this.first, (Context)this.second);
                result = kotlin.Unit.INSTANCE;
                break;
            }
            case 6: {
                // Kind 6 expects a ListeningDetailViewModel in first and a State in second. The
                // Integer is unboxed, so a null argument throws NullPointerException before
                // playTtsAt runs.
                int value = (Integer)p1;
                ListeningDetailViewKtKt.playTtsAt((ListeningDetailViewModel)this.first, (androidx.compose.runtime.State)this.second, value);
                result = kotlin.Unit.INSTANCE;
                break;
            }
            case 1: {
                boolean checked = ((Boolean)p1).booleanValue();
                HistoryViewKt.notifyItemChecked((kotlin.jvm.functions.Function2)this.first, (Listening)this.second, checked);
                result = kotlin.Unit.INSTANCE;
                break;
            }
            case 0: {
                int value = (Integer)p1;
                // Kind 0 expects an AppWidgetConfigurationActivity in first and an AlertDialog in
                // second, and passes the chosen index, for example 2, straight to
                // onWidgetModeSelected.
                ModeSelectionDialogContentKt.onWidgetModeSelected((AppWidgetConfigurationActivity)this.first, (androidx.appcompat.app.AlertDialog)this.second, value);
                result = kotlin.Unit.INSTANCE;
            }
        }
        return result;
    }
}
