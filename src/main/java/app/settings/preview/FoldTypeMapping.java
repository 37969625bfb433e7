/*
 * Builds a static table indexed by DeviceType ordinal that gives FoldMain 1, FoldSub 2, Flip 3 and
 * Tablet 4; every other device type keeps 0.
 */
package app.settings.preview;

import device.DeviceType;

public abstract class FoldTypeMapping {
    public static final int[] $SwitchMap$device$DeviceType;

    static {
        int[] mapping = new int[DeviceType.values().length];
        // Each assignment has its own try, so a constant absent from DeviceType at run time leaves
        // its slot 0 instead of failing class loading.
        try {
            mapping[DeviceType.FoldMain.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DeviceType.FoldSub.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DeviceType.Flip.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DeviceType.Tablet.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$device$DeviceType = mapping;
    }
}
