/*
 * Marks a connection by completing its source with TRUE and dropping the speech service reference,
 * unless the task has already completed.
 */
package com.samsung.android.sdk.scs.ai.asr.tasks;

import app.bluetooth.Logger3;

public class IdleTask extends RecognitionTask<Boolean>
{
   @Override
   public final void execute()
   {
      Logger3.log("IdleTask", "connected");
      Boolean result = Boolean.TRUE;
      if (!isCompleted())
      {
         mSource.setResult(result);
         speechService = null;
      }
      else
      {
         Logger3.log("RecognitionTask", "already completed");
      }

   }

}
