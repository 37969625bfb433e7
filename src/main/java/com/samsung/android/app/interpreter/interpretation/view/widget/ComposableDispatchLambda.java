/*
 * Two-argument function that takes a Composer and an Integer and, chosen by variant, calls one of
 * eleven no-parameter composables with the stored flag bits. The composables are four
 * MicButtonContainerKt members, one widget configuration spacer and six translation screen
 * previews. It always returns kotlin.Unit.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.samsung.android.app.interpreter.interpretation.widget.WidgetConfigurationScreenKt;
import com.samsung.android.app.interpreter.translation.view.TranslationScreenPreviewKt;

import app.functions.BinaryFunction;

public final class ComposableDispatchLambda implements BinaryFunction {
    public final int variant;
    public final int dimension;

    /**
     * Argument order is dimension first, then variant, which is the reverse of the field order.
     */
    public ComposableDispatchLambda(int dimension, int variant) {
        this.variant = variant;
        this.dimension = dimension;
    }

    @Override
    public Object invoke(Object a, Object b) {
        Composer c = (Composer) a;
        int i = (Integer) b;
        // Each variant is a restart lambda: it composes its composable again with updated change flags.
        int d = RecomposeScopeImplKt.updateChangedFlags(this.dimension | 1);
        // Variants 0 to 3 go to MicButtonContainerKt, 4 goes to the widget configuration spacer,
        // and 5 to 9 go to translation previews. Variant 10 and any other value fall to
        // LanguageSelectionContainerPreview, so an out-of-range variant still composes something
        // rather than failing.
        switch (variant) {
            case 0:
                MicButtonContainerKt.Test_disabled(c, d);
                break;
            case 1:
                MicButtonContainerKt.WaveBackground(c, d);
                break;
            case 2:
                MicButtonContainerKt.RecordingDone(c, d);
                break;
            case 3:
                MicButtonContainerKt.Test_enabled(c, d);
                break;
            case 4:
                WidgetConfigurationScreenKt.WidgetConfigurationSpacer(c, d);
                break;
            case 5:
                TranslationScreenPreviewKt.TranslationButtonsContainerPreview(c, d);
                break;
            case 6:
                TranslationScreenPreviewKt.SourceLanguageButtonPreview(c, d);
                break;
            case 7:
                TranslationScreenPreviewKt.TargetPartialPreview(c, d);
                break;
            case 8:
                TranslationScreenPreviewKt.TargetLanguageButtonPreview(c, d);
                break;
            case 9:
                TranslationScreenPreviewKt.ExchangeLanguageButtonPreview(c, d);
                break;
            default:
                TranslationScreenPreviewKt.LanguageSelectionContainerPreview(c, d);
                break;
        }
        // Kotlin function types expect a value back, so Unit.INSTANCE stands in for a void result.
        return kotlin.Unit.INSTANCE;
    }
}
