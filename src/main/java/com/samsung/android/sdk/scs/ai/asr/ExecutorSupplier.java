/*
 * Picks its product by variant: variants 0 and 1 yield fixed class name strings, and any other
 * variant, negative ones included, yields a fresh RemoteServiceExecutor on every get call. Callers
 * cast the Object result to the type their variant produces.
 */
package com.samsung.android.sdk.scs.ai.asr;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Supplier;

/**
 * Variants 0 and 1 supply recognition service class names, any other variant supplies
 * a new {@link RemoteServiceExecutor}.
 */
public final class ExecutorSupplier implements Supplier<Object> {

   public ExecutorSupplier(final int variant) {
      this.variant = variant;
   }


   @Override
   public Object get() {
      if (variant == 0) {
         return "android.intellivoiceservice.speech.RecognitionSystemService";
      }
      else if (variant == 1) {
         return "android.intellivoiceservice.speech.RecognitionService";
      }
      else {
         Application app = null;

         /*
          *<p>Get application instance without context.</p>
          * */
         try {
            final Class<?> acClass = Class.forName("android.app.ActivityThread");
            final Method m = acClass.getMethod("currentApplication");
            // The receiver is null because currentApplication is static. If any reflective step
            // throws, app stays null and the executor is still built, with a null application.
            app = (Application) m.invoke(null);

         }
         catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) { /* unable to get it */ }
         return new RemoteServiceExecutor(app);
      }
   }


   /**
    * This is set once in the constructor and checked on every get call to choose the branch.
    */
   public final int variant;
}
