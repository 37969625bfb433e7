/*
 * Builds a table at class load that maps SizeVariant ordinals to switch case 1 for Large and 2 for
 * Medium; other ordinals stay 0.
 */
package app.sizing;

import sizes.SizeVariant;

/**
 * Maps {@link SizeVariant} ordinals to switch case indices.
 */
public abstract class SizeSwitchMap {
    public static final int[] $SwitchMap$sizes$SizeVariant;

    static {
        int[] map = new int[SizeVariant.values().length];
        // A missing constant only leaves its slot at 0, because NoSuchFieldError is swallowed.
        try {
            map[SizeVariant.Large.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[SizeVariant.Medium.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$sizes$SizeVariant = map;
    }
}
