/*
 * Binds one of four no-argument actions to a captured ComponentCallbacks: kind 0 disables mic and
 * language selection on a FaceToFaceFragment, 1 loads an InterpretationActivity, 2 starts the
 * quick tile's activity, and any other kind shows a general error dialog.
 */
package com.samsung.android.app.interpreter.interpretation.view;

import android.content.ComponentCallbacks;

public final class ComponentCallbacksRunnable implements Runnable {
    public final int kind;
    public final ComponentCallbacks callbacks;

    public ComponentCallbacksRunnable(ComponentCallbacks callbacks, int kind) {
        this.kind = kind;
        this.callbacks = callbacks;
    }

    // java.lang.Runnable.run():void
    @Override
    public final void run() {
        int kind = this.kind;
        // The stored object must match the class cast in its kind's branch, or run throws
        // ClassCastException.
        ComponentCallbacks callbacks = this.callbacks;
        switch (kind) {
            case 0:
                ((FaceToFaceFragment) callbacks).disableMicAndLanguageSelection();
                break;
            case 1:
                ((InterpretationActivity) callbacks).load();
                break;
            case 2:
                InterpreterQuickTileService.startFromService((InterpreterQuickTileService) callbacks);
                break;
            default:
                ((PermissionNoticeActivity) callbacks).showGeneralErrorDialogAction();
                break;
        }
    }
}
