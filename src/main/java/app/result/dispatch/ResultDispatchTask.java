/*
 * Runs one queued delivery for ListenerRelay on its executor. It logs the event and passes the
 * payload to the relay's current listener through a CallbackConsumer. The listener is looked up at
 * run time, so a listener released after queuing receives nothing.
 */
package app.result.dispatch;

import android.os.Bundle;
import android.util.Log;

import java.util.Optional;

public final class ResultDispatchTask implements Runnable {

    public final ListenerRelay source;
    public final Bundle payload;
    public final int type;

    public ResultDispatchTask(ListenerRelay source, Bundle payload, int type) {
        this.type = type;
        this.source = source;
        this.payload = payload;
    }

    @Override
    public void run() {
        // Task codes and CallbackConsumer codes differ: 0 partial, 1 beginning and 3 end keep
        // their numbers, but 2 for results becomes 4, and any other code becomes 2 for ready.
        switch (type) {
            case 0: {
                Log.i(source.logTag, "onPartialResults : " + payload.keySet() + ", " + source.listener);
                Optional.ofNullable(source.listener).ifPresent(new CallbackConsumer(0, payload));
                break;
            }
            case 1: {
                Log.i(source.logTag, "onBeginningOfSpeech " + payload + "," + source.listener);
                Optional.ofNullable(source.listener).ifPresent(new CallbackConsumer(1, payload));
                break;
            }
            case 2: {
                Log.i(source.logTag, "onResults : " + payload.keySet() + ", " + source.listener);
                Optional.ofNullable(source.listener).ifPresent(new CallbackConsumer(4, payload));
                break;
            }
            case 3: {
                Log.i(source.logTag, "onEndOfSpeech " + payload + "," + source.listener);
                Optional.ofNullable(source.listener).ifPresent(new CallbackConsumer(3, payload));
                break;
            }
            default: {
                Log.i(source.logTag, "onReadyForSpeech " + source.listener);
                Optional.ofNullable(source.listener).ifPresent(new CallbackConsumer(2, payload));
                break;
            }
        }
    }
}
