/*
 * Adds twice the owner's scale to the array slot at each consumed index.
 */
package app.speech;

import java.util.function.IntConsumer;

public final class IndexedScaleAccumulator implements IntConsumer {
    public final ActionRunnable owner;
    public final int[] values;

    public IndexedScaleAccumulator(ActionRunnable runnable, int[] values) {
        this.owner = runnable;
        this.values = values;
    }

    @Override
    public void accept(int i) {
        ActionRunnable owner = this.owner;
        int[] values = this.values;
        // Scale is read on every call, so later changes to it take effect. For example, scale 3
        // adds 6 to values[i], and an index outside the array throws.
        values[i] = values[i] + (owner.scale * 2);
    }
}
