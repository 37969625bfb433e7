package com.samsung.android.app.interpreter.interpretation.view.widget;

import U.o_2;

import com.samsung.android.app.interpreter.interpretation.widget.WidgetConfigurationComposablesKt;
import com.samsung.android.app.interpreter.interpretation.widget.WidgetConfigurationLegacyComposablesKt;
import com.samsung.android.app.interpreter.interpretation.widget.WidgetModeSelectionScreenKt;

import k7.c_2;

import app.functions.k;
import app.functions.n_2;

/**
 * Kinds 0 through 4 cast owner to k; any other kind casts it to n_2. Index and flags pass through
 * unchanged.
 */
public final class ComposableScreenRouter implements n_2 {
    public final int flags;
    public final int index;
    public final int kind;
    public final c_2 owner;

    public ComposableScreenRouter(int index, c_2 owner, int flags, int kind) {
        this.kind = kind;
        this.index = index;
        this.owner = owner;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        o_2 composer = (o_2) composerArg;
        // changedArg is unboxed before the switch, so every kind needs a non-null Integer.
        int changed = ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                return TipsScreenKt.renderPageIndicator(this.index, (k) this.owner, this.flags, composer, changed);
            case 1:
                return WidgetConfigurationComposablesKt.transparencyPreferenceEntry(this.index, (k) this.owner, this.flags, composer, changed);
            case 2:
                return WidgetConfigurationComposablesKt.widgetShapePreferenceEntry(this.index, (k) this.owner, this.flags, composer, changed);
            case 3:
                return WidgetConfigurationLegacyComposablesKt.recomposeBackgroundColorTransparencyLegacy(this.index, (k) this.owner, this.flags, composer, changed);
            case 4:
                return WidgetModeSelectionScreenKt.recomposeWidgetModeSelectionScreen(this.index, (k) this.owner, this.flags, composer, changed);
            default:
                return MicButtonContainerKt.containerWithFixedSize(this.index, (n_2) this.owner, this.flags, composer, changed);
        }
    }
}
