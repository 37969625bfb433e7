/*
 * Delivers one recognition event to a RecognitionCallback, chosen by the type code fixed at
 * construction. ResultDispatchTask builds one per event and hands it to Optional.ifPresent, so
 * nothing runs without a listener.
 */
package app.result.dispatch;

import android.os.Bundle;

import java.util.function.Consumer;

public final class CallbackConsumer implements Consumer {
    public final int type;
    public final Bundle payload;

    public CallbackConsumer(int type, Bundle payload) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public void accept(Object obj) {
        RecognitionCallback callback = (RecognitionCallback) obj;
        // Codes 0 to 3 pick partial, beginning, ready and end. Any other value, such as the 4 used
        // for final results, falls to onResults.
        switch (type) {
            case 0: {
                callback.onPartialResults(payload);
                break;
            }
            case 1: {
                callback.onBeginningOfSpeech(payload);
                break;
            }
            case 2: {
                callback.onReadyForSpeech(payload);
                break;
            }
            case 3: {
                callback.onEndOfSpeech(payload);
                break;
            }
            default: {
                callback.onResults(payload);
                break;
            }
        }
    }
}
