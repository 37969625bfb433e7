package app.settings.preview;

public abstract class BubbleStyle {

    public final WidgetShape shape;

    public BubbleStyle(WidgetShape shape) {
        this.shape = shape;
    }

    @Override
    public String toString() {
        // FilledBubbleStyle prints as color; every other subclass prints as
        // transparent.
        if (this instanceof FilledBubbleStyle) {
            return "color, shape=" + shape;
        }
        return "transparent, shape=" + shape;
    }
}
