/*
 * Turns a no-argument call into one of twelve ListeningModeFragment actions, chosen by kind, each
 * given the stored fragment, and returns whatever that action returns.
 */
package com.samsung.android.app.interpreter.interpretation.view.listening;

public final class ListeningModeValueSupplier implements y7.a_2 {
    public final int kind;
    public final ListeningModeFragment router;

    public ListeningModeValueSupplier(ListeningModeFragment listeningModeFragment, int i10) {
        this.kind = i10;
        this.router = listeningModeFragment;
    }

    @Override
    public final Object invoke() {
        // Kind 0 reaches startServiceAndSync on the onCreate inner class, and kinds 1 to 10 map
        // one for one to fragment methods; 11 and every value outside 0 to 10 fall to
        // onDialogCancelled, so a wrong kind calls that handler instead of failing.
        switch (this.kind) {
            case 0:
                return ListeningModeFragment$onCreate$1$3$1.startServiceAndSync(this.router);
            case 1:
                return ListeningModeFragment.onStartRequested(this.router);
            case 2:
                return ListeningModeFragment.onStopRequested(this.router);
            case 3:
                return ListeningModeFragment.onSwapRequested(this.router);
            case 4:
                return ListeningModeFragment.onSettingsRequested(this.router);
            case 5:
                return ListeningModeFragment.onClearRequested(this.router);
            case 6:
                return ListeningModeFragment.onPauseRequested(this.router);
            case 7:
                return ListeningModeFragment.onResumeRequested(this.router);
            case 8:
                return ListeningModeFragment.onBackRequested(this.router);
            case 9:
                return ListeningModeFragment.onCloseRequested(this.router);
            case 10:
                return ListeningModeFragment.onDialogConfirmed(this.router);
            default:
                return ListeningModeFragment.onDialogCancelled(this.router);
        }
    }
}
