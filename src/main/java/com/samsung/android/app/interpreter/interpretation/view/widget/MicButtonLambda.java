/*
 * Two-argument function that composes MicButtonContainerKt.Standby again with the captured resId
 * and isActive. The Composer it receives is passed through, and the result is always Unit.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget;

import androidx.compose.runtime.Composer;

import app.functions.BinaryFunction;

public final class MicButtonLambda implements BinaryFunction {
    public final int resId;
    public final boolean isActive;
    public final int level;

    /**
     * The constructor takes resId, level, isActive in that order. Standby takes resId and
     * isActive, and level supplies the changed bits.
     */
    public MicButtonLambda(int resId, int level, boolean isActive) {
        this.resId = resId;
        this.isActive = isActive;
        this.level = level;
    }

    @Override
    public Object invoke(Object a, Object b) {
        Composer c = (Composer) a;
        int i = (Integer) b;
        // Standby's restart.
        MicButtonContainerKt.Standby(this.resId, this.isActive, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.level | 1));
        return kotlin.Unit.INSTANCE;
    }
}
