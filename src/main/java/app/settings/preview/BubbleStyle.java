package app.settings.preview;

public abstract class BubbleStyle {

    public final WidgetShape shape;

    public BubbleStyle(WidgetShape shape) {
        this.shape = shape;
    }

    @Override
    public String toString() {
        // BooleanSupplierAdapter subclasses print as color; every other subclass prints as
        // transparent.
        if (this instanceof BooleanSupplierAdapter) {
            return "color, shape=" + shape;
        }
        return "transparent, shape=" + shape;
    }
}
