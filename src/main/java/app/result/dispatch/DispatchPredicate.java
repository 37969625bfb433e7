/*
 * One Predicate whose kind, fixed at construction, chooses the test and how target is cast. Tests
 * compare by reference, by name or by ordinal, delegate to matcher helpers, or apply a predicate
 * to a queued item's payload. Two branches instead perform side effects, logging or adding to a
 * list, and report true or the result of the add.
 */
package app.result.dispatch;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;

import app.bluetooth.HeadsetDeviceMatcher;
import app.callback.CallbackEvent;
import app.database.CallbackDispatcher;
import app.functions.UnaryFunction;
import app.logging.TraceLog;
import app.speech2.QueuedItem;
import app.speech2.TaskQueue;
import app.speech3.ExpiringData;
import app.speech3.TextAssistType;
import app.translation.TranslationState;

import com.samsung.android.app.interpreter.common.repository.MockedHistoryRepositoryImpl;
import com.samsung.android.scs.ai.sdkcommon.asr.BTCLocaleInfo;
import com.samsung.android.scs.ai.sdkcommon.tts.TtsPackageInfo;
import com.samsung.android.sivs.ai.sdkcommon.asr.ServerInfo;
import com.samsung.android.sivs.ai.sdkcommon.asr.ServerType;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;

public final class DispatchPredicate
implements Predicate {
   public final int kind;
   public final Object target;

   public DispatchPredicate(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final boolean test(Object object) {
      switch (this.kind) {
         default: {
            // Reference comparison: the entry's value must be the very same TranslationState
            // instance as the target.
            return ((Map.Entry)object).getValue() == (TranslationState)this.target;
         }
         case 10: {
            return ((CallbackEvent)object).dispatcher == (CallbackDispatcher)this.target;
         }
         case 9: {
            BluetoothDevice device = (BluetoothDevice)object;
            return HeadsetDeviceMatcher.matches((BluetoothHeadset)this.target, device);
         }
         case 8: {
            ExpiringData expiringData = (ExpiringData)this.target;
            // Logs how old the cached value is, e.g. lastUpdated 1500 ms ago prints PT1.5S, and
            // then accepts it.
            String message = expiringData.name + " return current value : " + Duration.ofMillis(System.currentTimeMillis() - expiringData.lastUpdated);
            TraceLog.log(expiringData.tag, message);
            return true;
         }
         case 7: {
            return ((ServerInfo)object).getName().equals(((ServerType)this.target).getName());
         }
         case 6: {
            // Kinds 6 and 5 both test the queued item's payload, 6 with the predicate given as
            // target and 5 with the target queue's own matcher.
            Object item = ((QueuedItem)object).item;
            return ((Predicate)this.target).test(item);
         }
         case 5: {
            QueuedItem queuedItem = (QueuedItem)object;
            TaskQueue taskQueue = (TaskQueue)this.target;
            Object item = queuedItem.item;
            return taskQueue.matcher.test(item);
         }
         case 4: {
            return com.samsung.android.sivs.ai.sdkcommon.asr.BTCLocaleInfo.matchesTtsPackage((com.samsung.android.sivs.ai.sdkcommon.asr.BTCLocaleInfo)this.target, (com.samsung.android.sivs.ai.sdkcommon.tts.TtsPackageInfo)object);
         }
         case 3: {
            return BTCLocaleInfo.matchesTtsPackage((BTCLocaleInfo)this.target, (TtsPackageInfo)object);
         }
         case 2: {
            // Registers the consumer and returns whatever List.add reports as the test result.
            return ((List)this.target).add((Consumer)object);
         }
         case 1: {
            return MockedHistoryRepositoryImpl.invokePredicate((UnaryFunction)this.target, object);
         }
         case 0: 
      }
      // Kind 0 matches by position: it is true when the TextAssistType constant has the same
      // ordinal as the target InteractionType, e.g. both at index 0 for TYPING.
      return ((TextAssistType)object).ordinal() == ((InteractionType)this.target).ordinal();
   }
}
