package app.motion2;

import java.util.Map;

import k7.i_2;

import l7.z_2;

public abstract class StandardMotionSpecs extends MotionParams {
    /**
     * Keys don't equal the level index: key 0 maps to LEVEL_TWO and key 1 to LEVEL_ZERO.
     */
    public static final Map specs = z_2.D(new i_2[] {
            new i_2(0, StandardMotion.LEVEL_TWO),
            new i_2(1, StandardMotion.LEVEL_ZERO),
            new i_2(2, StandardMotion.LEVEL_THREE),
            new i_2(3, StandardMotion.LEVEL_ONE)
    });
}
