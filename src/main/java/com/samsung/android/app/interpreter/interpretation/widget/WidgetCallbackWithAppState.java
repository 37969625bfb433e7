package com.samsung.android.app.interpreter.interpretation.widget;

import androidx.compose.runtime.Composer;
import app.functions.BinaryFunction;
import com.samsung.android.app.interpreter.interpretation.viewmodel.AppWidgetState;

/**
 * Same captured values as WidgetCallbackWithState plus settings, used for the Glance widget
 * screen. It has a single target and no mode.
 */
public final class WidgetCallbackWithAppState implements BinaryFunction {

    public final long startTime;
    public final long endTime;
    public final String text;
    public final AppWidgetState state;
    public final androidx.glance.action.Action settings;
    public final boolean flag;
    public final long modifiedTime;
    public final long createdTime;
    public final int index;
    public final InterpretationLegacyAppWidget widget;

    public WidgetCallbackWithAppState(InterpretationLegacyAppWidget widget, boolean flag, String text, AppWidgetState state, long startTime, long endTime, long modifiedTime, long createdTime, androidx.glance.action.Action settings, int index) {
        this.widget = widget;
        this.flag = flag;
        this.text = text;
        this.state = state;
        this.startTime = startTime;
        this.endTime = endTime;
        this.modifiedTime = modifiedTime;
        this.createdTime = createdTime;
        this.settings = settings;
        this.index = index;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer it = (Composer) p1;
        int $force = ((Integer) p2).intValue();
        // settings goes after createdTime and before index. The four long times can be reordered
        // without a compile error, so match the callee's parameter list exactly.
        // GlanceWidgetScreen's restart: the four longs are its colors (background, bold, normal, tap-to-set), settings its action.
        widget.GlanceWidgetScreen(flag, text, state, startTime, endTime, modifiedTime, createdTime, settings, it, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(index | 1));
        return kotlin.Unit.INSTANCE;
    }
}
