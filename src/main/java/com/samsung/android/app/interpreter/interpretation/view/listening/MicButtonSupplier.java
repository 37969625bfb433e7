/*
 * Wraps four static ListeningModeFragment mic-button actions as no-argument calls on the stored
 * button: startMicAnimation for kind 0, stopMicAnimation for 1, enableMicButton for 2, and
 * disableMicButton for any other kind.
 */
package com.samsung.android.app.interpreter.interpretation.view.listening;

import com.samsung.android.app.interpreter.interpretation.view.widget.MicButton;

public final class MicButtonSupplier implements y7.a_2 {
    public final int kind;
    public final MicButton router;

    public MicButtonSupplier(MicButton micButton, int i10) {
        this.kind = i10;
        this.router = micButton;
    }

    @Override
    public final Object invoke() {
        // The callee's return value is passed back unchanged, so the caller gets exactly what the
        // chosen action returns.
        switch (this.kind) {
            case 0:
                return ListeningModeFragment.startMicAnimation(this.router);
            case 1:
                return ListeningModeFragment.stopMicAnimation(this.router);
            case 2:
                return ListeningModeFragment.enableMicButton(this.router);
            default:
                return ListeningModeFragment.disableMicButton(this.router);
        }
    }
}
