/*
 * Packages a deferred call to one of two composables behind a function of a Composer and an
 * Integer. The widget constructor sets mode 0 and replays TemplateWidgetScreen with the state, two
 * flags, text and action. The TranslationScreen constructor sets mode 1 and replays
 * TranslationPartialsContainer with two flags and three composable functions. Both constructors
 * share the Object fields state, text and settings, so each field's real type depends on the
 * constructor used.
 */
package com.samsung.android.app.interpreter.interpretation.widget;

import androidx.compose.runtime.Composer;
import app.functions.BinaryFunction;
import com.samsung.android.app.interpreter.interpretation.viewmodel.AppWidgetState;
import com.samsung.android.app.interpreter.translation.view.TranslationScreen;

public final class WidgetCallbackWithScreen implements BinaryFunction {

    public final Object owner;
    public final boolean flag1;
    public final boolean flag2;
    public final Object state;
    public final Object text;
    public final Object settings;
    public final int index;
    public final int mode;

    public WidgetCallbackWithScreen(InterpretationLegacyAppWidget widget, AppWidgetState state, boolean flag1, boolean flag2, String text, androidx.glance.action.Action settings, int index) {
        this.mode = 0;
        this.owner = widget;
        this.state = state;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.text = text;
        this.settings = settings;
        this.index = index;
    }

    /**
     * The three BinaryFunction arguments go into state, text and settings in that order. Invoke
     * passes them back in the same order after casting each to Function2, so the objects must
     * implement Function2 as well.
     */
    public WidgetCallbackWithScreen(TranslationScreen translateScreen, boolean flag1, boolean flag2, BinaryFunction translateButton, BinaryFunction button, BinaryFunction title, int index) {
        this.mode = 1;
        this.owner = translateScreen;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.state = translateButton;
        this.text = button;
        this.settings = title;
        this.index = index;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // mode에 따라 호출할 Composable 함수를 선택한다.
        switch (this.mode) {
            case 0:
                Composer it = (Composer) p1;
                // The unboxed Integer is unused; only index, with its lowest bit set by the OR,
                // feeds the flags passed on.
                int $force = ((Integer) p2).intValue();
                // TemplateWidgetScreen's restart: settings is its action.
                ((InterpretationLegacyAppWidget) owner).TemplateWidgetScreen((AppWidgetState) state, flag1, flag2, (String) text, (androidx.glance.action.Action) settings, it, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(index | 1));
                return kotlin.Unit.INSTANCE;
            default:
                Composer it1 = (Composer) p1;
                int $force1 = ((Integer) p2).intValue();
                // TranslationPartialsContainer's restart: the three functions are its source, target and buttons composables.
                ((TranslationScreen) owner).TranslationPartialsContainer(flag1, flag2, (kotlin.jvm.functions.Function2) state, (kotlin.jvm.functions.Function2) text, (kotlin.jvm.functions.Function2) settings, it1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(index | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
