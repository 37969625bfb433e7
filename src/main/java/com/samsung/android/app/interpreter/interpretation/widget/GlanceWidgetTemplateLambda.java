/*
 * Passes stored arguments to either a Glance medium template or a legacy background-colour
 * selection function, depending on which constructor built the object. The constructor taking
 * c2.q_2 and AppWidgetState sets kind 0, and the one taking y7.a_2 and String sets kind 1. first
 * and second are typed Object so both shapes fit the same fields, and invoke casts them back to
 * match kind.
 */
package com.samsung.android.app.interpreter.interpretation.widget;

import com.samsung.android.app.interpreter.interpretation.viewmodel.AppWidgetState;

public final class GlanceWidgetTemplateLambda implements y7.n_2 {

    public final int kind;

    public final Object first;

    public final Object second;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final int changed;

    /**
     * Builds the kind 1 shape, where first holds a y7.a_2 and second a String.
     */
    public GlanceWidgetTemplateLambda(boolean primaryFlag, y7.a_2 first, String second, boolean secondaryFlag, int changed) {
        this.kind = 1;
        this.primaryFlag = primaryFlag;
        this.first = first;
        this.second = second;
        this.secondaryFlag = secondaryFlag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int kind = this.kind;
        boolean secondaryFlag = this.secondaryFlag;
        boolean primaryFlag = this.primaryFlag;
        Object second = this.second;
        Object first = this.first;
        // Given the two constructors, kind is only ever 0 or 1. So the default branch always
        // serves the kind 1 shape, and its casts match what was stored.
        switch (kind) {
            case 0:
                return GlanceWidgetTemplateKt.glanceMediumTemplateLambda((c2.q_2) first, (AppWidgetState) second, primaryFlag, secondaryFlag, this.changed, (U.o_2) composer, (Integer) flags);
            default:
                return WidgetConfigurationLegacyComposablesKt.recomposeBackgroundColorSelectionLegacy(primaryFlag, (y7.a_2) first, (String) second, secondaryFlag, this.changed, (U.o_2) composer, (Integer) flags);
        }
    }

    public GlanceWidgetTemplateLambda(c2.q_2 first, AppWidgetState second, boolean primaryFlag, boolean secondaryFlag, int changed) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.changed = changed;
    }
}
