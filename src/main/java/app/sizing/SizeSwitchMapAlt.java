/*
 * Builds the same SizeVariant ordinal table, with Large as case 1, Medium as case 2 and all other
 * ordinals as 0.
 */
package app.sizing;

import sizes.SizeVariant;

/**
 * Maps {@link SizeVariant} ordinals to switch case indices.
 */
public abstract class SizeSwitchMapAlt {
    public static final int[] $SwitchMap$sizes$SizeVariant;

    static {
        int[] map = new int[SizeVariant.values().length];
        // Each guarded write lets initialisation finish even if a constant is absent at run time.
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
