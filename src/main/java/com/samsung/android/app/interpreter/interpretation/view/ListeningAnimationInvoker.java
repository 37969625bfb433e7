/*
 * Defers one flag-dependent value lookup as a y7.a_2 function, and the kind fixed at construction
 * chooses which. Kind 0 asks FaceToFaceFragment.provideByFlag, and kinds 1 to 5 and any other each
 * call one of six RMS functions of ListeningAnimationViewKt with the same captured flag.
 */
package com.samsung.android.app.interpreter.interpretation.view;

import com.samsung.android.app.interpreter.interpretation.view.widget.ListeningAnimationViewKt;

public final class ListeningAnimationInvoker implements y7.a_2 {
    public final int kind;
    public final boolean flag;

    public ListeningAnimationInvoker(boolean flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    // y7.a_2.invoke():java.lang.Object
    @Override
    public final Object invoke() {
        int kind = this.kind;
        boolean flag = this.flag;
        // The value is looked up again from the flag on every invoke, and nothing is cached here.
        switch (kind) {
            case 0:
                return FaceToFaceFragment.provideByFlag(flag);
            case 1:
                return ListeningAnimationViewKt.maxRmsLeftOf(flag);
            case 2:
                return ListeningAnimationViewKt.minRmsForSecondBar(flag);
            case 3:
                return ListeningAnimationViewKt.maxRmsCenterOf(flag);
            case 4:
                return ListeningAnimationViewKt.minRmsForFirstBar(flag);
            case 5:
                return ListeningAnimationViewKt.maxRmsRightOf(flag);
            default:
                return ListeningAnimationViewKt.minRmsForMic(flag);
        }
    }
}
