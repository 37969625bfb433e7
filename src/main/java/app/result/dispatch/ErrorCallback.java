/*
 * Receives an error code with its message and an extras bundle.
 */
package app.result.dispatch;

import android.os.Bundle;

public interface ErrorCallback {
    void onError(int code, String message, Bundle ex);
}
