/*
 * One Consumer class serving two unrelated call sites: each constructor stores its arguments in
 * the shared generic fields and fixes mode, and accept() casts those fields back to the types that
 * mode implies before forwarding them together with the accepted value.
 */
package com.samsung.android.app.interpreter.common.translator;

import session.TranslationSession;

import android.media.AudioFormat;
import android.media.MediaFormat;

import com.samsung.phoebus.audio.output.SamsungMultiPttsParser;

import java.util.function.Consumer;

import app.translation.TextRequest;

public final class DispatchingConsumer implements Consumer {
    public final Object target;
    public final long timestamp;
    public final Object payload;
    public final int mode;

    public DispatchingConsumer(StringBuffer stringBuffer, TranslationSession translationSession, long j) {
        this.target = stringBuffer;
        this.payload = translationSession;
        this.timestamp = j;
        this.mode = 0;
    }

    @Override
    public final void accept(Object textRequest) {
        // Mode 0 needs a TextRequest argument and mode 1 a MediaFormat; passing any other type
        // throws ClassCastException at the cast.
        switch (this.mode) {
            case 0:
                OnDeviceTranslator.lambda$translateInternal$6(
                        (StringBuffer) this.target, (TranslationSession) this.payload,
                        this.timestamp, (TextRequest) textRequest);
                return;
            // Only mode 1 reaches here, since the two constructors set mode to 0 or 1 and nothing
            // else.
            default:
                SamsungMultiPttsParser.applyMediaFormat((SamsungMultiPttsParser) this.target,
                        this.timestamp, (AudioFormat) this.payload, (MediaFormat) textRequest);
                return;
        }
    }

    public DispatchingConsumer(SamsungMultiPttsParser samsungMultiPttsParser,
                                            long j, AudioFormat audioFormat) {
        this.target = samsungMultiPttsParser;
        this.timestamp = j;
        this.payload = audioFormat;
        this.mode = 1;
    }
}
