/*
 * Adapts two about-screen calls to the two-argument y7.n_2 interface: invoke receives an o_2 and a
 * boxed Integer and forwards them, with the captured function, scale and level, to
 * InterpretationAboutViewKt. Kind 0 treats target as a String for invokeTermsButton, and any other
 * kind treats it as an InterpretationAboutViewModel for invokeAppInfo.
 */
package com.samsung.android.app.interpreter.interpretation.view;

import U.o_2;

import com.samsung.android.app.interpreter.interpretation.viewmodel.InterpretationAboutViewModel;

public final class AboutContentFunction implements y7.n_2 {
    public final int kind;
    public final Object target;
    public final y7.a_2 function;
    public final float scale;
    public final int level;

    public AboutContentFunction(Object target, y7.a_2 function, float scale, int level, int kind) {
        this.kind = kind;
        this.target = target;
        this.function = function;
        this.scale = scale;
        this.level = level;
    }

    // y7.n_2.invoke(java.lang.Object, java.lang.Object):java.lang.Object
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 0: {
                o_2 composer = (o_2) arg1;
                // arg2 must be a non-null Integer, because unboxing null throws
                // NullPointerException; its int value is passed through unchanged.
                int intValue = ((Integer) arg2).intValue();
                return InterpretationAboutViewKt.invokeTermsButton((String) target, function, scale, level, composer, intValue);
            }
            default: {
                o_2 composer = (o_2) arg1;
                int intValue = ((Integer) arg2).intValue();
                return InterpretationAboutViewKt.invokeAppInfo((InterpretationAboutViewModel) target, function, scale, level, composer, intValue);
            }
        }
    }
}
