package app.settings.preview;

/**
 * The bubble style drawn with the widget's background color, in the given shape. Two filled styles
 * are equal when their shapes are.
 */
public final class FilledBubbleStyle extends BubbleStyle {

    public FilledBubbleStyle(WidgetShape shape) {
        super(shape);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof FilledBubbleStyle && ((FilledBubbleStyle) obj).shape == this.shape;
    }

    @Override
    public final int hashCode() {
        return this.shape.hashCode();
    }
}
