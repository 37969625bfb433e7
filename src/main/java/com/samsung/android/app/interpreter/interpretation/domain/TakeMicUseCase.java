package com.samsung.android.app.interpreter.interpretation.domain;

import com.samsung.android.app.interpreter.common.log.Log;
import com.samsung.android.app.interpreter.interpretation.engine.data.InterpretState;

/**
 * Holds one pending action that fires on the next INTERPRET_END and is then dropped. A later
 * setAction replaces an action that has not fired.
 */
public class TakeMicUseCase
{
    private static final String TAG = "TakeMicUseCase";
    private Runnable mAction = null;

    public boolean hasAction()
    {
        return mAction != null;
    }

    public void onStateChanged(InterpretState interpretState)
    {
        Log.Interpretation.i(TAG, "onStateChanged() : " + interpretState);
        if (InterpretState.INTERPRET_END.equals(interpretState)) {
            if (mAction == null) {
                return;
            }
            Log.Interpretation.i(TAG, "onStateChanged() - triggered");

            mAction.run();
            mAction = null;
        }
    }

    public void setAction(Runnable action)
    {
        Log.Interpretation.i(TAG, "setAction()");
        // When the action fires, the given runnable is posted to the main thread rather than run
        // inline.
        mAction = () -> io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(action);
    }

    /** The action setAction keeps: posts the given runnable to the main thread. */
    static void postToMainThread(Runnable action)
    {
        io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(action);
    }
}
