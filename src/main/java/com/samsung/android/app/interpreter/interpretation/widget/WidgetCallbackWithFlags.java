/*
 * Wraps one of two composable calls as a function of a Composer and an Integer, so the call can be
 * replayed later. The constructor chosen fixes mode. The widget overload sets 0 and replays
 * WidgetPreview, and the TranslationScreen overload sets 1 and replays
 * TranslationButtonsContainer. Both overloads store their values in the same Object-typed fields,
 * so invoke casts each field back according to mode.
 */
package com.samsung.android.app.interpreter.interpretation.widget;

import androidx.compose.runtime.Composer;
import app.functions.BinaryFunction;
import app.functions.Thunk;
import com.samsung.android.app.interpreter.interpretation.viewmodel.AppWidgetState;
import com.samsung.android.app.interpreter.translation.view.TranslationScreen;

public final class WidgetCallbackWithFlags implements BinaryFunction {

    public final Object owner;
    public final boolean flag1;
    public final boolean flag2;
    /**
     * In mode 0 this holds the AppWidgetState and text holds the String. In mode 1 they hold the
     * two Thunk arguments, which invoke casts to Function0, so the stored objects must also
     * implement that interface.
     */
    public final Object state;
    public final Object text;
    public final int index;
    public final int mode;

    public WidgetCallbackWithFlags(InterpretationLegacyAppWidget widget, AppWidgetState state, boolean flag1, boolean flag2, String text, int index) {
        this.mode = 0;
        this.owner = widget;
        this.state = state;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.text = text;
        this.index = index;
    }

    public WidgetCallbackWithFlags(TranslationScreen screen, boolean flag1, boolean flag2, Thunk translation, Thunk switchButton, int index) {
        this.mode = 1;
        this.owner = screen;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.state = translation;
        this.text = switchButton;
        this.index = index;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // mode에 따라 호출할 Composable 함수를 선택한다.
        switch (this.mode) {
            case 0:
                Composer it = (Composer) p1;
                int $force = ((Integer) p2).intValue();
                // WidgetPreview's restart.
                ((InterpretationLegacyAppWidget) owner).WidgetPreview((AppWidgetState) state, flag1, flag2, (String) text, it, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(index | 1));
                return kotlin.Unit.INSTANCE;
            // Reached only for mode 1, since the two constructors set mode to nothing but 0 or 1.
            default:
                Composer it1 = (Composer) p1;
                int $force1 = ((Integer) p2).intValue();
                // TranslationButtonsContainer's restart.
                ((TranslationScreen) owner).TranslationButtonsContainer(flag1, flag2, (kotlin.jvm.functions.Function0) state, (kotlin.jvm.functions.Function0) text, it1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(index | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
