/*
 * Runs one of many small jobs, chosen by an integer kind and applied to a target object that is
 * cast to the type that kind expects. Callers build an instance with a kind and a target, then
 * post or execute it; run() switches on the kind, and kind 15 calls loadEmojiMetadata(). No state
 * is shared between branches beyond the target each one receives. A kind that does not match its
 * target's type fails with a ClassCastException, and any kind not listed falls to the last branch.
 * Some branches hand further work on by creating or posting DispatchRunnable instances.
 */
package app.dispatch

import android.animation.Animator
import android.graphics.Rect
import android.os.SystemClock
import android.os.Trace
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.LinearLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.N_2
import androidx.recyclerview.widget.U0_2
import androidx.work.CoroutineWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.multiprocess.RemoteCoroutineWorker
import app.base.LazyValue
import app.bluetooth.AudioDumpWriter
import app.bluetooth.Logger2
import app.bluetooth.Logger3
import app.compose.ComposeHostView
import app.compose.SemanticsOwnerView
import app.coroutines.CancellableJob
import app.dump.AudioDumpSession
import app.font.FontLoadTask
import app.future.CancelledState
import app.host.HostPanel
import app.host.RunnableSlot
import app.logging.WarningLog
import app.motion.ViewState
import app.motion.ViewStateListener
import app.recorder.InputStreamRecorder
import app.recorder.Recorder
import app.result.dispatch.ListenerRelay
import app.sheet.SettleTracker
import app.speech3.ActionConsumer
import app.state.PendingAction
import app.text.StringFormatter
import app.textinput.TextInputCommand
import app.textinput.TextInputSession
import app.tracking.MetadataRepo
import app.tracking.PrimitiveSet
import app.tracking.TouchDelegateComposite
import app.typeface.FontBuilder
import app.util.FontFiles
import app.work.WorkTags
import app.database.DispatchRunnable
import app.workmanager.WorkManagerCore
import app.wrapper.Holder
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.samsung.android.app.interpreter.interpretation.data.TtsData
import com.samsung.android.app.interpreter.interpretation.util.TtsAudioConsumer
import com.samsung.android.app.interpreter.interpretation.view.foldable.DualScreenManagerImpl
import com.samsung.android.app.interpreter.interpretation.view.foldable.DualTipPopup
import com.samsung.android.app.interpreter.interpretation.view.widget.drawerlayout.ModalDrawerHandler
import com.samsung.phoebus.audio.AudioChunk
import glance.preview.GlanceUtils
import ui.KeyboardToggle
import ui.RectSplitter
import ui.ViewAction
import ui.ViewBounds
import ui.ViewTouchTarget
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.LinkedList
import java.util.Optional

/**
 * Pairs a branch selector with the object that branch works on; both fields are fixed at
 * construction, so a single instance always performs the same job each time it runs.
 */
class TaskDispatcher(@JvmField val kind: Int, @JvmField val target: Any?) : Runnable {

    // Builds the emoji metadata from the fetched font and reports it to the task's callback.
    private fun loadEmojiMetadata() {
        // The target must be a FontLoadTask; if its callback is already null, nothing is fetched
        // and the method returns before doing any work.
        val fontLoadTask = target as FontLoadTask
        synchronized(fontLoadTask.lock) {
            if (fontLoadTask.callback == null) {
                return
            }
        }
        // Every Throwable from fetching or building, including the RuntimeException thrown below
        // for a bad result code, is caught and sent to onFailed, and cleanUp runs on both the
        // success and failure paths.
        try {
            val fontInfo = fontLoadTask.fetchFont()
            val resultCode = fontInfo.resultCode
            if (resultCode == 2) {
                synchronized(fontLoadTask.lock) {}
            }
            // Only a result code of 0 lets loading continue; any other code becomes a failure
            // carrying that code in its message.
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            // Each Trace.beginSection is paired with endSection in a finally block, so the inner
            // and outer sections close in the right order even when building the typeface or the
            // repo throws.
            val metadataRepo = try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val typeface = FontBuilder.build(fontLoadTask.context, arrayOf(fontInfo), 0)
                val buffer = FontFiles.openBuffer(fontLoadTask.context, fontInfo.uri)
                // Both the typeface and the opened buffer are required; a missing one is reported
                // through the same failure path as any other error.
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    MetadataRepo(typeface, GlanceUtils.readFontMetadata(buffer))
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            // The callback is read again under the lock because it may have been cleared since the
            // first check; the safe call then skips delivery.
            synchronized(fontLoadTask.lock) {
                fontLoadTask.callback?.onLoaded(metadataRepo)
            }
            // cleanUp runs after the callback returns and outside the lock.
            fontLoadTask.cleanUp()
        } catch (e: Throwable) {
            synchronized(fontLoadTask.lock) {
                fontLoadTask.callback?.onFailed(e)
            }
            fontLoadTask.cleanUp()
        }
    }

    /**
     * Each branch casts the target to the type its kind requires; kinds 0 to 28 have their own
     * branch, and every other value goes to the final else.
     */
    override fun run() {
        when (this.kind) {
            0 -> {
                val worker = this.target as CoroutineWorker
                // The job is cancelled with a null cause only when the value checked here is a
                // CancelledState; any other value leaves it running.
                if (worker.s.value is CancelledState) {
                    (worker.r as CancellableJob).cancel(null)
                }
            }
            1 -> {
                val view = this.target as ComposeHostView
                // The pending flag is cleared before dispatch. The stored event must be non-null,
                // or the !! throws, and must be ACTION_HOVER_EXIT (10), or check() throws
                // IllegalStateException.
                view.hoverExitPending = false
                val event = view.lastMotionEvent!!
                check(event.actionMasked == 10) { "The ACTION_HOVER_EXIT event was not cleared." }
                view.dispatchHoverExit(event)
            }
            2 -> {
                val view2 = this.target as SemanticsOwnerView
                // Measure and layout run first so the semantics check sees the updated layout, and
                // each step has its own trace section closed in a finally block.
                Trace.beginSection("measureAndLayout")
                try {
                    view2.layoutDelegate.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    view2.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                // The scheduled flag is reset only after both steps return; if either throws, it
                // stays true.
                view2.semanticsCheckScheduled = false
            }
            3 -> {
                val tracker = this.target as SettleTracker
                // posted is cleared first, so that a settle started from here can be posted again.
                tracker.posted = false
                val sideSheetBehavior = tracker.behavior as SideSheetBehavior<*>
                val dragHelper = sideSheetBehavior.v
                // While continueSettling() returns true, settleTo is called again with the same
                // target state; otherwise the final branch applies only when u equals 2.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    tracker.settleTo(tracker.targetState)
                } else if (sideSheetBehavior.u == 2) {
                    sideSheetBehavior.f(tracker.targetState)
                }
            }
            4 -> {
                (this.target as Animator).resume()
            }
            5 -> {
                // Nothing happens if the value checked here is already a CancelledState. Otherwise
                // the delegate class name is read, the delegate is built, its work spec is looked
                // up and its constraints are checked. Each step that fails sets a FailureResult or
                // a RetryResult.
                val worker2 = this.target as ConstraintTrackingWorker
                if (worker2.u.value !is CancelledState) {
                    val workerClassName = worker2.o.b.getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                    val logger = WorkLogger.get()
                    // A null name and an empty name are treated alike: an error is logged and the
                    // result is set to a failure with empty data.
                    if (workerClassName != null && workerClassName.length != 0) {
                        worker2.v = WorkerBuilder.createWorker(worker2.n, workerClassName, worker2.r)
                        if (worker2.v == null) {
                            logger.debug(WorkTags.TAG, "No worker to delegate to.")
                            worker2.u.set(FailureResult(WorkData.EMPTY))
                        } else {
                            val workManagerImpl = WorkManagerCore.getInstance(worker2.n)
                            val workSpecStore = workManagerImpl.database.workSpecDao()
                            // The work spec is looked up by the string form of the same id that is
                            // later used for the constraint check.
                            val workSpec = workSpecStore.getWorkSpec(worker2.o.a.toString())
                            if (workSpec == null) {
                                worker2.u.set(FailureResult(WorkData.EMPTY))
                            } else {
                                val constraintTracker = PrimitiveSet(workManagerImpl.trackers, worker2)
                                constraintTracker.replace(FontFiles.wrapInList(workSpec))
                                // Unmet constraints do not fail the work; they set a RetryResult.
                                if (constraintTracker.areAllConstraintsMet(worker2.o.a.toString())) {
                                    logger.debug(WorkTags.TAG, "Constraints met for delegate " + workerClassName)
                                    try {
                                        val delegate = worker2.v!!
                                        val future = delegate.startWork()
                                        // The listener is a DispatchRunnable carrying the worker
                                        // and the delegate's future, and it runs on the given
                                        // executor once the future completes.
                                        future.addListener(DispatchRunnable(3, worker2, future), worker2.o.f)
                                    } catch (th3: Throwable) {
                                        val tag = WorkTags.TAG
                                        val msg = StringFormatter.concat("Delegated worker ", workerClassName, " threw exception in startWork.")
                                        // The throwable is logged only when the logger's level is
                                        // 3 (debug) or lower.
                                        if (logger.loggingLevel <= 3) {
                                            Log.d(tag, msg, th3)
                                        }
                                        // The outcome is chosen under the lock on s: when the flag
                                        // t is true the work is retried, otherwise it fails with
                                        // empty data.
                                        synchronized(worker2.s) {
                                            if (worker2.t) {
                                                logger.debug(tag, "Constraints were unmet, Retrying.")
                                                worker2.u.set(RetryResult())
                                            } else {
                                                worker2.u.set(FailureResult(WorkData.EMPTY))
                                            }
                                        }
                                    }
                                } else {
                                    logger.debug(WorkTags.TAG, "Constraints not met for delegate " + workerClassName + ". Requesting retry.")
                                    worker2.u.set(RetryResult())
                                }
                            }
                        }
                    } else {
                        logger.error(WorkTags.TAG, "No worker to delegate to.")
                        worker2.u.set(FailureResult(WorkData.EMPTY))
                    }
                }
            }
            6 -> {
                PendingAction.execute(this.target as PendingAction)
            }
            7 -> {
                val worker3 = this.target as RemoteCoroutineWorker
                // This is the same cancel check as kind 0, applied to a RemoteCoroutineWorker.
                if (worker3.w.value is CancelledState) {
                    (worker3.v as CancellableJob).cancel(null)
                }
            }
            8 -> {
                val listenerRelay = this.target as ListenerRelay
                Log.i(listenerRelay.tag, "onAudioConsumeCompleted : " + listenerRelay.listener)
                // Optional.ofNullable skips the consumer when the listener is null, so a missing
                // listener is logged but not acted on.
                Optional.ofNullable(listenerRelay.listener).ifPresent(ActionConsumer(2))
            }
            9 -> {
                (this.target as Recorder).stop()
            }
            10 -> {
                val session = this.target as TextInputSession
                // Clearing pendingFlush first lets a later command schedule a new flush while this
                // one runs.
                session.pendingFlush = null
                val commands = session.pendingCommands
                val size = commands.size
                // Keyboard state and input start/stop requested last among the queued commands.
                var showKeyboard: Boolean? = null
                var startInput: Boolean? = null
                // Later commands override earlier ones. For example, [StartInput, HideKeyboard]
                // ends with startInput = true and showKeyboard = false.
                if (size > 0) {
                    val content = commands.content
                    var i = 0
                    do {
                        val command = content[i] as TextInputCommand
                        when (command) {
                            TextInputCommand.StartInput -> {
                                showKeyboard = true
                                startInput = true
                            }
                            TextInputCommand.StopInput -> {
                                showKeyboard = false
                                startInput = false
                            }
                            TextInputCommand.ShowKeyboard, TextInputCommand.HideKeyboard -> {
                                // Once StopInput has been seen, later Show or Hide commands are
                                // ignored; [StopInput, ShowKeyboard] still ends with the keyboard
                                // hidden.
                                if (startInput != false) {
                                    showKeyboard = command == TextInputCommand.ShowKeyboard
                                }
                            }
                            else -> {}
                        }
                    } while (++i < size)
                }
                // The queue is emptied before any input call, so commands added during these calls
                // are kept for the next flush.
                commands.clear()
                val inputTargets = session.inputTargets
                // When starting, input is restarted before the keyboard is shown; when stopping,
                // the keyboard is hidden first and input is restarted last.
                if (startInput == true) {
                    ((inputTargets.second as LazyValue<*>).value as InputMethodManager).restartInput(inputTargets.first as View?)
                }
                if (showKeyboard != null) {
                    if (showKeyboard) {
                        ((inputTargets.third as Holder).value as KeyboardToggle).showKeyboard()
                    } else {
                        ((inputTargets.third as Holder).value as KeyboardToggle).hideKeyboard()
                    }
                }
                if (startInput == false) {
                    ((inputTargets.second as LazyValue<*>).value as InputMethodManager).restartInput(inputTargets.first as View?)
                }
            }
            11 -> {
                // Reads the stream into 640-byte buffers until stopped is set or the stream ends.
                // The stream is closed by use(), and stopped is forced to true in every exit path.
                val recorder = this.target as InputStreamRecorder
                Logger2.debug("InputStreamRecorderImpl", "audio start")
                try {
                    recorder.inputStream.use { inputStream ->
                        var filled = 0
                        var bArr = ByteArray(640)
                        while (!recorder.stopped) {
                            // A short read is appended at offset filled. For example, reads of 400
                            // and then 240 bytes fill the buffer and produce one chunk.
                            val read = inputStream.read(bArr, filled, 640 - filled)
                            if (read < 0) {
                                Logger2.log(4, "InputStreamRecorderImpl", "stream end")
                                break
                            }
                            filled += read
                            if (filled == 640) {
                                val audioChunk = recorder.createChunk(bArr)
                                recorder.chunks.offer(audioChunk)
                                recorder.lastChunk = audioChunk
                                // A new array is allocated for each chunk, so the array handed to
                                // createChunk is never written by later reads.
                                bArr = ByteArray(640)
                                filled = 0
                            } else {
                                try {
                                    // After a partial read the loop waits 10 ms; an interrupt
                                    // during the wait is only logged, and reading goes on.
                                    Thread.sleep(10L)
                                } catch (e: InterruptedException) {
                                    Logger2.debug("InputStreamRecorderImpl", e.localizedMessage)
                                }
                            }
                        }
                        Logger2.debug("InputStreamRecorderImpl", "audio done")
                    }
                } catch (e2: IOException) {
                    // An IOException ends recording; it is logged, not rethrown.
                    Logger2.debug("InputStreamRecorderImpl", "exception in reading : ", e2.localizedMessage)
                } finally {
                    recorder.stopped = true
                }
            }
            12 -> {
                val dumpSession = this.target as AudioDumpSession
                // If the dump file cannot be opened, no chunk is taken from the queue and only the
                // failure is logged.
                val audioDumpWriter = AudioDumpWriter()
                val writer = if (audioDumpWriter.open(dumpSession.dumpPath, dumpSession.dumpName)) audioDumpWriter else null
                if (writer != null) {
                    try {
                        while (true) {
                            val linkedList = dumpSession.pendingChunks
                            // Chunks are drained until the queue is empty; a null poll result is
                            // skipped.
                            if (linkedList.isEmpty()) {
                                break
                            }
                            val audioChunk = linkedList.poll() as AudioChunk?
                            if (audioChunk != null) {
                                // Byte audio is written as is and takes priority over short audio.
                                val byteAudio = audioChunk.byteAudio
                                if (byteAudio != null) {
                                    writer.write(byteAudio)
                                } else {
                                    val shortAudio = audioChunk.shortAudio
                                    if (shortAudio != null) {
                                        // Each short becomes two bytes in native byte order; for
                                        // example, 320 shorts give a 640-byte array.
                                        val buffer = ByteBuffer.allocate(shortAudio.size * 2)
                                        buffer.order(ByteOrder.nativeOrder())
                                        for (s in shortAudio) {
                                            buffer.putShort(s)
                                        }
                                        writer.write(buffer.array())
                                    } else {
                                        Logger3.error("AudioDumpImpl", "encoded_audio and raw_audio are all null.")
                                    }
                                }
                            }
                        }
                    } finally {
                        // The writer is closed even if a write throws, and the return that follows
                        // skips the failure log.
                        writer.close()
                    }
                    return
                }
                Logger2.log(5, "AudioDumpImpl", "Failed to create dump file")
            }
            13 -> {
                (this.target as DrawerLayout).e(false)
            }
            14 -> {
                // Peeks the drawer at the touched edge and cancels touches on the children.
                val callback = this.target as androidx.drawerlayout.widget.b_2
                // Gravity 3 is Gravity.LEFT and 5 is Gravity.RIGHT. For a 300 px left drawer with
                // a 20 px edge, the peek position is -300 + 20 = -280; on the right, for a 1080 px
                // layout it is 1080 - 20 = 1060.
                val edgeSize = callback.c.edgeSize
                val gravity = callback.b
                val leftEdge = gravity == 3
                val drawLay = callback.e
                val edgeView: View?
                val left: Int
                if (leftEdge) {
                    edgeView = drawLay.f(3)
                    left = (if (edgeView != null) -edgeView.width else 0) + edgeSize
                } else {
                    edgeView = drawLay.f(5)
                    left = drawLay.width - edgeSize
                }
                // The drawer slides only when it is hidden further than the peek position and
                // drawLay.i returns 0 for it.
                if (edgeView != null && (leftEdge && edgeView.left < left || !leftEdge && edgeView.left > left)
                        && drawLay.i(edgeView) == 0) {
                    val layoutParams = edgeView.layoutParams as DrawerLayout.LayoutParams
                    callback.c.smoothSlideViewTo(edgeView, left, edgeView.top)
                    layoutParams.c = true
                    drawLay.invalidate()
                    // The view from the opposite gravity, 5 for a left peek and 3 for a right one,
                    // is passed to d with true.
                    val viewF = drawLay.f(if (gravity != 3) 3 else 5)
                    if (viewF != null) {
                        drawLay.d(viewF, true)
                    }
                    // F makes the cancel event go to the children only once. Action 3 is
                    // ACTION_CANCEL; the event is recycled after every child has received it.
                    if (!drawLay.F) {
                        val jUptimeMillis = SystemClock.uptimeMillis()
                        val motionEventObtain = MotionEvent.obtain(jUptimeMillis, jUptimeMillis, 3, 0.0f, 0.0f, 0)
                        val childCount = drawLay.childCount
                        for (i12 in 0 until childCount) {
                            drawLay.getChildAt(i12).dispatchTouchEvent(motionEventObtain)
                        }
                        motionEventObtain.recycle()
                        drawLay.F = true
                    }
                }
            }
            15 -> {
                loadEmojiMetadata()
            }
            16 -> {
                // Spreads the touch areas of the visible buttons over the whole layout.
                val buttons = ArrayList<View>()
                val linearLayout = this.target as LinearLayout
                val childCount = linearLayout.childCount
                for (i13 in 0 until childCount) {
                    val childAt = linearLayout.getChildAt(i13)
                    if (childAt is Button && childAt.visibility != 8) {
                        buttons.add(childAt)
                    }
                }
                var compositeTouchDelegate: TouchDelegateComposite? = null
                if (buttons.size != 0) {
                    val height = linearLayout.height
                    val width = linearLayout.width
                    val bounds = Rect(0, 0, width, height)
                    val hitRects = ArrayList<Any?>()
                    for (view in buttons) {
                        hitRects.add(ViewBounds.hitRectOf(linearLayout, view))
                    }
                    // Orientation 0 is LinearLayout.HORIZONTAL, which chooses the splitter's mode;
                    // both modes use the full layout bounds.
                    val splitter = if (linearLayout.orientation == 0) RectSplitter(0, bounds) else RectSplitter(1, bounds)
                    val lastRect = StringFormatter.fromEnd(1, hitRects) as Rect
                    val right = Math.max(0, width - lastRect.right) + width
                    val bottom = Math.max(0, height - lastRect.bottom) + height
                    // One rect is appended after the buttons' rects, so hitRects has one more
                    // entry than buttons and the split for the last button also has a following
                    // rect.
                    hitRects.add(Rect(right, bottom, width, height))
                    // The first button's split starts from an empty previous rect; each later
                    // button uses the rect of the button before it.
                    var previous = Rect(0, 0, 0, 0)
                    compositeTouchDelegate = TouchDelegateComposite(linearLayout)
                    var index = 0
                    while (index < buttons.size) {
                        val current = hitRects[index] as Rect
                        val next = index + 1
                        // Each button's touch area comes from its own rect and its two neighbours,
                        // and is added as a target on the composite delegate in button order.
                        val touchArea = splitter.split(previous, current, hitRects[next] as Rect)
                        val view = buttons[index]
                        (compositeTouchDelegate.targets as LinkedList<Any?>).add(ViewTouchTarget(0, view, touchArea))
                        previous = current
                        index = next
                    }
                }
                if (compositeTouchDelegate != null) {
                    val view3 = compositeTouchDelegate.host as View
                    // The delegate and a ViewAction for the host are posted to the host's queue
                    // instead of being applied during this run.
                    view3.post(DispatchRunnable(1, compositeTouchDelegate, ViewAction(0, view3)))
                }
            }
            17 -> {
                val n_2 = this.target as N_2
                val i14 = n_2.o
                val registry = n_2.s
                // ON_PAUSE is sent before ON_STOP in the same run, and the stop check reads the
                // flag the pause step may just have set, so both events can fire together.
                if (i14 == 0) {
                    n_2.p = true
                    registry.e(androidx.lifecycle.o_2.ON_PAUSE)
                }
                if (n_2.n == 0 && n_2.p) {
                    registry.e(androidx.lifecycle.o_2.ON_STOP)
                    n_2.q = true
                }
            }
            18 -> {
                (this.target as U0_2).s(0)
            }
            19 -> {
                val runnableSlot = this.target as RunnableSlot
                // pending is cleared only after run() returns; if the runnable throws, it stays
                // set.
                val runnable = runnableSlot.pending
                if (runnable != null) {
                    runnable.run()
                    runnableSlot.pending = null
                }
            }
            20 -> {
                HostPanel.runPosted(this.target as HostPanel)
            }
            21 -> {
                val lottieTask = this.target as com.airbnb.lottie.E_2
                val result = lottieTask.d
                // Nothing is delivered while there is no result; a result carries either a value
                // or an error.
                if (result != null) {
                    val value = result.a
                    if (value != null) {
                        synchronized(lottieTask) {
                            // The listener set is copied under the lock, so listeners can be added
                            // or removed during delivery without breaking the iteration.
                            val it = ArrayList(lottieTask.a).iterator()
                            while (it.hasNext()) {
                                (it.next() as com.airbnb.lottie.z_2).e(value)
                            }
                        }
                    } else {
                        val error = result.b
                        synchronized(lottieTask) {
                            val listeners = ArrayList(lottieTask.b)
                            // An error with no failure listeners is not dropped silently; it is
                            // logged as a warning with the error attached.
                            if (listeners.isEmpty()) {
                                WarningLog.warning("Lottie encountered an error but no failure listener was added:", error)
                            } else {
                                for (listener in listeners) {
                                    (listener as com.airbnb.lottie.z_2).e(error)
                                }
                            }
                        }
                    }
                }
            }
            22 -> {
                val holder = this.target as com.google.android.material.internal.z_2
                // A null listener skips notification; otherwise it receives the stored state and
                // view with true.
                val listener = holder.n as ViewStateListener?
                if (listener != null) {
                    listener.onStateChanged(holder.o as ViewState?, holder.p as View?, true)
                }
            }
            23 -> {
                (this.target as com.google.android.material.textfield.c_2).t(true)
            }
            24 -> {
                val endIconDelegate = this.target as com.google.android.material.textfield.h_2
                // The popup state is read once, so the value passed to t and the value stored in m
                // always match.
                val zIsPopupShowing = endIconDelegate.h.isPopupShowing
                endIconDelegate.t(zIsPopupShowing)
                endIconDelegate.m = zIsPopupShowing
            }
            25 -> {
                (this.target as TextInputLayout).q.requestLayout()
            }
            26 -> {
                // The remaining kinds hand the target to a static runPosted or handler method of
                // its own type.
                TtsAudioConsumer.handleTtsData(this.target as TtsData)
            }
            27 -> {
                DualScreenManagerImpl.runPosted(this.target as DualScreenManagerImpl)
            }
            28 -> {
                DualTipPopup.runPosted(this.target as DualTipPopup)
            }
            else -> {
                // Every kind not matched above, including any value above 28 or below 0, is
                // treated as a ModalDrawerHandler.
                ModalDrawerHandler.runPosted(this.target as ModalDrawerHandler)
            }
        }
    }
}
