package app.ui3;

import U.f0_2;
import U.o_2;
import U.s_2;
import U.t_2;

/**
 * Four colors for a toggle; equals and hashCode both cover all four fields, so equal instances
 * hash alike.
 */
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
     * Only activeColor and inactiveColor are used here; baseColor and baseTint are never read.
     */
    public final f0_2 colorFor(boolean isActive, o_2 composer) {
        s_2 composerImpl = (s_2) composer;
        // The V call and q(false) bracket this body; keep any new work between them.
        composerImpl.V(1131756837);
        long color = isActive ? this.activeColor : this.inactiveColor;
        f0_2 state = t_2.W(new n0.s_2(color), composerImpl);
        composerImpl.q(false);
        return state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && obj instanceof ToggleColors) {
            ToggleColors that = (ToggleColors) obj;
            // Colors compare through n0.s_2.c, and all four must match.
            if (!n0.s_2.c(this.baseColor, that.baseColor)) {
                return false;
            }
            if (!n0.s_2.c(this.activeColor, that.activeColor)) {
                return false;
            }
            if (!n0.s_2.c(this.baseTint, that.baseTint)) {
                return false;
            }
            if (!n0.s_2.c(this.inactiveColor, that.inactiveColor)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = n0.s_2.i;
        int result = x.d_2.c(x.d_2.c(Long.hashCode(this.baseColor) * 31, 31, this.activeColor), 31, this.baseTint);
        return Long.hashCode(this.inactiveColor) + result;
    }
}
