package com.samsung.android.sdk.scs.ai.asr.tasks;

import trace.TraceLog;

public class IdleTask extends RecognitionTask<Boolean>
{
   @Override
   public final void execute()
   {
      TraceLog.log("IdleTask", "connected");
      Boolean result = Boolean.TRUE;
      // Only the first completion stores TRUE; a task already completed only logs.
      if (!isCompleted())
      {
         mSource.setResult(result);
         speechService = null;
      }
      else
      {
         TraceLog.log("RecognitionTask", "already completed");
      }

   }

}
