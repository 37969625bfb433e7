package com.samsung.android.app.interpreter.interpretation.widget;

import androidx.compose.runtime.Composer;
import app.functions.BinaryFunction;

/**
 * Holds the arguments for one of two landscape composables. Mode 0 renders the Glance widget
 * screen, and any other value renders the preview.
 */
public final class WidgetCallbackWithEntity implements BinaryFunction {

    public final long startTime;
    public final long endTime;
    public final String firstText;
    public final String secondText;
    public final Object entity;
    public final int index;
    public final int mode;
    public final InterpretationLegacyAppWidget widget;

    public WidgetCallbackWithEntity(InterpretationLegacyAppWidget widget, long startTime, long endTime, String firstText, String secondText, Object entity, int index, int mode) {
        this.mode = mode;
        this.widget = widget;
        this.startTime = startTime;
        this.endTime = endTime;
        this.firstText = firstText;
        this.secondText = secondText;
        this.entity = entity;
        this.index = index;
    }

    /**
     * p1 must be a Composer and p2 a non-null Integer. entity must be a androidx.glance.ImageProvider when mode
     * is 0 and a androidx.compose.ui.graphics.painter.Painter otherwise. The constructor accepts any Object, so a mismatch only
     * fails at this cast.
     */
    @Override
    public Object invoke(Object p1, Object p2) {
        // mode에 따라 호출할 Composable 함수를 선택한다.
        switch (this.mode) {
            case 0:
                Composer it = (Composer) p1;
                int $force = ((Integer) p2).intValue();
                // GlanceWidgetScreenLandScape's restart: the two longs are its bold and normal text colors.
                widget.GlanceWidgetScreenLandScape(startTime, endTime, firstText, secondText, (androidx.glance.ImageProvider) entity, it, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(index | 1));
                return kotlin.Unit.INSTANCE;
            default:
                Composer it1 = (Composer) p1;
                int $force1 = ((Integer) p2).intValue();
                // WidgetPreviewLandscape's restart.
                widget.WidgetPreviewLandscape(startTime, endTime, firstText, secondText, (androidx.compose.ui.graphics.painter.Painter) entity, it1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(index | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
