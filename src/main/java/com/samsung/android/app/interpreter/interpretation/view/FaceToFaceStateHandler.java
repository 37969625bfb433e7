/*
 * Adapts the fragment's handlers for interpret state, media events, connected-device changes and
 * connected-device updates to a single-argument function, with kind choosing which handler gets
 * the value.
 */
package com.samsung.android.app.interpreter.interpretation.view;

import com.samsung.android.app.interpreter.interpretation.data.ConnectedDevice;
import com.samsung.android.app.interpreter.interpretation.engine.data.InterpretState;
import com.samsung.android.app.interpreter.interpretation.engine.data.MediaEvent;

public final class FaceToFaceStateHandler implements app.functions.UnaryFunction {
    public final int kind;
    public final FaceToFaceFragment fragment;

    public FaceToFaceStateHandler(FaceToFaceFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        FaceToFaceFragment fragment = this.fragment;
        // value is cast to the type the chosen handler takes. Kind 3, and any number outside 0 to
        // 2, treats it as a ConnectedDevice update.
        switch(kind) {
            case 0:
                // Each state value goes through a newly built instance that wraps the same
                // fragment.
                new FaceToFaceFragmentOnViewCreatedLambda(fragment).onInterpretState((InterpretState) value);
                return kotlin.Unit.INSTANCE;
            case 1:
                fragment.onMediaEvent((MediaEvent) value);
                return kotlin.Unit.INSTANCE;
            case 2:
                fragment.onConnectedDeviceChanged((ConnectedDevice) value);
                return kotlin.Unit.INSTANCE;
            default:
                fragment.onConnectedDeviceUpdated((ConnectedDevice) value);
                return kotlin.Unit.INSTANCE;
        }
    }
}
