// Stand-in for the Bixby capsule SDK's action handler base (an app extends it and registers it for
// its capsule action ids in CapsuleProvider).
package handler;

import android.content.Context;
import android.os.Bundle;

import callback.ActionRunnable;

public abstract class ActionHandler {
    /**
     * Runs the action {@code actionName} with the capsule's {@code params} and answers through
     * {@code responseCallback}.
     */
    public abstract void executeAction(Context context, String actionName, Bundle params, ActionRunnable responseCallback);
}
