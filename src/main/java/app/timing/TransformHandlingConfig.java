/*
 * Holds a mode constant equal to 0, and passes a marker name to Markers.register when the class
 * loads.
 */
package app.timing;

import util.Markers;

public abstract class TransformHandlingConfig {
    public static final int MODE_CLEAR_TRANSITION_AND_CLEAR_ORIGIN;

    static {
        MODE_CLEAR_TRANSITION_AND_CLEAR_ORIGIN = 0;
        Markers.register("TransformOriginInterruptionHandling");
    }
}
