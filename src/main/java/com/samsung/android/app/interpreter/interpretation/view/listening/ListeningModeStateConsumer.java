package com.samsung.android.app.interpreter.interpretation.view.listening;

import com.samsung.android.app.interpreter.interpretation.engine.data.InterpretState;
import com.samsung.android.app.interpreter.interpretation.view.widget.MicButton;

/**
 * The mic button's subscriptions in ListeningModeFragment.initMicButton: kind 0 the buds
 * connection, 1 the interpret state, any other the recording state. The two constructors take
 * fragment and button in opposite orders, and only the three-argument one lets the caller choose
 * kind.
 */
public final class ListeningModeStateConsumer implements androidx.core.util.Consumer {
    public final int kind;
    public final MicButton subject;
    public final ListeningModeFragment target;

    /**
     * Always kind 1, the interpret state handler.
     */
    public ListeningModeStateConsumer(ListeningModeFragment listeningModeFragment, MicButton micButton) {
        this.kind = 1;
        this.target = listeningModeFragment;
        this.subject = micButton;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                this.target.onBudsConnectionChanged(this.subject, (Boolean) obj);
                return;
            case 1:
                // This handler takes the fragment first; the other two take the button first.
                this.target.onInterpretStateChanged(this.subject, (InterpretState) obj);
                return;
            // Kinds other than 0 and 1 reach the visibility handler.
            default:
                this.target.onRecordingStateChanged(this.subject, (Boolean) obj);
                return;
        }
    }

    public ListeningModeStateConsumer(MicButton micButton, ListeningModeFragment listeningModeFragment, int i10) {
        this.kind = i10;
        this.subject = micButton;
        this.target = listeningModeFragment;
    }
}
