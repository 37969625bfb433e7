/*
 * Builds a static table indexed by WidgetShape ordinal that gives LeftLeaf 1, RightLeaf 2,
 * LeftSpeechBalloon 3 and RightSpeechBalloon 4; None keeps 0.
 */
package app.settings.preview;

public abstract class WidgetShapeMapping {
    public static final int[] $SwitchMap$preview$WidgetShape;

    static {
        int[] mapping = new int[WidgetShape.values().length];
        // Each entry has its own try, so a constant absent at run time leaves its slot 0 instead
        // of stopping class loading.
        try {
            mapping[WidgetShape.LeftLeaf.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WidgetShape.RightLeaf.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WidgetShape.LeftSpeechBalloon.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WidgetShape.RightSpeechBalloon.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$preview$WidgetShape = mapping;
    }
}
