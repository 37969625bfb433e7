/*
 * Replays a composable call when Compose restarts it. The kind routes to TipsScreenKt.GuestText or
 * to one of two TranslationScreen members, each given the Composer passed in and the captured
 * flags with bit 0 set through updateChangedFlags. The four-argument constructor takes kind
 * explicitly. The three-argument constructor fixes kind 2.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.samsung.android.app.interpreter.translation.view.TranslationScreen;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.functions.BinaryFunction;

/**
 * Kind selects the composable to run again on recomposition (index holds the captured changed
 * flags). Field roles shift: for kind 1, text holds the TranslationScreen; for kind 2, owner does.
 */
public final class ScreenComposeAdapter implements BinaryFunction {
    /**
     * Holds changed-flags, not a position; every restart reuses it unchanged.
     */
    public final int index;
    public final int kind;
    public final Object owner;
    public final Object text;

    /**
     * owner is typed Function here, while kind 2 casts owner to TranslationScreen; the
     * three-argument constructor fills owner that way.
     */
    public ScreenComposeAdapter(Object text, Function owner, int index, int kind) {
        this.kind = kind;
        this.text = text;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                // Kind 0: text is the guest string and owner the Function1 passed along with it.
                TipsScreenKt.GuestText((String) text, (Function1<String, Unit>) owner, composer, RecomposeScopeImplKt.updateChangedFlags(index | 1));
                return Unit.INSTANCE;
            case 1:
                ((TranslationScreen) text).TranslationButton((Function0<Unit>) owner, composer, RecomposeScopeImplKt.updateChangedFlags(index | 1));
                return Unit.INSTANCE;
            default:
                ((TranslationScreen) owner).composeSelectedLanguageText((String) text, composer, RecomposeScopeImplKt.updateChangedFlags(index | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * The argument order is screen, text, flags. Objects built here can only take the kind 2 path.
     */
    public ScreenComposeAdapter(TranslationScreen translationScreen, String text, int index) {
        this.kind = 2;
        this.owner = translationScreen;
        this.text = text;
        this.index = index;
    }
}
