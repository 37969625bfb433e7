package app.classid;

import conversion.ClassIdConversion;

/**
 * Maps {@link ClassIdConversion} ordinals to switch case indices.
 */
public abstract class ClassIdSwitchMap {
    public static final int[] $SwitchMap$conversion$ClassIdConversion;

    static {
        // Case numbers start at 1 so that 0 means no case; a constant absent at runtime throws
        // NoSuchFieldError, which is caught so class loading continues.
        int[] map = new int[ClassIdConversion.values().length];
        try {
            map[ClassIdConversion.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ClassIdConversion.INTERNAL_TO_CLASS_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ClassIdConversion.DESC_TO_CLASS_ID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$conversion$ClassIdConversion = map;
    }
}
