/*
 * Maps an input object to a result through a static helper chosen by selector. Selectors 0, 4, 5
 * and default transform AudioReaders, 1 wraps a reader into storage, and 2 and 3 read an
 * AudioManager. A mismatched input type throws ClassCastException.
 */
package com.samsung.phoebus.audio;

import android.media.AudioManager;

import java.util.function.Function;

public final class SwitchFunction implements Function {
    public final int selector;
    public SwitchFunction(int selector) { this.selector = selector; }
    @java.lang.Override
    public final Object apply(Object o) {
        final int selector = this.selector;
        // Selector 5, which PhSpotterAudioSession installs, returns the reader unchanged; any
        // selector above 5 or below 0 uses PhUtteranceAudioSession.applyReaderPipe.
        switch (selector) {
            case 0:
                return PhAudioSession.applyDefaultPipe((AudioReader) o);
            case 1:
                return PhAudioSession.TempStorage.fromReader((AudioReader) o);
            case 2:
                return AudioUtils.queryAudioManager((AudioManager) o);
            case 3:
                return AudioUtils.inspectAudioManager((AudioManager) o);
            case 4:
                return PhCallScoAudioSession.applyReaderPipe((AudioReader) o);
            case 5:
                return PhSpotterAudioSession.skipNoiseSuppression((AudioReader)o);
            default:
                return PhUtteranceAudioSession.applyReaderPipe((AudioReader)o);
        }
    }
}
