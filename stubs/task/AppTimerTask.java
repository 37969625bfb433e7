// Stand-in for the Bixby capsule SDK's start-up check: run once after registration, it logs the
// action ids registered in CapsuleProvider, or an error when none is.
package task;

import android.util.Log;

import com.samsung.android.sdk.bixby2.provider.CapsuleProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

public class AppTimerTask extends TimerTask {
    private static final String TAG = "CapsuleProvider_1.0.26";

    @Override
    public void run() {
        List<String> ids;
        synchronized (CapsuleProvider.u) {
            ids = new ArrayList<>(CapsuleProvider.r.keySet());
        }
        if (ids.isEmpty()) {
            Log.e(TAG, "no action handler registered");
        } else {
            Log.i(TAG, "registered actions: " + ids);
        }
    }
}
