/*
 * Keeps an AppWidgetState, a second object, two flags and two ints, then hands them to one of two
 * CommonWidgetTemplateKt functions when invoke is called. The constructor picks the branch. The
 * c2.q_2 constructor sets kind 0, which reaches commonRatioTemplate. The String constructor sets
 * kind 1, which reaches commonTextTemplate.
 */
package com.samsung.android.app.interpreter.interpretation.widget;

import com.samsung.android.app.interpreter.interpretation.viewmodel.AppWidgetState;

public final class CommonWidgetTemplateBuilderLambda implements y7.n_2 {
    public final int kind;
    public final AppWidgetState state;
    /**
     * Typed Object because it holds either the c2.q_2 or the String argument; invoke casts it back
     * according to kind.
     */
    public final Object target;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final int changed;
    public final int defaults;

    public CommonWidgetTemplateBuilderLambda(c2.q_2 target, AppWidgetState state, boolean primaryFlag, boolean secondaryFlag, int changed, int defaults) {
        this.kind = 0;
        this.target = target;
        this.state = state;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.changed = changed;
        this.defaults = defaults;
    }

    public CommonWidgetTemplateBuilderLambda(AppWidgetState state, String target, boolean primaryFlag, boolean secondaryFlag, int changed, int defaults) {
        this.kind = 1;
        this.state = state;
        this.target = target;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Kind 0 passes target before state, and kind 1 passes state before target. The two
        // callees take state in different positions, so the argument order must stay as written in
        // each branch.
        switch (this.kind) {
            case 0:
                return CommonWidgetTemplateKt.commonRatioTemplate((c2.q_2) this.target, this.state, this.primaryFlag, this.secondaryFlag, this.changed, this.defaults, (U.o_2) composer, (Integer) flags);
            default:
                return CommonWidgetTemplateKt.commonTextTemplate(this.state, (String) this.target, this.primaryFlag, this.secondaryFlag, this.changed, this.defaults, (U.o_2) composer, (Integer) flags);
        }
    }
}
