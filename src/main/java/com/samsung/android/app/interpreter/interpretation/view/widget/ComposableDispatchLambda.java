package com.samsung.android.app.interpreter.interpretation.view.widget;

import U.o_2;

import com.samsung.android.app.interpreter.interpretation.widget.WidgetConfigurationScreenKt;
import com.samsung.android.app.interpreter.translation.view.TranslationScreenPreviewKt;

import app.functions.n_2;

public final class ComposableDispatchLambda implements n_2 {
    public final int variant;
    public final int dimension;

    public ComposableDispatchLambda(int dimension, int variant) {
        this.variant = variant;
        this.dimension = dimension;
    }

    @Override
    public Object invoke(Object a, Object b) {
        o_2 c = (o_2) a;
        int i = (Integer) b;
        int d = this.dimension;
        switch (variant) {
            case 0:
                return MicButtonContainerKt.testDisabled(d, c, i);
            case 1:
                return MicButtonContainerKt.waveBackground(d, c, i);
            case 2:
                return MicButtonContainerKt.recordingDone(d, c, i);
            case 3:
                return MicButtonContainerKt.testEnabled(d, c, i);
            case 4:
                return WidgetConfigurationScreenKt.widgetSpacerComposable(d, c, i);
            case 5:
                return TranslationScreenPreviewKt.translationButtonsContainerPreview(d, c, i);
            case 6:
                return TranslationScreenPreviewKt.sourceLanguageButtonPreview(d, c, i);
            case 7:
                return TranslationScreenPreviewKt.targetPartialPreview(d, c, i);
            case 8:
                return TranslationScreenPreviewKt.targetLanguageButtonPreview(d, c, i);
            case 9:
                return TranslationScreenPreviewKt.exchangeLanguageButtonPreview(d, c, i);
            default:
                return TranslationScreenPreviewKt.languageSelectionContainerPreview(d, c, i);
        }
    }
}
