/*
 * A no-argument function that, selected by kind, calls one of three toggle handlers with the
 * stored object and boolean and returns whatever that handler returns.
 */
package com.samsung.android.app.interpreter.interpretation.widget;

import com.samsung.android.app.interpreter.interpretation.view.FaceToFaceFragment;

public final class WidgetConfigurationSupplier implements y7.a_2 {
    public final int kind;
    public final Object target;
    public final boolean value;

    /**
     * Kinds 0 and 1 need target to be a y7.k, and any other kind needs a FaceToFaceFragment. The
     * constructor does not check this, so a mismatch shows up as ClassCastException on invoke.
     */
    public WidgetConfigurationSupplier(Object target, boolean value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return WidgetConfigurationComposablesKt.lastLanguageSwitchClickEntry((y7.k) this.target, this.value);
            case 1:
                return WidgetConfigurationLegacyComposablesKt.toggleDarkModeSwitch((y7.k) this.target, this.value);
            default:
                return FaceToFaceFragment.onToggle((FaceToFaceFragment) this.target, this.value);
        }
    }
}
