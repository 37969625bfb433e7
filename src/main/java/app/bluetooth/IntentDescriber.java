package app.bluetooth;

import android.content.Intent;

import app.result.dispatch.DispatchFunction;

/**
 * Describes a received intent for the log: its action and extras.
 */
public final class IntentDescriber {
    public String describe(Intent intent) {
        return (String) new DispatchFunction(6, this).apply(intent);
    }
}
