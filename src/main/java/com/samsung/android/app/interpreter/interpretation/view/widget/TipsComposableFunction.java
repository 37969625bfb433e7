package com.samsung.android.app.interpreter.interpretation.view.widget;

import composition.ComposerHandle;

import app.functions.BinaryFunction;
import app.functions.UnaryFunction;

import com.samsung.android.app.interpreter.interpretation.widget.WidgetConfigurationComposablesKt;
import com.samsung.android.app.interpreter.interpretation.widget.WidgetConfigurationLegacyComposablesKt;

/**
 * Holds the arguments for one of three composable calls. 0 renders the listening page, 1 calls
 * lastLanguageSwitchEntry, and any other index calls recomposeMatchWithDarkModePreference; all
 * three get content, flag and count.
 */
public final class TipsComposableFunction implements BinaryFunction {
    public final int caseIndex;
    public final UnaryFunction content;
    public final boolean flag;
    public final int count;

    public TipsComposableFunction(boolean flag, UnaryFunction content, int count, int caseIndex) {
        this.caseIndex = caseIndex;
        this.flag = flag;
        this.content = content;
        this.count = count;
    }

    /**
     * Fixed to caseIndex 0. Its argument order (content first) differs from the four-argument
     * constructor, so the two are easy to mix up.
     */
    public TipsComposableFunction(UnaryFunction content, boolean flag, int count) {
        this.caseIndex = 0;
        this.content = content;
        this.flag = flag;
        this.count = count;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        int caseIndex = this.caseIndex;
        ComposerHandle composer = (ComposerHandle) a;
        // The second argument must be a non-null Integer. It is passed through unchanged to
        // whichever composable is called.
        int changed = (Integer) b;
        switch (caseIndex) {
            case 0:
                return TipsScreenKt.renderListeningPage(this.content, this.flag, this.count, composer, changed);
            case 1: {
                boolean flag = this.flag;
                return WidgetConfigurationComposablesKt.lastLanguageSwitchEntry(this.content, flag, this.count, composer, changed);
            }
            default: {
                boolean flag = this.flag;
                return WidgetConfigurationLegacyComposablesKt.recomposeMatchWithDarkModePreference(this.content, flag, this.count, composer, changed);
            }
        }
    }
}
