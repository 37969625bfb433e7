/*
 * Tests an object against one of several checks chosen by selector. Selector 0 asks a
 * PlayerHistory whether it has an effect, and the others run AudioSrc filters on an AudioChunk.
 */
package com.samsung.phoebus.audio;

import java.util.function.Predicate;

public final class SwitchPredicate implements Predicate {
    public final int selector;
    public SwitchPredicate(int selector) { this.selector = selector; }
    @java.lang.Override
    public final boolean test(Object o) {
        final int selector = this.selector;
        // Every selector other than 0, 1 and 2 falls through to defaultFilter.
        switch (selector) {
            case 0:
                return ((AudioDeviceMonitor.PlayerHistory) o).hasEffect();
            case 1:
                return AudioSrc.Filters.primaryFilter((AudioChunk) o);
            case 2:
                return AudioSrc.Filters.secondaryFilter((AudioChunk) o);
            default:
                return AudioSrc.Filters.defaultFilter((AudioChunk) o);
        }
    }
}
