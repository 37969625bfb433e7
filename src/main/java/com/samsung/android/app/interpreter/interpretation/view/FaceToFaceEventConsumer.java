package com.samsung.android.app.interpreter.interpretation.view;

/**
 * Hands each value to the wrapped function through a helper chosen by kind. accept is void, so
 * nothing flows back to the caller.
 */
public final class FaceToFaceEventConsumer implements io.reactivex.rxjava3.functions.Consumer<Object> {
    public final int kind;
    public final app.functions.UnaryFunction function;

    public FaceToFaceEventConsumer(app.functions.UnaryFunction function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        app.functions.UnaryFunction function = this.function;
        // Each kind is the Consumer adapter of one Kotlin lambda given to subscribe: kinds 0 to 3
        // in FaceToFaceFragment, 4 and any other kind in InterpretationFragment. All hand the
        // value to the lambda.
        switch(this.kind) {
            case 0:
                function.invoke(value);
                return;
            case 1:
                function.invoke(value);
                return;
            case 2:
                function.invoke(value);
                return;
            case 3:
                function.invoke(value);
                return;
            case 4:
                function.invoke(value);
                return;
            default:
                function.invoke(value);
                return;
        }
    }
}
