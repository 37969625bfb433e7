/*
 * Recognition callbacks plus release; onStarted defaults to doing nothing, and NO_OP is the shared
 * inert listener.
 */
package app.result.dispatch;

import android.os.Bundle;

public interface RecognitionListener
extends RecognitionCallback {

    public static final NoOpRecognitionListener NO_OP = new NoOpRecognitionListener();

    public void onEvent(RecognitionCallback callback, String event);

    public void release();

    default public void onStarted(Bundle bundle) {
    }
}
