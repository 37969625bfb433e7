/*
 * Holds four packed colors and turns an on/off flag into Compose State. colorFor picks activeColor
 * or inactiveColor and passes it through rememberUpdatedState, so one State object is kept across
 * recompositions while its value follows the latest pick. equals and hashCode both cover all four
 * longs, so instances with the same colors are equal and hash alike.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import app.theme.tokens.ColorOps;

public final class ToggleColors {
    public final long baseColor;
    public final long activeColor;
    public final long baseTint;
    public final long inactiveColor;

    public ToggleColors(long baseColor, long activeColor, long baseTint, long inactiveColor) {
        this.baseColor = baseColor;
        this.activeColor = activeColor;
        this.baseTint = baseTint;
        this.inactiveColor = inactiveColor;
    }

    /**
     * Must be called during composition with the current Composer at a stable call position,
     * because rememberUpdatedState stores its state by position inside the group.
     */
    public final State colorFor(boolean isActive, Composer composer) {
        // startReplaceGroup and endReplaceGroup bracket this body; keep any new work between them.
        composer.startReplaceGroup(1131756837);
        // A true flag gives activeColor and a false one gives inactiveColor. baseColor and
        // baseTint are not read here.
        long color = isActive ? this.activeColor : this.inactiveColor;
        State state = SnapshotStateKt.rememberUpdatedState(ColorOps.boxed(color), composer, 0);
        composer.endReplaceGroup();
        return state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && obj instanceof ToggleColors) {
            ToggleColors that = (ToggleColors) obj;
            // Colors compare as packed values, and all four must match.
            if (this.baseColor != that.baseColor) {
                return false;
            }
            if (this.activeColor != that.activeColor) {
                return false;
            }
            if (this.baseTint != that.baseTint) {
                return false;
            }
            if (this.inactiveColor != that.inactiveColor) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields in order with multiplier 31. With baseColor 1 and the rest 0, the
        // result is 1·31³ = 29791. With activeColor 1 and the rest 0, it is 961, so the same value
        // in different fields hashes differently.
        int result = Long.hashCode(this.baseColor);
        result = 31 * result + Long.hashCode(this.activeColor);
        result = 31 * result + Long.hashCode(this.baseTint);
        return 31 * result + Long.hashCode(this.inactiveColor);
    }
}
