/*
 * Routes each incoming value to a handler chosen by kind, passing the stored fragment first; kind
 * 0 goes to handleBudsConnected on the onCreate inner class, not to the fragment class itself.
 */
package com.samsung.android.app.interpreter.interpretation.view.listening;

import java.util.Locale;

public final class ListeningModeUpdater implements G1.a_2 {
    public final int kind;
    public final ListeningModeFragment router;

    public ListeningModeUpdater(ListeningModeFragment listeningModeFragment, int i10) {
        this.kind = i10;
        this.router = listeningModeFragment;
    }

    @Override
    public final void accept(Object obj) {
        // The value's type must match kind: a Locale for kind 2 and a Boolean for every other
        // kind, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                ListeningModeFragment$onCreate$1$3$1.handleBudsConnected(this.router, (Boolean) obj);
                return;
            case 1:
                ListeningModeFragment.onMuteChanged(this.router, (Boolean) obj);
                return;
            case 2:
                ListeningModeFragment.onLocaleChanged(this.router, (Locale) obj);
                return;
            case 3:
                ListeningModeFragment.onTtsEnabledChanged(this.router, (Boolean) obj);
                return;
            default:
                ListeningModeFragment.onListeningChanged(this.router, (Boolean) obj);
                return;
        }
    }
}
