/*
 * Stores one set of arguments and, when invoke runs, passes them with the two invoke arguments to
 * one of two CommonWidgetTemplateKt functions. The constructor that is used fixes the target. The
 * String constructor sets kind 1, and the AppWidgetSettings constructor sets kind 0. So the cast
 * of value in invoke always matches the type the value was stored with.
 */
package com.samsung.android.app.interpreter.interpretation.widget;

import com.samsung.android.app.interpreter.interpretation.viewmodel.AppWidgetSettings;

public final class CommonWidgetSettingsLambda implements y7.n_2 {
    /**
     * Set only by the two constructors, so it is always 0 or 1 and never changes afterwards.
     */
    public final int kind;
    /**
     * Holds a String when kind is 1 and an AppWidgetSettings when kind is 0.
     */
    public final Object value;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final int changed;
    public final int defaults;

    public CommonWidgetSettingsLambda(String value, boolean primaryFlag, boolean secondaryFlag, int changed, int defaults) {
        this.kind = 1;
        this.value = value;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.changed = changed;
        this.defaults = defaults;
    }

    public CommonWidgetSettingsLambda(boolean primaryFlag, AppWidgetSettings value, boolean secondaryFlag, int changed, int defaults) {
        this.kind = 0;
        this.primaryFlag = primaryFlag;
        this.value = value;
        this.secondaryFlag = secondaryFlag;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            case 0:
                // Kind 0 passes primaryFlag before value, while the default branch passes value
                // first, following each callee's own parameter order.
                return CommonWidgetTemplateKt.commonSettingsTemplate(this.primaryFlag, (AppWidgetSettings) this.value, this.secondaryFlag, this.changed, this.defaults, (U.o_2) composer, (Integer) flags);
            default:
                return CommonWidgetTemplateKt.commonStringSettingsTemplate((String) this.value, this.primaryFlag, this.secondaryFlag, this.changed, this.defaults, (U.o_2) composer, (Integer) flags);
        }
    }
}
