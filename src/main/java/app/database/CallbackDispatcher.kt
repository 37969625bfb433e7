/*
 * Adapts one object to many callback interfaces. Each overridden method casts target to the one
 * type it expects and forwards the call, so an instance works only through the interface its
 * target was built for. A call through any other interface throws ClassCastException. The kind
 * field chooses between two behaviours in setFocusableWithAccessibility and perform, and the other
 * methods ignore it. Shared global state is touched only in a(), which edits the write-observer
 * collection under its lock.
 */
package app.database

import ui.ViewCache

import android.animation.ValueAnimator
import android.content.Context
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout
import androidx.preference.Preference

import app.accessibility.ViewCommand
import app.audio.AudioRecorder
import app.audio.ErrorNotifier
import app.collections.CollectionsHelper
import app.events.Listener
import app.functions.BinaryFunction
import app.picker.PickerAnimatorListener
import app.picker.PickerHeightUpdateListener
import app.picker.RecentsProviderListener
import app.playback.PlaybackCallback
import app.snapshot.SnapshotGlobals
import app.speech2.TextSource
import app.sqlite.OpenHelperFactory
import app.sqliteframework.FrameworkOpenHelper
import app.storage.DatabaseCallback
import app.values.ValueConsumer

import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.chip.SeslChipGroup
import com.google.android.material.chip.SeslPeoplePicker
import com.google.android.material.search.SearchBar
import com.samsung.android.app.interpreter.common.debug.DebugFragment
import com.samsung.android.app.interpreter.common.translator.OnDeviceTranslator
import com.samsung.android.app.interpreter.interpretation.engine.conversation.DefaultRecognizer
import com.samsung.android.app.interpreter.interpretation.engine.conversation.Reporter
import com.samsung.android.app.interpreter.interpretation.engine.data.InterpretState
import com.samsung.android.app.interpreter.voiceframework.engine.OnDeviceAsr
import com.samsung.phoebus.audio.SessionDataChangeListener

import java.util.Optional
import java.util.function.Consumer

class CallbackDispatcher(

    @JvmField val kind: Int,

    @JvmField val target: Any?
) : OpenHelperFactory, SessionDataChangeListener,
    ViewCommand, Preference.OnPreferenceChangeListener, Listener, ValueConsumer, OnDeviceAsr.AsrListener,
    e0.f_2, RecentsProviderListener
{

    override fun a() {
        val observer = target as BinaryFunction<*, *, *>
        // The read of writeObservers and the write of the reduced value happen under one lock, so
        // an update made by other code holding the same lock cannot be lost between them.
        synchronized(SnapshotGlobals.lock) {
            SnapshotGlobals.writeObservers = CollectionsHelper.minus(SnapshotGlobals.writeObservers, observer)
        }
    }

    // value must be an InterpretState; null or any other type throws before the reporter is
    // called.
    override fun accept(value: Any?) {
        (target as Reporter).onStateChanged(value as InterpretState)
    }

    override fun onPreferenceChange(
        preference: Preference,
        obj: Any?
    ): Boolean {
        // target may be null here and is passed on as is. Under the preference listener contract,
        // the returned boolean decides whether the new value is saved.
        val consumer = target as Consumer<String>?
        return DebugFragment.onSwitchPreferenceChanged(
            consumer,
            preference,
            obj
        )
    }

    override fun handleCallback(callback: PlaybackCallback) {
        OnDeviceTranslator.refreshFromCallback(target as OnDeviceTranslator, callback)
    }

    override fun create(configuration: com.google.android.material.internal.a_2): i3.c_2 {
        val context = target as Context
        val callback = configuration.e as DatabaseCallback
        // A null or empty string here is rejected below, so FrameworkOpenHelper only ever receives
        // a non-empty name.
        val name = configuration.d as String?

        if (name == null || name.isEmpty()) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.".toString())
        }

        return FrameworkOpenHelper(context, name, callback, true, true)
    }

    // Builds a 0-to-1 animator and gives its update listener the start height and a signed change,
    // so the same code handles both growing and shrinking.
    fun animateChipsExpand() {
        SeslPeoplePicker.r
        val peoplePicker = target as SeslPeoplePicker
        val width = peoplePicker.width.toFloat()
        val chipGroup: SeslChipGroup = peoplePicker.o
        var endHeight = chipGroup.d(width)
        // Reads the first chip, so the group needs at least one child; otherwise getChildAt(0)
        // returns null and this line throws.
        val childHeight = chipGroup.getChildAt(0).height
        val paddedHeight = chipGroup.paddingTop + childHeight
        // This is the single-row height: for example, paddingTop 8 plus a child of 40 plus
        // paddingBottom 8 gives 56.
        val expandHeight = chipGroup.paddingBottom + paddedHeight
        // Animate from the full single-row height or from the measured height, depending on the picker state
        val startHeight: Int
        if (peoplePicker.n.r) {
            startHeight = expandHeight
        } else {
            startHeight = endHeight
            endHeight = expandHeight
        }
        // With a measured height of 150 and a row height of 56, the change is 94 when starting
        // from 56 and -94 when ending at 56.
        val heightDelta = endHeight.toFloat() - startHeight
        val context = peoplePicker.context
        // The main duration, fade duration and fade delay come from integer resources of the
        // picker's context and are handed to the height listener.
        val duration = context.resources.getInteger(2131427398)
        val fadeDuration = context.resources.getInteger(2131427415)
        val fadeDelay = context.resources.getInteger(2131427414)
        val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
        animator.setDuration(duration.toLong())
        animator.setInterpolator(AnimationUtils.loadInterpolator(context, 2131492889))
        animator.addListener(PickerAnimatorListener(peoplePicker, 2))
        animator.addUpdateListener(
            PickerHeightUpdateListener(peoplePicker, startHeight, heightDelta, duration, fadeDelay, fadeDuration)
        )
        animator.start()
    }

    // Runs target directly on the calling thread.
    fun runTask() {
        (target as Runnable).run()
    }

    fun setFocusableWithAccessibility(enabled: Boolean) {
        // Kind 3 treats target as a SearchBar; every other kind treats it as the text-field
        // delegate.
        when (kind) {
            3 -> {
                SearchBar.D
                (target as SearchBar).isFocusableInTouchMode = enabled
            }
            else -> {
                val delegate = target as com.google.android.material.textfield.h_2
                val editText: TextView? = delegate.h
                // The accessibility change applies only when the delegate's text view exists and
                // its inputType is 0; otherwise the call does nothing.
                if (editText != null && editText.inputType == 0) {
                    // Enabled passes 2 and disabled passes 1 to setImportantForAccessibility.
                    val importance = if (enabled) 2 else 1
                    ViewCache.viewMap
                    delegate.d.setImportantForAccessibility(importance)
                }
            }
        }
    }

    override fun perform(view: View): Boolean {
        // Kind 2 handles a DrawerLayout; every other kind forwards to the drag handle view and
        // returns its result.
        return when (kind) {
            2 -> {
                DrawerLayout.R
                val layout = target as DrawerLayout
                val closed: Boolean
                // Both checks on the view must pass before layout.d is called, and only then is
                // true returned. Otherwise false is returned and the layout is left alone.
                if (DrawerLayout.m(view) && layout.i(view) != 2) {
                    closed = true
                    layout.d(view, true)
                } else {
                    closed = false
                }
                closed
            }
            else -> {
                // The handle view's a() result becomes the return value.
                BottomSheetDragHandleView.w
                (target as BottomSheetDragHandleView).a()
            }
        }
    }

    override fun onReceive(asr_text: TextSource, isFinal: Boolean, multiChannelResult: Boolean) {
        (target as DefaultRecognizer).onAsrCallback(asr_text, isFinal, multiChannelResult)
    }

    override fun onSessionStateChanged() {
        val recorder = target as AudioRecorder
        // The error code is logged on every state change, even when it is 0.
        val errorCode: Int = recorder.session.errorCode
        Log.d("AudioRecorder", "onSessionStateChanged :: $errorCode")
        // Only a non-zero code is reported. A null listener is skipped through Optional, so
        // nothing fails when no listener is set.
        if (errorCode != 0) {
            Optional.ofNullable(recorder.listener).ifPresent(ErrorNotifier(errorCode, 0))
        }
    }
}
