/*
 * Defers one of three FaceToFaceFragment actions as a Runnable. The first constructor fixes kind 1
 * and stores a partial-layout binding and a click listener for setListenerOfTtsButtons. The second
 * takes the kind: 0 updates the TTS floating mode for a binding, and any other value passes the
 * binding slot, then a ConnectedDevice, to onDeviceConnected.
 */
package com.samsung.android.app.interpreter.interpretation.view;

import android.view.View;

import com.samsung.android.app.interpreter.interpretation.data.ConnectedDevice;
import com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpretationPartialBinding;

public final class FaceToFaceRunnable implements Runnable {
    public final int kind;
    /**
     * Holds either a LayoutInterpretationPartialBinding or a ConnectedDevice, depending on kind.
     */
    public final Object binding;
    public final Object target;

    public FaceToFaceRunnable(LayoutInterpretationPartialBinding binding, View.OnClickListener listener) {
        kind = 1;
        this.binding = binding;
        this.target = listener;
    }

    public FaceToFaceRunnable(FaceToFaceFragment target, Object binding, int kind) {
        this.kind = kind;
        this.target = target;
        this.binding = binding;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                FaceToFaceFragment fragment = (FaceToFaceFragment) target;
                fragment.updateTtsFloatingMode((LayoutInterpretationPartialBinding) binding);
                return;
            }
            case 1:
                FaceToFaceFragment.setListenerOfTtsButtons((View.OnClickListener) target, (LayoutInterpretationPartialBinding) binding);
                return;
            default:
                ((FaceToFaceFragment) target).onDeviceConnected((ConnectedDevice) binding);
                return;
        }
    }
}
