/*
 * Wraps a single int value; the shared NONE holds 0 and SCREEN holds 1. With no equals override,
 * two instances holding the same value are still different objects.
 */
package app.settings.preview;

public final class TemplateCompositor {
    public static final TemplateCompositor NONE = new TemplateCompositor(0);
    public static final TemplateCompositor SCREEN = new TemplateCompositor(1);
    public final int value;

    public TemplateCompositor(int value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return "TemplateCompositor(value=" + this.value + ")";
    }
}
