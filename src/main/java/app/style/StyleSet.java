/*
 * Holds a theme and a fixed set of per-state styles for a component. Every field is final and is
 * set once by the single constructor that subclasses must call. Only twelve of the slots come from
 * arguments.
 */
package app.style;

import app.style.core.Style;
import app.style.core.StyleTheme;

public abstract class StyleSet {
    public final StyleTheme theme;
    public final Style pressedStyle;
    public final Style disabledStyle;
    public final Style focusedStyle;
    public final Style hoveredStyle;
    public final Style selectedStyle;
    public final Style checkedStyle;
    public final Style activatedStyle;
    public final Style draggedStyle;
    public final Style dividerStyle;
    public final Style iconStyle;
    public final Style textStyle;
    public final Style rippleStyle;
    public final Style backgroundStyle;
    public final Style borderStyle;
    public final Style shadowStyle;

    public StyleSet(StyleTheme theme, Style normalStyle, Style pressedStyle, Style disabledStyle, Style focusedStyle, Style selectedStyle, Style checkedStyle, Style activatedStyle, Style textStyle, Style rippleStyle, Style backgroundStyle, Style borderStyle, Style shadowStyle) {
        this.theme = theme;
        this.pressedStyle = pressedStyle;
        this.disabledStyle = disabledStyle;
        this.focusedStyle = focusedStyle;
        // Hovered, dragged, divider and icon styles are set to null whatever the caller passes.
        // Code that reads these four fields must handle null.
        this.hoveredStyle = null;
        this.selectedStyle = selectedStyle;
        this.checkedStyle = checkedStyle;
        this.activatedStyle = activatedStyle;
        this.draggedStyle = null;
        this.dividerStyle = null;
        this.iconStyle = null;
        this.textStyle = textStyle;
        this.rippleStyle = rippleStyle;
        this.backgroundStyle = backgroundStyle;
        this.borderStyle = borderStyle;
        this.shadowStyle = shadowStyle;
    }
}
