/*
 * Table from Visibility ordinals to switch case numbers 1 to 3, so switches over Visibility depend
 * on this table rather than on the enum's declaration order.
 */
package glance;

import androidx.glance.Visibility;

public abstract class VisibilitySwitchMap {
    public static final int[] $SwitchMap$display$Visibility;

    // Maps each visibility constant to its case index in switch statements.
    static {
        int[] map = new int[Visibility.values().length];
        // Each slot is filled separately, so a constant missing at run time leaves only its own
        // slot at 0, which falls to the default branch.
        try {
            map[Visibility.Visible.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Visibility.Invisible.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Visibility.Gone.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$display$Visibility = map;
    }
}
