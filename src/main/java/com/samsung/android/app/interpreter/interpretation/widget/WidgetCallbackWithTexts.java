/*
 * Holds the arguments for one of two portrait composables and replays the call when invoked with a
 * Composer and an Integer. The overload whose longs come first sets mode 0, stores an
 * ImageProvider in entity and replays GlanceWidgetScreenPortrait. The overload whose strings come
 * first sets mode 1, stores a Painter and replays WidgetPreviewPortrait.
 */
package com.samsung.android.app.interpreter.interpretation.widget;

import androidx.compose.runtime.Composer;
import app.functions.BinaryFunction;

public final class WidgetCallbackWithTexts implements BinaryFunction {

    public final long startTime;
    public final long endTime;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    /**
     * Typed Object so one field serves both overloads; the cast in invoke follows mode, which only
     * the constructors set.
     */
    public final Object entity;
    public final int index;
    public final int mode;
    public final InterpretationLegacyAppWidget widget;

    public WidgetCallbackWithTexts(InterpretationLegacyAppWidget widget, long startTime, long endTime, String firstText, String secondText, String thirdText, androidx.glance.ImageProvider model, int index) {
        this.mode = 0;
        this.widget = widget;
        this.startTime = startTime;
        this.endTime = endTime;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.entity = model;
        this.index = index;
    }

    /**
     * The overloads differ only in where the times sit. Putting the strings first selects mode 1
     * and takes a androidx.compose.ui.graphics.painter.Painter instead of a androidx.glance.ImageProvider.
     */
    public WidgetCallbackWithTexts(InterpretationLegacyAppWidget widget, String firstText, String secondText, String thirdText, long startTime, long endTime, androidx.compose.ui.graphics.painter.Painter model, int index) {
        this.mode = 1;
        this.widget = widget;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.startTime = startTime;
        this.endTime = endTime;
        this.entity = model;
        this.index = index;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // mode에 따라 호출할 Composable 함수를 선택한다.
        switch (this.mode) {
            case 0:
                Composer it = (Composer) p1;
                // Unboxing p2 throws if it is null or not an Integer, although its value is not
                // passed on. The flags come from index with its lowest bit set.
                int $force = ((Integer) p2).intValue();
                // GlanceWidgetScreenPortrait's restart: the two longs are its bold and normal text colors.
                widget.GlanceWidgetScreenPortrait(startTime, endTime, firstText, secondText, thirdText, (androidx.glance.ImageProvider) entity, it, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(index | 1));
                return kotlin.Unit.INSTANCE;
            default:
                Composer it1 = (Composer) p1;
                int $force1 = ((Integer) p2).intValue();
                // Arguments go in the mode-1 order, strings before the two longs, which is the
                // same order the second constructor takes them in.
                widget.WidgetPreviewPortrait(firstText, secondText, thirdText, startTime, endTime, (androidx.compose.ui.graphics.painter.Painter) entity, it1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(index | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
