/*
 * Re-runs one of six composable functions when Compose restarts them, passing the captured index
 * and owner callback along with the Composer handed in. The kind fixed at construction selects the
 * target: kinds 0 to 4 reach tips and widget-configuration composables, and any other kind reaches
 * ContainerWithFixedSize. Every path ORs bit 0 into the captured flags and passes the result
 * through updateChangedFlags before the call. Each path returns Unit.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget;

import androidx.compose.runtime.Composer;

import com.samsung.android.app.interpreter.interpretation.widget.WidgetConfigurationComposablesKtKt;
import com.samsung.android.app.interpreter.interpretation.widget.WidgetConfigurationLegacyComposablesKt;
import com.samsung.android.app.interpreter.interpretation.widget.WidgetModeSelectionScreenKt;


import app.functions.BinaryFunction;

public final class ComposableScreenRouter implements BinaryFunction {
    /**
     * The changed-flags captured from the original call; they are reused unchanged on every
     * restart, with bit 0 ORed in.
     */
    public final int flags;
    public final int index;
    /**
     * Values 0 to 4 pick a fixed case; any other value, negative ones included, falls to
     * ContainerWithFixedSize.
     */
    public final int kind;
    /**
     * Cast to Function1 for kinds 0 to 4 and to Function2 otherwise, so an owner that does not
     * match its kind throws ClassCastException in invoke.
     */
    public final kotlin.Function owner;

    public ComposableScreenRouter(int index, kotlin.Function owner, int flags, int kind) {
        this.kind = kind;
        this.index = index;
        this.owner = owner;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        // changedArg must be a non-null Integer, or the unboxing throws.
        int changed = ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                // TipsPageIndicator's restart.
                TipsScreenKt.TipsPageIndicator(this.index, (kotlin.jvm.functions.Function1) this.owner, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            case 1:
                // TransparencyPreference's restart.
                WidgetConfigurationComposablesKtKt.TransparencyPreference(this.index, (kotlin.jvm.functions.Function1) this.owner, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            case 2:
                // WidgetShapePreference's restart.
                WidgetConfigurationComposablesKtKt.WidgetShapePreference(this.index, (kotlin.jvm.functions.Function1) this.owner, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            case 3:
                // BackgroundColorTransparencyLegacy's restart.
                WidgetConfigurationLegacyComposablesKt.BackgroundColorTransparencyLegacy(this.index, (kotlin.jvm.functions.Function1) this.owner, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            case 4:
                // WidgetModeSelectionScreen's restart.
                WidgetModeSelectionScreenKt.WidgetModeSelectionScreen(this.index, (kotlin.jvm.functions.Function1) this.owner, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            default:
                // ContainerWithFixedSize's restart.
                MicButtonContainerKt.ContainerWithFixedSize(this.index, (kotlin.jvm.functions.Function2) this.owner, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
