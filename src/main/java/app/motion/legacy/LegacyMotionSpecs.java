/*
 * Exposes a map from keys 0 to 3 onto the LegacyMotion presets in shuffled order: 0 to LEVEL_TWO,
 * 1 to LEVEL_ZERO, 2 to LEVEL_THREE, 3 to LEVEL_ONE.
 */
package app.motion.legacy;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

import app.sizing2.SizeRatioPolicy;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class LegacyMotionSpecs extends SizeRatioPolicy {
    public static final Map specs = new AbstractMap() {
        @Override
        public Set entrySet() {
            // A fresh map is built on every entrySet call, which AbstractMap's get and iteration
            // go through, so the presets are read at lookup time rather than during class
            // initialisation.
            return MapsKt.mapOf(new Pair[] {
                    new Pair(0, LegacyMotion.LEVEL_TWO),
                    new Pair(1, LegacyMotion.LEVEL_ZERO),
                    new Pair(2, LegacyMotion.LEVEL_THREE),
                    new Pair(3, LegacyMotion.LEVEL_ONE)
            }).entrySet();
        }
    };
}
