/*
 * Reads the total nanoseconds from a SplitState's current value and returns them as whole
 * milliseconds, rounded up. The constructor calls update on the current value and reads its target
 * once before any query.
 */
package app.timing;

import animation.SplitState;

public final class ElapsedTimeSource implements ActionRunnable {
    public final SplitState source;

    public ElapsedTimeSource(SplitState stateFlow) {
        this.source = stateFlow;
        stateFlow.current().update();
        stateFlow.current().target.getValue();
    }

    @Override // timing.ActionRunnable
    public final long getRoundedSeconds() {
        // Example: 1,000,001 ns becomes (1,000,001 + 999,999) / 1,000,000 = 2, while 0 stays 0.
        long value = ((Number) this.source.current().totalNanos.getValue()).longValue();
        int mode = TransformHandlingConfig.MODE_CLEAR_TRANSITION_AND_CLEAR_ORIGIN;
        // nanoseconds rounded up to milliseconds
        value = (value + 999999) / 1000000;
        return value;
    }
}
