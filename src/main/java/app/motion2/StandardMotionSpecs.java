/*
 * Exposes a map from keys 0 to 3 onto the StandardMotion presets: 0 to LEVEL_TWO, 1 to LEVEL_ZERO,
 * 2 to LEVEL_THREE, 3 to LEVEL_ONE, rebuilt on every entrySet call.
 */
package app.motion2;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class StandardMotionSpecs extends MotionParams {
    public static final Map specs = new AbstractMap() {
        @Override
        public Set entrySet() {
            return MapsKt.mapOf(new Pair[] {
                    new Pair(0, StandardMotion.LEVEL_TWO),
                    new Pair(1, StandardMotion.LEVEL_ZERO),
                    new Pair(2, StandardMotion.LEVEL_THREE),
                    new Pair(3, StandardMotion.LEVEL_ONE)
            }).entrySet();
        }
    };
}
