/*
 * One Function that switches on a kind fixed at construction; the target supplies state and the
 * argument is cast per branch. Branches look up an Integer in a map, describe an Intent as text,
 * rewrite each word of a text through a mapper chain or offset an integer. Others delegate to
 * audio, recording-indicator and interpreter helpers, and kind 0 builds an AudioStreamSource from
 * a config and an input stream.
 */
package app.result.dispatch;

import android.app.AppOpsManager;
import android.content.Intent;
import android.os.BaseBundle;

import app.bluetooth.IntentDescriber;
import app.speech.impl.AudioStreamSource;
import app.speech2.IntSequence;
import app.speech2.ScaleFunction;
import app.text.TextHolder;

import com.samsung.android.app.interpreter.interpretation.engine.conversation.DefaultInterpreter;
import com.samsung.phoebus.audio.AudioChunk;
import com.samsung.phoebus.audio.beta.AudioInputStream;
import com.samsung.phoebus.audio.indicator.RecordingIndicator;

import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class DispatchFunction
implements Function {
   public final int kind;
   public final Object target;

   public DispatchFunction(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object apply(Object object) {
      switch (this.kind) {
         default: {
            // Looks up the Integer argument in the map and gives null when the key is absent.
            return (Integer)((Map)this.target).get((Integer)object);
         }
         case 6: {
            Intent intent = (Intent)object;
            IntentDescriber intentDescriber = (IntentDescriber)this.target;
            intentDescriber.getClass();
            String description = "";
            // A null Intent yields the empty string instead of a description.
            if (intent == null) return description;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Got Intent Action:");
            stringBuilder.append(intent.getAction());
            BaseBundle bundle = intent.getExtras();
            if (bundle != null) {
               // For action A with one extra k of value 1, the result is "Got Intent Action:A"
               // followed by a newline and " extra:k::1". Each further key adds another such line.
               Iterator<String> iterator = bundle.keySet().iterator();
               while (iterator.hasNext()) {
                  String key = iterator.next();
                  stringBuilder.append("\n extra:");
                  stringBuilder.append(key);
                  stringBuilder.append("::");
                  stringBuilder.append(bundle.get(key));
               }
               return stringBuilder.toString();
            }
            stringBuilder.append(";no extras;");
            return stringBuilder.toString();
         }
         case 5: {
            // Splits the held text on single spaces and passes every word through ValueMapper(14),
            // then a ScaleFunction built from the Integer argument, then ValueMapper(15). It
            // rejoins the words with single spaces, so word count and order are kept, including
            // empty tokens from doubled spaces.
            return Stream.of(((String)((TextHolder)this.target).text).split(" ")).map((Function<? super String, ? extends String>)new ValueMapper(14)).map((Function<? super String, ? extends String>)new ScaleFunction((Integer)object)).map((Function<? super String, ? extends String>)new ValueMapper(15)).collect(Collectors.joining(" "));
         }
         case 4: {
            // Adds the target's multiplier field to the argument, e.g. argument 3 with multiplier
            // 2 gives 5.
            return ((Integer)object).intValue() + ((IntSequence)this.target).multiplier;
         }
         case 3: {
            return AudioInputStream.applyAudioChunk((AudioInputStream)this.target, (AudioChunk)object);
         }
         case 2: {
            return RecordingIndicator.RecordingIndicatorImpl.applyAppOpsManager((RecordingIndicator.RecordingIndicatorImpl)this.target, (AppOpsManager)object);
         }
         case 1: {
            return DefaultInterpreter.translateText((DefaultInterpreter)this.target, (String)object);
         }
         case 0: 
      }
      return new AudioStreamSource((SpeechRecognitionConfig)this.target, (InputStream)object);
   }
}
