/*
 * Immutable set of four label and shadow flags with value equality over all four. The constructor
 * takes a defaults bit mask that can override its arguments, and hasTitleBar is always false.
 */
package app.settings.preview;

public final class TemplateState {

    public final boolean iconLabelOn;
    public final boolean widgetLabelOn;
    public final boolean showShadow;
    public final boolean hasTitleBar;

    // Each set bit of defaults replaces the matching argument with its default value.
    public TemplateState(int defaults, boolean iconLabelOn, boolean widgetLabelOn, boolean showShadow) {
        // hasTitleBar has no parameter, so every instance stores false, and in practice equality
        // turns on the other three flags.
        boolean hasTitleBar = false;
        // Bit 1 forces iconLabelOn true, bit 2 forces widgetLabelOn false and bit 4 forces
        // showShadow false; other bits are ignored. Example: defaults 5 with arguments false,
        // true, true gives iconLabelOn true, widgetLabelOn true and showShadow false.
        if ((defaults & 1) != 0) {
            iconLabelOn = true;
        }
        if ((defaults & 2) != 0) {
            widgetLabelOn = false;
        }
        if ((defaults & 4) != 0) {
            showShadow = false;
        }
        this.iconLabelOn = iconLabelOn;
        this.widgetLabelOn = widgetLabelOn;
        this.showShadow = showShadow;
        this.hasTitleBar = hasTitleBar;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TemplateState)) return false;

        TemplateState that = (TemplateState) o;
        return iconLabelOn == that.iconLabelOn
                && widgetLabelOn == that.widgetLabelOn
                && showShadow == that.showShadow
                && hasTitleBar == that.hasTitleBar;
    }

    @Override
    public final int hashCode() {
        // Combines the same four flags in field order with multiplier 31, so equal instances hash
        // alike.
        int result = Boolean.hashCode(iconLabelOn);
        result = 31 * result + Boolean.hashCode(widgetLabelOn);
        result = 31 * result + Boolean.hashCode(showShadow);
        result = 31 * result + Boolean.hashCode(hasTitleBar);
        return result;
    }

    @Override
    public final String toString() {
        return "TemplateState(" +
                "iconLabelOn=" + iconLabelOn +
                ", widgetLabelOn=" + widgetLabelOn +
                ", showShadow=" + showShadow +
                ", hasTitleBar=" + hasTitleBar +
                ')';
    }
}
