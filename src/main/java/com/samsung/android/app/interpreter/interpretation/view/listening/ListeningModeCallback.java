package com.samsung.android.app.interpreter.interpretation.view.listening;

import com.samsung.android.app.interpreter.interpretation.view.widget.ListeningModeLanguageSelector;

/**
 * A language selector's subscriptions in ListeningModeFragment.initLanguageSelector. Kind fixes
 * the expected value type: Boolean for kind 0 (running state) and String for every other kind
 * (guest, host and detected language names).
 */
public final class ListeningModeCallback implements androidx.core.util.Consumer {
    public final int kind;
    public final ListeningModeFragment router;
    public final ListeningModeLanguageSelector subject;

    /**
     * Arguments come as selector, fragment, kind, and each handler receives the selector.
     */
    public ListeningModeCallback(ListeningModeLanguageSelector listeningModeLanguageSelector, ListeningModeFragment listeningModeFragment, int i10) {
        this.kind = i10;
        this.subject = listeningModeLanguageSelector;
        this.router = listeningModeFragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                this.router.onSelectorRunningStateChanged(this.subject, (Boolean) obj);
                return;
            case 1:
                this.router.onGuestLanguageNameChanged(this.subject, (String) obj);
                return;
            case 2:
                this.router.onHostLanguageNameChanged(this.subject, (String) obj);
                return;
            // Every kind above 2 goes to the language text handler.
            default:
                this.router.onIdentifiedLanguageNameChanged(this.subject, (String) obj);
                return;
        }
    }
}
