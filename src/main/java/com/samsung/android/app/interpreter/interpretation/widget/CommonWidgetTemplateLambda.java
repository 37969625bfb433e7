/*
 * Holds a flag and an int and passes them, with the invoke arguments, to one of six template or
 * preview functions chosen by kind. Three targets are in CommonWidgetTemplateKt and three in
 * TranslationScreenPreviewKt. Here kind comes straight from the caller, so the caller picks the
 * target.
 */
package com.samsung.android.app.interpreter.interpretation.widget;

import com.samsung.android.app.interpreter.translation.view.TranslationScreenPreviewKt;

public final class CommonWidgetTemplateLambda implements y7.n_2 {
    public final int kind;
    public final boolean enabled;
    public final int changed;

    /**
     * kind is not checked. Values 0 to 4 pick a named case, and every other value, negatives
     * included, reaches sourcePartialPreview.
     */
    public CommonWidgetTemplateLambda(boolean enabled, int changed, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            case 0:
                // Every case passes changed before enabled, which is the reverse of the
                // constructor's parameter order.
                return CommonWidgetTemplateKt.buttonTemplate(this.changed, this.enabled, (U.o_2) composer, (Integer) flags);
            case 1:
                return CommonWidgetTemplateKt.switchTemplate(this.changed, this.enabled, (U.o_2) composer, (Integer) flags);
            case 2:
                return CommonWidgetTemplateKt.textTemplate(this.changed, this.enabled, (U.o_2) composer, (Integer) flags);
            case 3:
                return TranslationScreenPreviewKt.translationDialogPreview(this.changed, this.enabled, (U.o_2) composer, (Integer) flags);
            case 4:
                return TranslationScreenPreviewKt.translationPartialsContainerPreview(this.changed, this.enabled, (U.o_2) composer, (Integer) flags);
            default:
                return TranslationScreenPreviewKt.sourcePartialPreview(this.changed, this.enabled, (U.o_2) composer, (Integer) flags);
        }
    }
}
