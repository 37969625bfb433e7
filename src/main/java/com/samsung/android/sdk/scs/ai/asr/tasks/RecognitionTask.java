/*
 * Base task that reports a fixed feature name and holds a speech service reference. It checks
 * completion by reading the source task's complete flag.
 */
package com.samsung.android.sdk.scs.ai.asr.tasks;

import com.samsung.android.sdk.scs.base.tasks.FocusSupplier;
import com.samsung.android.sdk.scs.base.tasks.LocalTokens;
import com.samsung.android.sivs.ai.sdkcommon.asr.ISpeechRecognizerService;

/**
 *  Base of the speech recognizer tasks.
 *
 * @see IdleTask
 * @see SttRecognitionTask
 * */
public abstract class RecognitionTask<T extends Object> extends LocalTokens
{
   public boolean finished = false;

   @Override
   public final String getFeatureName()
   {
      return "FEATURE_SPEECH_RECOGNITION";
   }


   public ISpeechRecognizerService speechService;

   public final boolean isCompleted()
   {
      FocusSupplier task = mSource.task;
      // The flag is read while holding task.lock, so the read stays consistent with any other code
      // that synchronizes on that lock.
      synchronized (task.lock)
      {
         return task.complete;
      }
   }

}
