package com.samsung.android.app.interpreter.interpretation.widget;

public final class WidgetConfigurationBlockLambda implements y7.n_2 {
    public final int kind;
    public final String label;
    public final y7.a_2 onClick;
    public final boolean enabled;
    public final int changed;

    /**
     * This constructor always sets kind to 2, which the switch sends to the background colour
     * selection.
     */
    public WidgetConfigurationBlockLambda(String label, y7.a_2 onClick, boolean enabled, int changed) {
        this.kind = 2;
        this.label = label;
        this.onClick = onClick;
        this.enabled = enabled;
        this.changed = changed;
    }

    /**
     * Parameter order differs from the other constructor, with enabled first and kind last.
     * Instances of kinds 0 and 1 can only come from here.
     */
    public WidgetConfigurationBlockLambda(boolean enabled, y7.a_2 onClick, String label, int changed, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.onClick = onClick;
        this.label = label;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Composer and flags arrive as Object and are cast. A non-null flags value that is not an
        // Integer throws ClassCastException here.
        switch (this.kind) {
            case 0:
                return WidgetConfigurationComposablesKt.otherLanguageSelectionEntry(this.label, this.onClick, this.enabled, this.changed, (U.o_2) composer, (Integer) flags);
            case 1:
                return WidgetConfigurationComposablesKt.myLanguageSelectionEntry(this.label, this.onClick, this.enabled, this.changed, (U.o_2) composer, (Integer) flags);
            default:
                return WidgetConfigurationScreenKt.invokeBackgroundColorSelection(this.label, this.onClick, this.enabled, this.changed, (U.o_2) composer, (Integer) flags);
        }
    }
}
