/*
 * Feeds each accepted text into SplitTextUtils together with a fixed limit and the stored segment
 * list. Every call on one instance passes that same list reference.
 */
package com.samsung.phoebus.audio.output;

import java.util.List;
import java.util.function.Consumer;

/**
 * Passes each text to one of two SplitTextUtils callbacks, chosen by {@code mode}.
 */
public final class SplitTextConsumer implements Consumer<String> {
    /**
     * 0 splits the text into segments; any other mode appends it as one segment.
     */
    public final int mode;
    public final SplitTextUtils utils;
    public final int limit;
    public final List segments;

    public SplitTextConsumer(SplitTextUtils utils, int limit, List segments, int mode) {
        this.mode = mode;
        this.utils = utils;
        this.limit = limit;
        this.segments = segments;
    }

    @Override
    public final void accept(String text) {
        switch (this.mode) { 
            case 0: SplitTextUtils.splitIntoSegments(this.utils, this.limit, this.segments, text); break;
            default: SplitTextUtils.appendSegment(this.utils, this.limit, this.segments, text); break;
        }
    }
}
