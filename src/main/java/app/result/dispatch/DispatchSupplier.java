/*
 * One Supplier whose kind, fixed at construction, picks what get produces from source. It can
 * return a fresh value from an expiring cache's loader, a newly queued task, a built SttContext or
 * WakeupInfo, a chunk from another supplier, or a Float read from the active session. Kind 0
 * returns a copy of a recognition config.
 */
package app.result.dispatch;

import app.logging.TraceLog;
import app.metadata.loader.AsrEngine;
import app.speech.impl.ActiveSession;
import app.speech.impl.RecognitionConfigCopy;
import app.speech2.QueuedItem;
import app.speech2.TaskQueue;
import app.speech3.ExpiringData;

import com.samsung.phoebus.audio.AudioChunk;
import com.samsung.phoebus.data.SttContext;
import com.samsung.phoebus.data.WakeupInfo;

import java.time.Duration;
import java.util.Optional;
import java.util.function.Supplier;

public final class DispatchSupplier
implements Supplier {
    public final int kind;
    public final Object source;

    public DispatchSupplier(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        Object object = this.source;
        switch (this.kind) {
            default: {
                ExpiringData expiringData = (ExpiringData)object;
                String message = expiringData.name + " return default value : " + Duration.ofMillis(System.currentTimeMillis() - expiringData.lastUpdated);
                TraceLog.log(expiringData.tag, message);
                // Unlike DispatchPredicate kind 8, which keeps the current value, this path logs
                // the age and calls the loader for a new value.
                return expiringData.loader.get();
            }
            case 5: {
                TaskQueue taskQueue = (TaskQueue)object;
                QueuedItem queuedItem = new QueuedItem(taskQueue.source.get(), taskQueue.matcher);
                // The item is queued before it is returned, so the caller holds a reference to an
                // entry already in pending.
                taskQueue.pending.add(queuedItem);
                return queuedItem;
            }
            case 4: {
                return ((SttContext.Builder)object).build();
            }
            case 3: {
                return ((WakeupInfo.Builder)object).build();
            }
            case 2: {
                return (AudioChunk)((Supplier)object).get();
            }
            case 1: {
                // With no active session the result is 0.0f instead of null.
                return (Float)Optional.ofNullable((ActiveSession)((AsrEngine)object).activeSession).map(new ValueMapper(0)).orElse(Float.valueOf(0.0f));
            }
            case 0: 
        }
        return new RecognitionConfigCopy((SpeechRecognitionConfig)object);
    }
}
