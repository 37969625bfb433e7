package com.samsung.android.app.interpreter.interpretation.widget;

import com.samsung.android.app.interpreter.translation.view.TranslationScreen;

public final class ScreenContentLambda implements y7.n_2 {

    public final int kind;

    public final Object first;

    public final Object second;
    public final k7.c_2 content;
    public final int changed;
    public final int defaults;

    /**
     * kind comes last. first, second and content are only cast when invoke runs, so a type that
     * does not match kind fails there, not here.
     */
    public ScreenContentLambda(Object first, Object second, k7.c_2 content, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        // content is cast to y7.n_2 for kind 0 and to y7.a_2 otherwise. first and second change
        // type with kind as well.
        switch (kind) {
            case 0:
                return WidgetPreviewScreenKt.renderWidgetPreviewScreen((g0.q_2) first, (g0.q_2) second, (y7.n_2) this.content, this.changed, this.defaults, (U.o_2) composer, (Integer) flags);
            default:
                return TranslationScreen.composeNormalTranslationText((TranslationScreen) first, (String) second, (y7.a_2) this.content, this.changed, this.defaults, (U.o_2) composer, (Integer) flags);
        }
    }
}
