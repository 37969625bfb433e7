// Stand-in for the Bixby capsule SDK's response callback (the object CapsuleProvider hands to an
// action handler; the handler answers through onComplete with a JSON result).
package callback;

import android.os.Bundle;

import com.samsung.android.sdk.bixby2.provider.CapsuleProvider;

public class ActionRunnable {
    /** The provider that runs the action; its lock {@code n} guards the fields below. */
    public final CapsuleProvider provider;
    /** The response the provider returns; a handler may add extras before it answers. */
    public final Bundle result;
    /** Set once the handler has answered. */
    public boolean responded;
    /** Set when the provider stopped waiting: a later answer is dropped. */
    public boolean timedOut;

    public ActionRunnable(CapsuleProvider provider, Bundle result) {
        this.provider = provider;
        this.result = result;
    }

    /** Sends the handler's JSON answer. Only the first answer counts. */
    public void onComplete(String json) {
        synchronized (provider.n) {
            if (timedOut || responded) {
                return;
            }
            result.putString("result", json);
            responded = true;
            provider.n.notifyAll();
        }
    }
}
