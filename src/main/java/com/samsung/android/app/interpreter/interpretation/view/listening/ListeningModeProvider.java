/*
 * Hands out parts of ListeningModeFragment on demand: get returns the view model, language
 * selector, result view or mic button according to kind, and any kind other than 0 to 2 yields the
 * mic button.
 */
package com.samsung.android.app.interpreter.interpretation.view.listening;

import P6.t_2;

public final class ListeningModeProvider implements G1.f_2, t_2 {
    public final int kind;
    public final ListeningModeFragment router;

    public ListeningModeProvider(ListeningModeFragment listeningModeFragment, int i10) {
        this.kind = i10;
        this.router = listeningModeFragment;
    }

    /**
     * Ignores kind and hands the payload straight to ListeningModeFragment.handleRequest.
     */
    @Override
    public void a(b7.a_2 resultPayload) {
        ListeningModeFragment.handleRequest(this.router, resultPayload);
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                return ListeningModeFragment.supplyViewModel(this.router);
            case 1:
                return ListeningModeFragment.supplyLanguageSelector(this.router);
            case 2:
                return ListeningModeFragment.supplyResultView(this.router);
            default:
                return ListeningModeFragment.supplyMicButton(this.router);
        }
    }
}
