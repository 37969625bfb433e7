/*
 * A restart function for Compose that calls one of three composables again with the captured flag,
 * content callback and changed-flag word. Index 0 runs ListeningPage, 1 runs
 * UseLastLanguageSwitchPreference, and any other index runs MatchWithDarkModePreference. The
 * Composer passed in is handed through unchanged.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

import app.functions.BinaryFunction;
import app.functions.UnaryFunction;

import com.samsung.android.app.interpreter.interpretation.widget.WidgetConfigurationComposablesKtKt;
import com.samsung.android.app.interpreter.interpretation.widget.WidgetConfigurationLegacyComposablesKt;

public final class TipsComposableFunction implements BinaryFunction {
    public final int caseIndex;
    /**
     * This is cast to Function1 in every branch, so it must implement that interface as well.
     */
    public final UnaryFunction content;
    public final boolean flag;
    /**
     * This is the changed-flag word captured from the original call and reused on every restart.
     */
    public final int count;

    public TipsComposableFunction(boolean flag, UnaryFunction content, int count, int caseIndex) {
        this.caseIndex = caseIndex;
        this.flag = flag;
        this.content = content;
        this.count = count;
    }

    /**
     * This constructor fixes caseIndex at 0, so it only builds ListeningPage restarts. Its
     * parameter order differs from the four-argument constructor.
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
        Composer composer = (Composer) a;
        // The changed argument from the caller must be an Integer, but it is not used afterwards;
        // the captured count is what gets passed on.
        int changed = (Integer) b;
        switch (caseIndex) {
            case 0:
                // ListeningPage's restart.
                TipsScreenKt.ListeningPage((Function1) this.content, this.flag, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.count | 1));
                return kotlin.Unit.INSTANCE;
            case 1: {
                boolean flag = this.flag;
                // UseLastLanguageSwitchPreference's restart.
                WidgetConfigurationComposablesKtKt.UseLastLanguageSwitchPreference(flag, (Function1) this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.count | 1));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                boolean flag = this.flag;
                // MatchWithDarkModePreference's restart.
                WidgetConfigurationLegacyComposablesKt.MatchWithDarkModePreference(flag, (Function1) this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.count | 1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
