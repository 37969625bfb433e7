/*
 * Packs three captured values into a no-argument action that calls one of five click handlers in
 * HistoryViewKt or ListeningDetailViewKtKt and returns kotlin.Unit. The four-argument constructor
 * stores the values untyped with a caller-chosen kind, and invoke casts them to the types its
 * branch needs. The three-argument constructor takes three Function0 values and fixes kind 4.
 */
package com.samsung.android.app.interpreter.interpretation.view;

import android.content.Context;

import com.samsung.android.app.interpreter.interpretation.viewmodel.Conversation;
import com.samsung.android.app.interpreter.interpretation.viewmodel.Listening;

public final class ListeningItemProducer implements app.functions.Thunk {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Values keep argument order: context goes to first, fieldId to second and anEnum to third.
     * Their real types are set only by the casts in the branch the kind selects.
     */
    public ListeningItemProducer(Object context, Object fieldId, Object anEnum, int kind) {
        this.kind = kind;
        this.first = context;
        this.second = fieldId;
        this.third = anEnum;
    }

    public ListeningItemProducer(kotlin.jvm.functions.Function0 tl, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function0 sr) {
        // Kind 4 is handled by the default branch of invoke.
        this.kind = 4;
        this.second = tl;
        this.first = action;
        this.third = sr;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        // Any kind above 3 from the general constructor also reaches the default branch, where all
        // three values are cast to kotlin.jvm.functions.Function0.
        switch (i) {
            case 0:
                // A value of the wrong type fails with ClassCastException at these casts, before
                // the handler runs.
                Listening listening = (Listening)this.first;
                kotlin.jvm.functions.Function0 block = (kotlin.jvm.functions.Function0)this.second;
                kotlin.jvm.functions.Function2 mc = (kotlin.jvm.functions.Function2)this.third;
                HistoryViewKt.onListeningItemLongClick(listening, block, mc);
                return kotlin.Unit.INSTANCE;
            case 1:
                // Kind 1 is the only branch whose first value is a function rather than a
                // Listening or Context.
                kotlin.jvm.functions.Function1 id = (kotlin.jvm.functions.Function1)this.first;
                androidx.compose.runtime.MutableState ss = (androidx.compose.runtime.MutableState)this.second;
                androidx.compose.runtime.MutableState cancellable = (androidx.compose.runtime.MutableState)this.third;
                ListeningDetailViewKtKt.confirmAddToNote(id, ss, cancellable);
                return kotlin.Unit.INSTANCE;
            // Kinds 2 and 3 both cast first to Context, so values built for one of these kinds but
            // given the other fail only at the second cast.
            case 2:
                Context start = (Context)this.first;
                Conversation current = (Conversation)this.second;
                androidx.compose.runtime.MutableState progress = (androidx.compose.runtime.MutableState)this.third;
                HistoryViewKt.onDogFoodingClick(start, current, progress);
                return kotlin.Unit.INSTANCE;
            case 3:
                Context head = (Context)this.first;
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0)this.second;
                androidx.compose.runtime.State state = (androidx.compose.runtime.State)this.third;
                HistoryViewKt.onDeleteButtonClick(head, action, state);
                return kotlin.Unit.INSTANCE;
            default:
                // Reading second before first undoes the swap made in the constructor, so
                // onPlayToggle receives tl, action and sr in constructor order: ListeningTextChunk's
                // isPlaying, onStopClicked and onPlayClicked.
                kotlin.jvm.functions.Function0 isPlaying = (kotlin.jvm.functions.Function0)this.second;
                kotlin.jvm.functions.Function0 onStop = (kotlin.jvm.functions.Function0)this.first;
                kotlin.jvm.functions.Function0 onPlay = (kotlin.jvm.functions.Function0)this.third;
                ListeningDetailViewKtKt.onPlayToggle(isPlaying, onStop, onPlay);
                return kotlin.Unit.INSTANCE;
        }
    }
}
