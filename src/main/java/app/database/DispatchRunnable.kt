/*
 * Packs many small deferred actions into one Runnable: the integer type picks the action, and the
 * two untyped slots carry its arguments, which run() casts back to the types that action expects.
 * Most branches only forward the pair to a static helper or a consumer. A few hold logic of their
 * own: cancelling a future, fanning a view snapshot out to consumers, pushing tracked state to
 * controllers, and scheduling an executor's next task. The largest branch is a blocking loop that
 * reads audio chunks and decides when speech starts, ends or never comes. Any type outside 0 to 21
 * falls through to the layout-info delivery.
 */
package app.database

import activity.BackDispatcher
import activity.ComponentHost
import android.animation.AnimatorInflater
import android.animation.StateListAnimator
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.util.LongSparseArray
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.work.impl.workers.ConstraintTrackingWorker
import arrays.ArrayOwner
import arrays.SparseArrayUpdater
import app.metadata.loader.AsrEngine
import callbacks.IndexedConsumer
import com.google.android.material.datepicker.H_2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.samsung.android.app.interpreter.interpretation.domain.TtsUseCase
import com.samsung.android.app.interpreter.interpretation.engine.listening.PcmInputTester
import com.samsung.android.app.interpreter.interpretation.view.listening.ListeningModeFragment
import com.samsung.android.app.interpreter.interpretation.view.widget.MicButton
import com.samsung.android.app.interpreter.interpretation.view.widget.longresult.item.ResultItem
import com.samsung.android.app.interpreter.interpretation.view.widget.longresult.viewholder.ResultViewHolder
import com.samsung.android.app.interpreter.interpretation.viewmodel.HistoryViewModel
import com.samsung.android.app.interpreter.interpretation.viewmodel.TtsPlayData
import com.samsung.android.sdk.scs.ai.asr.tasks.SttRecognitionTask
import com.samsung.phoebus.audio.AudioChunk
import com.samsung.phoebus.audio.AudioReader
import constraints.StateController
import debuglog.DebugLog
import detection.DetectionStats
import detection.SpeechBuffer
import speech.audio.SpeechDetector
import executors.SequentialExecutor
import functional.Consumer2
import futures.CancelledValue
import java.io.IOException
import java.io.OutputStream
import java.util.ArrayDeque
import java.util.Date
import java.util.LinkedList
import java.util.Optional
import java.util.concurrent.Future
import listenable.ListenableResult
import app.bluetooth.ExecutorConsumer
import app.bluetooth.LogRecord
import speech.AsrConfig
import speech.AsrRequest
import speech.StatusListener
import app.speech3.SpeechLogger
import style.ColorAttr
import trackers.StateTracker
import viewstate.ViewSnapshot
import viewupdates.ListenerHolder
import windowcallbacks.LayoutInfoCallback
import windowlayout.LayoutInfo
import work.Dispatch

/**
 * What first and second must hold depends wholly on type; a mismatched pair is not caught when the
 * object is built, only when run() casts it.
 */
class DispatchRunnable(
    @JvmField val type: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Runnable {
    /**
     * Runs on the calling thread, so for type 6 that thread stays inside the detection loop until
     * running turns false, the reader closes or a sleep is interrupted.
     */
    override fun run() {
        when (type) {
            // Passes on a cancellation: if the holder's result is already a CancelledValue, the
            // paired future is cancelled with interruption allowed; any other value leaves it
            // alone.
            0 -> {
                val holder = first as SessionHolder
                val future: Future<*> = second as ListenableResult<*>
                if (holder.resultFuture.value is CancelledValue) {
                    future.cancel(true)
                }
            }
            // Builds one snapshot of the holder's view and gives that same instance to every
            // consumer queued on the holder, in list order, and only then to the listener in
            // second.
            1 -> {
                val holder = first as ListenerHolder

                // Create the event
                val event = ViewSnapshot(holder.view as View)

                // Notify the queued consumers
                val explicitConsumers = holder.consumers as LinkedList<*>
                // The cast needs the holder's consumers to be a LinkedList, and each element must
                // be a Consumer2.
                for (consumer in explicitConsumers) {
                    (consumer as Consumer2).accept(event)
                }

                // Notify the given listener
                val listener = second as Consumer2
                listener.accept(event)
            }
            // For each controller, stores the tracker's current state as its latest state and then
            // notifies the controller's callback with that stored value; an empty list does
            // nothing.
            2 -> {
                val list = first as List<*>
                val holder = second as StateTracker
                for (item in list) {
                    val turnItem = item as StateController
                    turnItem.latestState = holder.currentState
                    turnItem.notifyCallback(turnItem.callback, turnItem.latestState)
                }
            }
            3 -> {
                val worker = this.first as ConstraintTrackingWorker
                val future = this.second as ListenableResult<*>

                // The check of worker.t and the write to worker.u happen under the lock on
                // worker.s, so they are done as one step with respect to other code holding that
                // lock.
                synchronized(worker.s) {
                    if (worker.t) {
                        worker.u.set(Dispatch())
                    } else {
                        worker.u.setFuture(future)
                    }
                }
            }
            // Hands the request to the engine's process with null as the second argument.
            4 -> {
                (first as AsrEngine).process(second as AsrRequest, null)
            }
            // Reports the config to the engine's status listener with the fixed status
            // "configured"; the listener must be a StatusListener or the cast fails.
            5 -> {
                val asrEngine = first as AsrEngine
                val asrResults = second as AsrConfig
                val state = "configured"
                (asrEngine.statusListener as StatusListener).onStatus(asrResults, state)
            }
            // Speech detection loop: each chunk's end-point flag drives two counters. Ten speech
            // chunks in a row open a segment, seeded with the recent-chunk window.
            // endSilenceChunks silent chunks then close it. Without a segment, a silence timeout
            // or a listening limit stops the run.
            6 -> {
                val detector = first as SpeechDetector
                val reader = second as AudioReader
                // Stays null until speech is detected while a listener is set; after that, chunks
                // are added to it only while a segment is open.
                var speechBuffer: SpeechBuffer? = null
                Log.i(detector.tag, "detecting start")
                // Reset before reading so every run starts out waiting for speech, whatever an
                // earlier run left behind.
                detector.speechStarted = false
                // Keeps the most recent chunks so the audio just before detection is not lost
                val recentChunks = ArrayDeque<AudioChunk>(35)
                val stats = DetectionStats()
                // Counts every non-null chunk read; its value at detection becomes the first
                // SpeechBuffer argument.
                var chunkCount = 0
                // Counts non-speech chunks. A speech chunk resets it only once a segment has
                // started, so before that it keeps growing across short speech bursts: 5 silent, 3
                // speech and 5 silent chunks give 10, not 5.
                var silentChunks = 0
                // Counts consecutive speech chunks; any non-speech chunk sets it back to 0.
                var speechChunks = 0
                while (detector.running.get() && !reader.isClosed()) {
                    val chunk = reader.getChunk()
                    // No chunk is ready yet, so poll again after 5 ms; an interrupt while sleeping
                    // leaves run() as a RuntimeException.
                    if (chunk == null) {
                        try {
                            Thread.sleep(5L)
                        } catch (e: InterruptedException) {
                            throw RuntimeException(e)
                        }
                        continue
                    }
                    chunkCount++
                    if (recentChunks.size == 35) {
                        // Drops the oldest chunk so that, with the offer below, the window holds
                        // at most the latest 35 chunks.
                        recentChunks.remove()
                    }
                    recentChunks.offer(chunk)
                    // A flag of exactly 1 marks a speech chunk; any other value counts as silence.
                    if (chunk.getEpdDetection() == 1) {
                        speechChunks++
                        if (detector.speechStarted) {
                            silentChunks = 0
                        }
                    } else {
                        silentChunks++
                        speechChunks = 0
                    }
                    // On the chunk that triggers detection, speechStarted is still false here, so
                    // that chunk reaches the buffer only through the copy of the recent window.
                    if (detector.speechStarted && speechBuffer != null) {
                        speechBuffer.chunks.offer(chunk)
                    }
                    // The tenth speech chunk in a row opens a segment. The listener gets a buffer
                    // seeded with up to 35 recent chunks, including the triggering ones, and the
                    // rest of this pass is skipped.
                    if (!detector.speechStarted && speechChunks >= 10) {
                        Log.i(detector.tag, "Speech Detected isAsrStarted :: ")
                        detector.speechStarted = true
                        silentChunks = 0
                        if (detector.listener != null) {
                            Log.i(detector.tag, "detected " + recentChunks.size)
                            speechBuffer = SpeechBuffer(chunkCount, ArrayList(recentChunks))
                            detector.listener.onSpeechDetected(speechBuffer)
                            continue
                        }
                        // Without a listener the segment still counts as started, but speechBuffer
                        // stays null, so no chunks are gathered and only the end-of-speech check
                        // applies.
                        Log.w(detector.tag, "detection ignored no listener")
                        continue
                    }
                    // Closes the segment after endSilenceChunks silent chunks in a row. running
                    // takes the value of continuous: a one-shot detector leaves the loop, a
                    // continuous one waits again. silentChunks is not reset, so that silence
                    // counts toward maxListeningChunks.
                    if (detector.speechStarted && silentChunks >= detector.endSilenceChunks) {
                        Log.i(detector.tag, "Speech Ended ")
                        // Passes the open buffer to IndexedConsumer(4); nothing is passed when no
                        // buffer was made.
                        Optional.ofNullable(speechBuffer).ifPresent(IndexedConsumer(4))
                        detector.running.set(detector.continuous)
                        detector.listener?.onEndOfSpeech(Bundle.EMPTY)
                        detector.listener?.onSegmentEnded()
                        detector.speechStarted = false
                        recentChunks.clear()
                        speechChunks = 0
                        continue
                    }
                    // One-shot mode only: once noSpeechTimeoutChunks non-speech chunks have built
                    // up before any segment starts, the run stops and the listener gets error code
                    // 7.
                    if (!detector.speechStarted && !detector.continuous && silentChunks >= detector.noSpeechTimeoutChunks) {
                        Log.e(detector.tag, "No Speech ")
                        detector.running.set(false)
                        detector.listener.onError(7, "No Speech Detected", Bundle())
                        continue
                    }
                    // While waiting in continuous mode, the only stop is maxListeningChunks; a
                    // limit of 0 or less turns it off. When reached, running is cleared, error 14
                    // is reported and the loop ends at its next check.
                    if (detector.continuous && !detector.speechStarted) {
                        val limit = detector.maxListeningChunks
                        if (limit > 0 && silentChunks >= limit) {
                            Log.e(detector.tag, "Maximum Listening time limit reached with no speech")
                            detector.running.set(false)
                            detector.listener.onError(
                                14,
                                " Maximum Listening time limit reached with no speech",
                                Bundle()
                            )
                        }
                    }
                }
                // Reached once running is false or the reader is closed: the listener learns the
                // input closed, then the latest buffer, if any, and the stats go to
                // IndexedConsumer(4) and (5).
                Log.i(detector.tag, "input audio closed")
                detector.listener.onInputClosed()
                Optional.ofNullable(speechBuffer).ifPresent(IndexedConsumer(4))
                Optional.ofNullable(stats).ifPresent(IndexedConsumer(5))
            }
            // The finally block asks the executor to schedule its next task even when this one
            // throws, so a failing task does not stall the queue; the exception still propagates
            // afterwards.
            7 -> {
                val runnable = second as Runnable
                val executor = first as SequentialExecutor
                try {
                    runnable.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            8 -> {
                val parent = second as ViewGroup
                Toolbar.a(first as Toolbar, parent)
            }
            // Same as type 7, but with the task in first and the executor in second.
            9 -> {
                val runnable = this.first as Runnable
                val executor = second as SequentialExecutor
                try {
                    runnable.run()

                } finally {
                    executor.scheduleNext()
                }
            }

            // Calls ComponentHost's static accessor to add an observer for the back dispatcher in
            // second.
            10 ->{
                ComponentHost.`_access$addObserverForBackInvoker`(first as ComponentHost, second as BackDispatcher)
            }

            // Sets a three-line error on the text input layout: an invalid-format message, a usage
            // line built from the string in second, and an example line made by formatting the
            // date from H_2.f() with watcher.p. Spaces become no-break spaces so those values do
            // not wrap at their spaces.
            11 ->{
                val watcher = first as com.google.android.material.datepicker.h_2
                val textInputLayout: TextInputLayout = watcher.n
                val context: Context = textInputLayout.context
                val invalidFormat = context.getString(2131952024)
                val useFormat = String.format(
                    context.getString(2131952026),
                    (second as String).replace(' ', '\u00a0')
                )
                val exampleFormat = context.getString(2131952025)
                val date = Date(H_2.f().timeInMillis)
                val example = watcher.p.format(date).replace(' ', '\u00a0')
                textInputLayout.setError(invalidFormat + "\n" + useFormat + "\n" + String.format(exampleFormat, example))
                watcher.a()
            }

            // Loads a state list animator in the tab layout's context and sets it on the tab view
            // in second; jumpToCurrentState makes the view show its current state's values at once
            // instead of animating into them.
            12 ->{
                val animator: StateListAnimator = AnimatorInflater.loadStateListAnimator(
                    (first as TabLayout).context,
                    2130837542
                )
                val tabView = second as com.google.android.material.tabs.k
                tabView.stateListAnimator = animator
                tabView.stateListAnimator.jumpToCurrentState()
            }


            // Types 13 to 17 each just pass the pair to a static helper on the class of the first
            // argument.
            13 -> {
                val tts = first as TtsUseCase
                val callback = second as Runnable
                TtsUseCase.resetPlayingState(tts, callback)
            }
            14 -> {
                val luxTester = first as PcmInputTester
                val message = second as String
                PcmInputTester.showToast(luxTester, message)
            }
            15 -> {
                val fragment = first as ListeningModeFragment
                val micButton = second as MicButton
                ListeningModeFragment.setUpMicButton(fragment, micButton)

            }
            16 -> {
                val viewHolder = first as ResultViewHolder
                val resultItem = second as ResultItem
                ResultViewHolder.retrySetItem(viewHolder, resultItem)
            }
            17 -> {
                val viewModel = first as HistoryViewModel
                val data = second as TtsPlayData
                HistoryViewModel.ttsStartCallback(viewModel, data)
            }
            // Hands the owner and the long-keyed sparse array to SparseArrayUpdater.update.
            18 -> {
                SparseArrayUpdater.update(first as ArrayOwner, second as LongSparseArray<*>)
            }
            // Delivers the record to the consumer's delegate on the calling thread.
            19 -> {
                val executorConsumer = first as ExecutorConsumer
                val record = second as LogRecord
                executorConsumer.delegate.accept(record)
            }
            // Logs through DebugLog, then closes the output stream; an IOException from close is
            // caught and dropped, so this branch does not throw from the close.
            20 -> {
                val sttTask = this.first as SttRecognitionTask
                val pipe = this.second as OutputStream
                val args = arrayOf<Any?>(
                    "close pipe by watchDog ",
                    SttRecognitionTask.v
                )
                DebugLog.print(sttTask.p, SpeechLogger.joinArgs(args))
                try {
                    pipe.close()
                } catch (ignored: IOException) {

                }
            }
            // Applies the typeface in second through ColorAttr.applyTypeface.
            21 -> {
                val unpacker = first as ColorAttr
                val view = second as Typeface
                unpacker.applyTypeface(view)
            }
            else -> {
                // Default for every other type value: forwards the layout info to the callback's
                // consumer.
                val callback = first as LayoutInfoCallback
                val layoutInfo = second as LayoutInfo
                callback.consumer.accept(layoutInfo)
            }
        }
    }
}
