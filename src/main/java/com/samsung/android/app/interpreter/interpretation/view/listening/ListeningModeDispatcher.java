package com.samsung.android.app.interpreter.interpretation.view.listening;

import T6.b_2;

/**
 * Passes the wrapped function and each value, uncast, to one helper chosen by kind.
 */
public final class ListeningModeDispatcher implements b_2 {
    public final int kind;
    public final y7.k router;

    /**
     * The function comes first and kind second here, unlike ListeningModeMapper.
     */
    public ListeningModeDispatcher(y7.k function, int i10) {
        this.router = function;
        this.kind = i10;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ListeningModeFragment$onViewCreated$4$1.invokeCallback(this.router, obj);
                return;
            case 1:
                ListeningModeFragment.forwardText(this.router, obj);
                return;
            case 2:
                ListeningModeFragment.forwardState(this.router, obj);
                return;
            case 3:
                ListeningModeFragment.forwardError(this.router, obj);
                return;
            // Every kind above 3 reaches forwardLocale.
            default:
                ListeningModeFragment.forwardLocale(this.router, obj);
                return;
        }
    }
}
