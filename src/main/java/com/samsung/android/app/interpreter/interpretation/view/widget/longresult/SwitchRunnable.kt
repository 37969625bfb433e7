/*
 * Runs one of several unrelated jobs from a single Runnable, choosing it by the integer kind and
 * casting payload to the type that job needs. Kinds 0, 1, 2 and 5 hand the payload to one call.
 * Kind 3 reports semantics text changes to a content-capture session. Kind 4 drains a task queue,
 * and kind 6 collapses a people picker that has no chips. Kind 7 runs a task at audio priority,
 * and any other kind sends an empty list result to a consumer. Apart from the payloads, no state
 * is kept between runs.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget.longresult

import android.animation.ValueAnimator
import android.view.animation.AnimationUtils

import callbacks.Consumer2
import capturecompat.CaptureSessions
import capturecompat.ViewIds
import checks.Errors
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.chip.SeslChipGroup
import com.samsung.android.app.interpreter.voiceframework.report.ReportGenerator
import com.samsung.phoebus.audio.pipe.PipeBufferedReader
import contentcapture.DeviceSupplier
import listutil.EmptyItems
import listutil.Lists
import app.bluetooth.Logger2
import lookup.ConfigLookup
import picker.ChipGroupCallback
import picker.CollapseListener
import picker.CollapseUpdateListener
import picker.PickerRunnable
import app.speech2.TaskQueue
import results.ListResult
import semantics.SemanticsKeys
import threads.ThreadRegistry
import ui.NodeEntry
import ui.NodeSnapshot

@Suppress("UNCHECKED_CAST")
class SwitchRunnable(val kind: Int, val payload: Any) : Runnable {
    override fun run() {
        // If a payload does not match the type for its kind, the Kotlin cast throws
        // ClassCastException before any work starts.
        when (kind) {
            0 -> LongResultViewAdapter.triggerScrollOf(payload as LongResultViewAdapter)
            1 -> PipeBufferedReader.process(payload as PipeBufferedReader)
            2 -> ReportGenerator.ToDocumentReportGen.poke(payload as ReportGenerator.ToDocumentReportGen)
            3 -> {

                val o = payload as DeviceSupplier
                // Work happens only when the supplier reports ready; otherwise nothing is touched,
                // including the dirty flag.
                if (o.isReady()) {
                    val owner = o.owner
                    // Layout is updated first so that the root semantics node read below reflects
                    // the current state; added and removed nodes are then reported against the
                    // last root snapshot.
                    owner.updateLayout(true)
                    o.applyAdded(owner.semanticsOwner.rootSemanticsNode, o.lastSnapshot)
                    o.applyRemoved(owner.semanticsOwner.rootSemanticsNode, o.lastSnapshot)

                    // Each metadata word holds eight control bytes; a byte below 0x80 marks a filled slot
                    val caSpec = o.captureSpec()
                    val caKeys = caSpec.keys
                    val caMetadata = caSpec.metadata
                    // The last group index is size minus 2, so a metadata array with fewer than
                    // two words skips the scan entirely.
                    val lastGroup = caMetadata.size - 2
                    val prevSpec = o.prevSpec
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var word = caMetadata[group]
                            // When this whole-word test equals the constant, the group's slots are
                            // not visited and the loop moves to the group check.
                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                // Each group before the last reads 8 slots and the last reads 7:
                                // with lastGroup 1, group 0 gives inv(-1) = 0, ushr 31 = 0, so 8;
                                // group 1 gives inv(0) = -1, ushr 31 = 1, so 7.
                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((word and 0xffL) < 128L) {
                                        // The slot index is group times 8 plus slot, so group 2,
                                        // slot 3 reads key 19.
                                        val nodeId = caKeys[(group shl 3) + slot]
                                        // prevSpec still holds the previous run's entries here
                                        // because it is cleared only after this pass; clearing it
                                        // earlier would make every node look new.
                                        val previous = prevSpec[nodeId] as NodeSnapshot?
                                        val current = caSpec[nodeId] as NodeEntry?
                                        val node = current?.node ?: Errors.fail("no value for specified key")
                                        val caId = node.id
                                        val caSp = node.config
                                        // A node with no previous snapshot reports its text
                                        // without any comparison.
                                        if (previous == null) {
                                            for (kp in caSp) {
                                                val key = kp.key
                                                val textKey = SemanticsKeys.text
                                                if (key == textKey) {
                                                    val newValue = caSp.props[textKey] as List<*>?
                                                    val conform = (if (newValue != null) Lists.firstItem(newValue) else null).toString()
                                                    val sink = o.sink
                                                    // Without a sink nothing is reported, but the
                                                    // prevSpec rebuild below still runs, so the change
                                                    // is not seen again on a later run.
                                                    if (sink != null) {
                                                        val parentId = ViewIds.autofillIdOf(sink.view)
                                                        val session = sink.session
                                                        // The child ID comes from the sink view's autofill
                                                        // ID plus the semantics node id; a null result
                                                        // reaches Errors.fail.
                                                        val cid = CaptureSessions.newAutofillId(session, parentId, caId)
                                                            ?: Errors.fail("Invalid content capture ID")
                                                        CaptureSessions.notifyTextChanged(session, cid, conform)
                                                    }
                                                }
                                            }
                                        } else {
                                            for (kp in caSp) {
                                                val key = kp.key
                                                val textKey = SemanticsKeys.text
                                                if (key == textKey) {
                                                    val lastValue = ConfigLookup.getOrNull(previous.config, textKey) as List<*>?
                                                    val last = if (lastValue != null) Lists.firstItem(lastValue) else null
                                                    val newValue = caSp.props[textKey] as List<*>?
                                                    val conform = if (newValue != null) Lists.firstItem(newValue) else null
                                                    // The raw first items are compared before toString,
                                                    // so two null values count as unchanged and nothing
                                                    // is sent.
                                                    if (last != conform) {
                                                        val text = conform.toString()
                                                        val sink = o.sink
                                                        if (sink != null) {
                                                            val parentId = ViewIds.autofillIdOf(sink.view)
                                                            val session = sink.session
                                                            val cid = CaptureSessions.newAutofillId(session, parentId, caId)
                                                                ?: Errors.fail("Invalid content capture ID")
                                                            CaptureSessions.notifyTextChanged(session, cid, text)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Shifting right by 8 moves the next slot's control byte into
                                    // the low byte tested above.
                                    word = word shr 8
                                }
                                // A group with fewer than 8 slots is the last one, so the scan
                                // stops there.
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                    // Clearing and refilling prevSpec from a fresh capture gives the next run its
                    // baseline for comparing text.
                    prevSpec.clear()

                    val snapshot = o.captureSpec()
                    val keys = snapshot.keys
                    val values = snapshot.values
                    val metadata = snapshot.metadata
                    val lastSnapshotGroup = metadata.size - 2
                    if (lastSnapshotGroup >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                val slotCount = 8 - ((group - lastSnapshotGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((word and 0xffL) < 128L) {
                                        val index = (group shl 3) + slot
                                        val key = keys[index]
                                        val entry = values[index] as NodeEntry
                                        // Each stored snapshot pairs the node with the result of a
                                        // new captureSpec call, made once per filled slot.
                                        prevSpec[key] = NodeSnapshot(
                                            entry.node,
                                            o.captureSpec(),
                                        )
                                    }
                                    word = word shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastSnapshotGroup) {
                                break
                            }
                            group++
                        }
                    }

                    // The root snapshot is replaced last so that the next run's added and removed
                    // reports compare against this state; dirty is reset only after every step has
                    // finished.
                    o.lastSnapshot = NodeSnapshot(
                        owner.semanticsOwner.rootSemanticsNode,
                        o.captureSpec(),
                    )
                    o.dirty = false
                }
            }
            4 -> {
                val o = payload as TaskQueue
                // All queue access happens under the queue's own monitor, so the steps below see
                // consistent waiting and pending collections.
                synchronized(o) {
                    val task = o.waiting.peek()
                    // At most one waiting task runs per call, and only while some pending item is
                    // available; it is removed only after accept returns, so a task that throws
                    // stays queued.
                    if (task != null && o.pending.stream().anyMatch { it.isAvailable() }) {
                        task.accept(o)
                        o.waiting.remove(task)
                    }
                    // Items that pass the throttle predicate are advanced with next, and the
                    // non-null results go to onRelease.
                    o.pending.stream().map { it.item }.filter(o.throttle)
                        .map { it.next() }.filter { it != null }.forEach(o.onRelease)
                    // Ran-out items are dropped only after they have been advanced; once none
                    // remain, pendingFuture is cancelled with interruption allowed.
                    o.pending.removeIf { it.isRanOut.get() }
                    if (o.pending.isEmpty()) {
                        o.pendingFuture.cancel(true)
                        Logger2.log("ObjectPool", "Pool isEmpty: ${o.pendingFuture.isDone}")
                    }
                }
            }
            5 -> (payload as CarouselLayoutManager).U0()
            6 -> {
                val chipGroupCallback = (payload as SeslChipGroup).z as ChipGroupCallback
                val seslPeoplePicker = chipGroupCallback.picker
                val seslExpandableContainer = seslPeoplePicker.n
                // When the container's r flag is set, a PickerRunnable built with 0 is posted to
                // run later on the container's message queue.
                if (seslExpandableContainer.r) {
                    seslExpandableContainer.post(PickerRunnable(seslPeoplePicker, 0))
                }
                // The collapse animation starts only when the picker's o has no children.
                if (seslPeoplePicker.o.childCount == 0) {
                    seslExpandableContainer.p.setVisibility(8)
                    // The animator runs from 1 to 0 and takes its duration and interpolator from
                    // resources.
                    val ofFloat = ValueAnimator.ofFloat(1.0f, 0.0f)
                    val context = chipGroupCallback.context
                    ofFloat.setDuration(
                        context.getResources().getInteger(2131427398).toLong()
                    )
                    ofFloat.setInterpolator(
                        AnimationUtils.loadInterpolator(
                            context,
                            2131492889
                        )
                    )
                    ofFloat.addListener(CollapseListener(seslPeoplePicker, 1))
                    // The height is read before start, so the update listener gets the container's
                    // height as it was before the animation begins.
                    val height = seslExpandableContainer.getHeight().toFloat()
                    ofFloat.addUpdateListener(
                        CollapseUpdateListener(seslPeoplePicker, height, 0)
                    )
                    ofFloat.start()
                }
            }
            7 -> {
                val task = payload as Runnable
                try {
                    // The priority change and the registration apply to the calling thread, so run
                    // must be called on the thread that will execute task.
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_AUDIO)
                    val tid = android.os.Process.myTid()
                    val threadIds = ThreadRegistry.threadIds
                    synchronized(threadIds) { threadIds.add(tid) }
                } catch (e: Error) {
                    Logger2.log("VF-ThreadFactory", e.message)
                }
                task.run()
            }
            else -> {
                // Every kind outside 0 to 7 treats the payload as a Consumer2 and delivers an
                // empty ListResult.
                val task = payload as Consumer2
                task.accept(ListResult(EmptyItems.instance))
            }
        }
    }
}
