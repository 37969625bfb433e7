package com.samsung.android.app.interpreter.interpretation.widget;

import androidx.compose.runtime.Composer;
import app.functions.BinaryFunction;
import com.samsung.android.app.interpreter.interpretation.viewmodel.AppWidgetState;

/**
 * Captures everything the widget screen needs. Unlike the other callbacks, it has a single target
 * and no mode.
 */
public final class WidgetCallbackWithState implements BinaryFunction {

    public final long startTime;
    public final long endTime;
    public final String text;
    public final AppWidgetState state;
    public final boolean flag;
    public final long modifiedTime;
    public final long createdTime;
    public final int index;
    public final InterpretationLegacyAppWidget widget;

    public WidgetCallbackWithState(InterpretationLegacyAppWidget widget, boolean flag, String text, AppWidgetState state, long startTime, long endTime, long modifiedTime, long createdTime, int index) {
        this.widget = widget;
        this.flag = flag;
        this.text = text;
        this.state = state;
        this.startTime = startTime;
        this.endTime = endTime;
        this.modifiedTime = modifiedTime;
        this.createdTime = createdTime;
        this.index = index;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer it = (Composer) p1;
        int $force = ((Integer) p2).intValue();
        // All four times are longs, so swapping startTime, endTime, modifiedTime or createdTime
        // still compiles. Keep this order matched to the parameters of invokeWidgetScreen.
        // WidgetScreen's restart: the four longs are its colors (background, primary, secondary, tap-to-set).
        widget.WidgetScreen(flag, text, state, startTime, endTime, modifiedTime, createdTime, it, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(index | 1));
        return kotlin.Unit.INSTANCE;
    }
}
