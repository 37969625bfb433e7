/*
 * BubbleStyle variant with one shared TRANSPARENT instance whose shape is None.
 */
package app.settings.preview;

public final class TransparentStyle extends BubbleStyle {

    public static final TransparentStyle TRANSPARENT = new TransparentStyle(WidgetShape.None);

    public TransparentStyle(WidgetShape widgetShape) {
        super(widgetShape);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality ignores shape: any two TransparentStyle instances are equal, and hashCode
        // returns one constant for all of them to match.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransparentStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1674227244;
    }

    @Override
    public final String toString() {
        // Replaces the parent's text, so the shape is not printed.
        return "Transparent";
    }
}
