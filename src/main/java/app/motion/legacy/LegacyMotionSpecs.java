package app.motion.legacy;

import java.util.Map;

import app.sizing2.SizeRatioPolicy;

import k7.i_2;

import l7.z_2;

public abstract class LegacyMotionSpecs extends SizeRatioPolicy {
    /**
     * Keys don't equal the level index: key 0 maps to LEVEL_TWO and key 1 to LEVEL_ZERO.
     */
    public static final Map specs = z_2.D(new i_2[] {
            new i_2(0, LegacyMotion.LEVEL_TWO),
            new i_2(1, LegacyMotion.LEVEL_ZERO),
            new i_2(2, LegacyMotion.LEVEL_THREE),
            new i_2(3, LegacyMotion.LEVEL_ONE)
    });
}
