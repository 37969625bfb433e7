package com.samsung.android.app.interpreter.interpretation.view;

import android.content.Context;

import com.samsung.android.app.interpreter.interpretation.viewmodel.Conversation;
import com.samsung.android.app.interpreter.interpretation.viewmodel.Listening;

public final class ListeningItemProducer implements y7.a_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * In this general form, first, second and third keep the argument order, and how invoke casts
     * them depends on kinds 0 to 3.
     */
    public ListeningItemProducer(Object context, Object fieldId, Object anEnum, int kind) {
        this.kind = kind;
        this.first = context;
        this.second = fieldId;
        this.third = anEnum;
    }

    /**
     * Fixes kind at 4 and swaps the first two arguments, so tl goes into second and action into
     * first.
     */
    public ListeningItemProducer(y7.a_2 tl, y7.a_2 action, y7.a_2 sr) {
        this.kind = 4;
        this.second = tl;
        this.first = action;
        this.third = sr;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        // Any kind above 3 from the general constructor also reaches the default branch, where all
        // three values are cast to y7.a_2.
        switch (i) {
            case 0:
                Listening listening = (Listening)this.first;
                y7.a_2 block = (y7.a_2)this.second;
                y7.n_2 mc = (y7.n_2)this.third;
                return HistoryViewKt$ListeningItem$1.onLongClick(listening, block, mc);
            case 1:
                y7.k id = (y7.k)this.first;
                U.f0_2 ss = (U.f0_2)this.second;
                U.f0_2 cancellable = (U.f0_2)this.third;
                return ListeningDetailViewKt$AddToSamsungNoteDialog$3.invoke$confirmSelection(id, ss, cancellable);
            case 2:
                Context start = (Context)this.first;
                Conversation current = (Conversation)this.second;
                U.f0_2 progress = (U.f0_2)this.third;
                return HistoryViewKt.onDogFoodingClick(start, current, progress);
            case 3:
                Context head = (Context)this.first;
                y7.a_2 action = (y7.a_2)this.second;
                U.a1_2 state = (U.a1_2)this.third;
                return HistoryViewKt.onDeleteButtonClick(head, action, state);
            default:
                // Reading second before first undoes the swap made in the constructor, so
                // onPlayToggle receives tl, action and sr in constructor order.
                y7.a_2 onEdit = (y7.a_2)this.second;
                y7.a_2 onOpenNote = (y7.a_2)this.first;
                y7.a_2 onDelete = (y7.a_2)this.third;
                return ListeningDetailViewKt.onPlayToggle(onEdit, onOpenNote, onDelete);
        }
    }
}
