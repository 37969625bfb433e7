package com.samsung.android.app.interpreter.interpretation.view;

/**
 * Hands each value to the wrapped function through a helper chosen by kind. accept is void, so
 * nothing flows back to the caller.
 */
public final class FaceToFaceEventConsumer implements T6.b_2 {
    public final int kind;
    public final y7.k function;

    public FaceToFaceEventConsumer(y7.k function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        y7.k function = this.function;
        // Kinds 0 to 3 go through FaceToFaceFragment helpers and 4 through
        // InterpretationFragment.invokeCallback. Any other kind ends in invokeHandler.
        switch(this.kind) {
            case 0:
                FaceToFaceFragment$onViewCreated$7$1.dispatchCallback(function, value);
                return;
            case 1:
                FaceToFaceFragment.forwardEvent(function, value);
                return;
            case 2:
                FaceToFaceFragment.forwardUpdate(function, value);
                return;
            case 3:
                FaceToFaceFragment.forwardChange(function, value);
                return;
            case 4:
                InterpretationFragment.invokeCallback(function, value);
                return;
            default:
                InterpretationFragment.invokeHandler(function, value);
                return;
        }
    }
}
