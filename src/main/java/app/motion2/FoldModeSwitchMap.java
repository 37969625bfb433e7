/*
 * Builds, once at class load, an int table indexed by FoldDisplay ordinal in which FoldMain maps
 * to 1 and FoldSub to 2.
 */
package app.motion2;

import app.fold.FoldDisplay;

// Lookup table from FoldDisplay ordinals to switch case numbers
public abstract class FoldModeSwitchMap {
    public static final int[] $SwitchMap$app$fold$FoldDisplay;

    static {
        // Sized from values(), so any other constant stays 0. If a guarded constant is absent at
        // run time, its slot also stays 0.
        int[] lookup = new int[FoldDisplay.values().length];
        try {
            lookup[FoldDisplay.FoldMain.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            lookup[FoldDisplay.FoldSub.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$fold$FoldDisplay = lookup;
    }
}
