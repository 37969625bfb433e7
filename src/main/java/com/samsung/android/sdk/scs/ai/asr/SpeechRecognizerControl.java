/*
 * Combines a recognizer's context and listener configuration with a RemoteServiceExecutor taken
 * from a class-wide expiring cache. The static block builds that cache once, with a variant-2
 * ExecutorSupplier as its default source. Each constructor then asks the cache for an executor
 * through getOrRefresh, passing a supplier that builds one from its own context.
 */
package com.samsung.android.sdk.scs.ai.asr;

import android.content.Context;

import app.speech3.ExpiringData;
import app.speech3.RecognitionListener;
import app.speech3.SpeechLogger;

import com.samsung.android.sdk.scs.ai.asr.tasks.SttRecognitionTask;

import java.time.Duration;

import app.bluetooth.Logger3;

/**
 *  Holds the context, the configuration and the shared remote service executor of a speech recognizer.
 * */

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public final class SpeechRecognizerControl
{
   public final Context context;
   public final RecognitionListener config;
   public final RemoteServiceExecutor executor;

   public SttRecognitionTask sttTask;

   public boolean closed = false;

   public static final ExpiringData executorCache;


   // hashCode makes each instance's log lines separate from the others.
   public final String logTag = "SpeechRecognizerControl" + '@' + hashCode();


   static
   {
      // Cached executors last one hour in debug builds and one day otherwise.
      final Duration expiration = ExpiringData.IS_DEBUG_BUILD ? Duration.ofHours(1) : Duration.ofDays(1);

      executorCache = new ExpiringData("Executor", new ExecutorSupplier(2), expiration);
   }


   public SpeechRecognizerControl(final Context context, final RecognitionListener config)
   {
      this.context = context;
      this.config = config;
      // The cast holds because both suppliers given to the cache build RemoteServiceExecutor
      // instances.
      this.executor = (RemoteServiceExecutor) executorCache.getOrRefresh(() -> new RemoteServiceExecutor(context));
      Logger3.log(logTag, SpeechLogger.joinArgs(new Object[]{"created", config}));
   }


}
