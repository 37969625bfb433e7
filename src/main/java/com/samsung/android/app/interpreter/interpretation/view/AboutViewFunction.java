/*
 * Adapts two InterpretationAboutViewKt calls to the two-argument y7.n_2 interface, passing the
 * captured function, scale and level along with the received o_2 and int. Kind 0 calls
 * invokeUpdateButton, and any other kind calls invokeTermsContainer.
 */
package com.samsung.android.app.interpreter.interpretation.view;

import U.o_2;

public final class AboutViewFunction implements y7.n_2 {
    public final int kind;
    public final y7.a_2 function;
    public final float scale;
    public final int level;

    public AboutViewFunction(y7.a_2 function, float scale, int level, int kind) {
        this.kind = kind;
        this.function = function;
        this.scale = scale;
        this.level = level;
    }

    // y7.n_2.invoke(java.lang.Object, java.lang.Object):java.lang.Object
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        // The arguments are cast and unboxed before the switch, so a wrong type or a null fails
        // for both kinds.
        o_2 composer = (o_2) arg1;
        int intValue = ((Integer) arg2).intValue();
        switch (kind) {
            case 0:
                return InterpretationAboutViewKt.invokeUpdateButton(function, scale, level, composer, intValue);
            default:
                return InterpretationAboutViewKt.invokeTermsContainer(function, scale, level, composer, intValue);
        }
    }
}
