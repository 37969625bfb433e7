/*
 * Two-argument function that composes one of two composables again from captured values. Each
 * constructor fixes the variant, and the same fields then hold different arguments. Variant 0
 * gives Mic a Function0 and a ListeningMicState. Variant 1 gives PreferenceCard a Modifier and a
 * Function2. Both variants return Unit.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget;

import androidx.compose.runtime.Composer;

import com.samsung.android.app.interpreter.interpretation.widget.SeslComposablesKt;

import androidx.compose.ui.Modifier;

import app.functions.BinaryFunction;

public final class SeslComposableLambda implements BinaryFunction {
    public final int variant;
    public final int size;
    /**
     * content and extra are declared as Object because their types differ by variant. The casts in
     * invoke depend on the constructor that set variant.
     */
    public final Object content;
    public final Object extra;
    public final int flags;

    /**
     * Sets variant 0: size, content and extra become Mic's first three arguments, and flags
     * becomes its changed bits.
     */
    public SeslComposableLambda(int size, kotlin.jvm.functions.Function0 content, ListeningMicState extra, int flags) {
        this.variant = 0;
        this.size = size;
        this.content = content;
        this.extra = extra;
        this.flags = flags;
    }

    /**
     * Sets variant 1: content keeps the Modifier and extra keeps the Function2 for PreferenceCard.
     */
    public SeslComposableLambda(Modifier content, kotlin.jvm.functions.Function2 extra, int size, int flags) {
        this.variant = 1;
        this.content = content;
        this.extra = extra;
        this.size = size;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object a, Object b) {
        Composer c = (Composer) a;
        int i = (Integer) b;
        switch (variant) {
            case 0:
                // Mic's restart.
                MicButtonContainerKt.Mic(this.size, (kotlin.jvm.functions.Function0) this.content, (ListeningMicState) this.extra, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            case 1:
            default:
                // PreferenceCard's restart: size is its $changed and flags its $default.
                SeslComposablesKt.PreferenceCard((Modifier) this.content, (kotlin.jvm.functions.Function2) this.extra, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.size | 1), this.flags);
                return kotlin.Unit.INSTANCE;
        }
    }
}
