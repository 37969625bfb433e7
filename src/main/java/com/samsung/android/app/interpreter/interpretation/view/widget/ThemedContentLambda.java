/*
 * Two-argument function that casts its first argument to o_2 and passes it, with the captured n_2
 * delegate and index, to one of four theme or template composables chosen by variant. It returns
 * that composable's result.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget;

import U.o_2;

import com.samsung.android.app.interpreter.interpretation.widget.CommonWidgetTemplateKt;
import com.samsung.android.app.interpreter.translation.view.TranslationThemeKt;

import app.functions.n_2;

public final class ThemedContentLambda implements n_2 {
    public final int variant;
    public final n_2 delegate;
    public final int index;

    /**
     * The delegate is passed along unchanged; index is the value given to every target together
     * with the incoming int.
     */
    public ThemedContentLambda(n_2 delegate, int index, int variant) {
        this.variant = variant;
        this.delegate = delegate;
        this.index = index;
    }

    @Override
    public Object invoke(Object a, Object b) {
        o_2 c = (o_2) a;
        int i = (Integer) b;
        // Variant 0 is the interpreter theme, 1 is the font-scale limit, and 2 is the common
        // widget template. Variant 3 and any other value use the translation theme.
        switch (variant) {
            case 0:
                return InterpreterThemeKt.interpreterThemeRestart(this.delegate, index, c, i);
            case 1:
                return TipsScreenKt.renderMaxFontScale(this.delegate, index, c, i);
            case 2:
                return CommonWidgetTemplateKt.commonWidgetTemplateRestart(this.delegate, index, c, i);
            case 3:
            default:
                return TranslationThemeKt.translationThemeUpdater(this.delegate, index, c, i);
        }
    }
}
