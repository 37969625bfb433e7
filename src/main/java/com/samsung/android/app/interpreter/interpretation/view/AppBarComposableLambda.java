/*
 * Re-runs one of three composables with the arguments captured at its first call, serving as the
 * block Compose calls when that composable's scope must recompose. Only the Composer from invoke
 * is passed on, and the stored $changed flags are reused with bit 0 set. first, second and third
 * are untyped and cast per kind, so whoever builds the object must match their types to the kind.
 */
package com.samsung.android.app.interpreter.interpretation.view;

import androidx.compose.runtime.Composer;

import com.google.android.material.appbar.AppBarLayout;
import com.samsung.android.app.interpreter.interpretation.viewmodel.AppWidgetState;
import com.samsung.android.app.interpreter.interpretation.viewmodel.HistoryViewModel;
import com.samsung.android.app.interpreter.interpretation.viewmodel.InterpretationAboutViewModel;

public final class AppBarComposableLambda implements app.functions.BinaryFunction {
    public final int kind;
    /**
     * Kind 0 expects the activity, a Modifier and an AppWidgetState; kind 1 a HistoryViewModel, an
     * AppBarLayout and a Function1; other kinds an InterpretationAboutViewModel and two Function0
     * values.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;

    public AppBarComposableLambda(Object first, Object second, Object third, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object index) {
        int i = this.kind;
        Composer alignment = (Composer) composer;
        // The second argument must be a non-null Integer, or the unboxing throws before any branch
        // runs.
        int state = (Integer) index;
        switch (i) {
            case 0:
                // WidgetPreviewSurface's restart.
                ((AppWidgetConfigurationActivity) this.first).WidgetPreviewSurface(
                        (androidx.compose.ui.Modifier) this.second,
                        (AppWidgetState) this.third,
                        alignment,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 1:
                // HistoryScreen's restart.
                HistoryViewKt.HistoryScreen(
                        (HistoryViewModel) this.first,
                        (AppBarLayout) this.second,
                        (kotlin.jvm.functions.Function1) this.third,
                        alignment,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            // An out-of-range kind lands here too, where the three casts decide whether
            // AboutScreen is reached.
            default:
                // AboutScreen's restart.
                InterpretationAboutViewKt.AboutScreen(
                        (InterpretationAboutViewModel) this.first,
                        (kotlin.jvm.functions.Function0) this.second,
                        (kotlin.jvm.functions.Function0) this.third,
                        alignment,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
