package com.samsung.android.app.interpreter.interpretation.view.listening;

import com.samsung.android.app.interpreter.interpretation.view.widget.ListeningModeLanguageSelector;

/**
 * Kind fixes the expected value type: Boolean for kind 0 and String for every other kind.
 */
public final class ListeningModeCallback implements G1.a_2 {
    public final int kind;
    public final ListeningModeFragment router;
    public final ListeningModeLanguageSelector subject;

    /**
     * Arguments come as selector, fragment, kind, and each handler also receives the selector
     * before the fragment.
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
                ListeningModeFragment.onSelectorStateChanged(this.subject, this.router, (Boolean) obj);
                return;
            case 1:
                ListeningModeFragment.onSourceLanguageChanged(this.subject, this.router, (String) obj);
                return;
            case 2:
                ListeningModeFragment.onTargetLanguageChanged(this.subject, this.router, (String) obj);
                return;
            // Every kind above 2 goes to the language text handler.
            default:
                ListeningModeFragment.onLanguageTextChanged(this.subject, this.router, (String) obj);
                return;
        }
    }
}
