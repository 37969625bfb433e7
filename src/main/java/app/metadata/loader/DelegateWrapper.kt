/*
 * Each constructor stores one object as delegate, and each override casts delegate to the type it
 * needs, so an instance serves only the callbacks that match what it was built with; any other
 * pairing fails with ClassCastException. Several overrides ignore the delegate: navigation
 * selection, the array-to-flags mapping, the diagnostic log and the two methods that always throw.
 * The others adapt insets, menu, pager, speech, reactive, fling, font and key-creation callbacks
 * onto the held object. resolveKeyCommand handles modifier shortcuts itself and only falls back to
 * the delegate when none match.
 */
package app.metadata.loader

import motion.AnimationScope

import text.StringFormatter

import insetscompat.InsetsControllerHolder
import insetscompat.InsetsListener
import insetscompat.InsetsSnapshot

import textinput.KeyCodes
import textinput.KeyResolver
import textinput.TextKeyAction

import descriptors.ClassElement
import descriptors.PackagePartProvider

import keydata.KeyDataProto

import accessibility.ViewCommand
import anim.AnimationStates
import anim.DecaySpec
import classlookup.ClassResolver
import diagnostics.InstallDiagnostics
import disposables.DisposeHandle
import fling.DecayRunner
import fling.FlingContinuation
import fling.FlingHandler
import fling.FlingTarget
import fonts.FontApplier
import fragments.DeserializedPart
import fragmentutil.PackagePartUtils
import functions.Mapper
import graph.Neighbors
import handles.Handle
import handles.HandleMapper
import keyinput.KeyMatch
import keymap.EnumEntriesFactory
import logging.AppLog
import menu.MenuCallback
import menu.MenuModel
import names.ClassName
import pager.PagerHost
import reactive.Downstream
import reactive.MaybeCallback
import recognition.RecognitionCallback
import speech.SpeechSession

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.view.accessibility.AccessibilityNodeInfo

import androidx.appcompat.app.N_2
import androidx.appcompat.widget.G1_2
import androidx.appcompat.widget.e0_2
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.SeslImmersiveScrollBehavior
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.internal.K_2
import com.google.android.material.internal.L_2
import com.samsung.android.app.interpreter.interpretation.domain.ListeningModeUseCase

import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.security.GeneralSecurityException
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue

/**
 * Forwards the callbacks of many listener types to the single wrapped [delegate].
 */
class DelegateWrapper :
    ClassDataLookup,
    FlingHandler,
    KeyResolver,
    Neighbors,
    HandleMapper,
    Mapper,
    RecognitionCallback,
    InstallDiagnostics,
    MaybeCallback,
    e0_2,
    G1_2,
    androidx.databinding.o_2,
    ViewCommand,
    InsetsListener,
    K_2,
    FontApplier,
    MenuCallback {

    /**
     * Assigned once by whichever constructor ran; its runtime type decides which overrides below
     * can run without a cast failure.
     */
    @JvmField
    val delegate: Any?

    override fun neighborsOf(t: Any?): Iterable<*> {
        // Maps each direct supertype to the class the resolver returns for its original
        // classifier, in supertype order. Supertypes whose classifier is not a class element, or
        // that the resolver cannot resolve, are skipped.
        val classElement = t as ClassElement
        val resolver = delegate as ClassResolver
        val list = ArrayList<Any>()
        for (supertype in classElement.typeConstructor.supertypes) {
            val original = supertype.typeConstructor.declaredClassifier?.original
            val resolved = if (original is ClassElement) resolver.resolveClass(original) else null
            if (resolved != null) {
                list.add(resolved)
            }
        }
        return list
    }

    override fun findClassData(classId: ClassName): ClassEntry? {
        val packageName = classId.packageFqName
        // Searches the parts collected for the id's package in order and returns the first
        // non-null entry from a deserialized part. Other part kinds are skipped, and null means no
        // part had the class.
        for (part in PackagePartUtils.collectParts(delegate as PackagePartProvider, packageName)) {
            if (part is DeserializedPart) {
                val entry = part.classLookup.findClassData(classId)
                if (entry != null) {
                    return entry
                }
            }
        }
        return null
    }

    /**
     * Never consumes the selection: returns false without touching the delegate.
     */
    override fun onNavigationItemSelected(menu: MenuModel, item: MenuItem): Boolean = false

    /**
     * Treats the delegate as a one-argument function of a handle and returns its result as is.
     */
    @Suppress("UNCHECKED_CAST")
    override fun map(fileHandle: Handle): Any? = (delegate as (Handle) -> Any?)(fileHandle)

    /**
     * Errors and subscriptions pass straight to the delegate as a downstream. onSuccess below
     * drops its value and reports plain completion.
     */
    override fun onError(error: Throwable) = (delegate as Downstream).onError(error)

    override fun onSubscribe(handle: DisposeHandle) = (delegate as Downstream).onSubscribe(handle)

    /**
     * Error and final results stop the session before its listener is told, so the listener sees a
     * stopped session. Partial results and locale changes leave the session running.
     */
    override fun onError(errorCode: Int, message: String?, bundle: Bundle?) {
        val session = delegate as SpeechSession
        AppLog.log(3, session.tag, "onError")
        session.stop(true)
        session.listener?.onError(errorCode, message, bundle)
    }

    override fun onLocaleChanged(locale: Locale?, bundle: Bundle?) {
        (delegate as SpeechSession).listener?.onLocaleChanged(locale, bundle)
    }

    override fun onPartialResults(results: String?, bundle: Bundle?) {
        val session = delegate as SpeechSession
        AppLog.log(3, session.tag, "onPartialResults")
        session.listener?.onPartialResults(results, bundle)
    }

    override fun onResults(results: String?, bundle: Bundle?) {
        val session = delegate as SpeechSession
        AppLog.log(3, session.tag, "onResults")
        session.stop(true)
        session.listener?.onResults(results, bundle)
    }

    override fun onSuccess(value: Any?) = (delegate as Downstream).onComplete()

    /**
     * Passes the value to StringFormatter.reject and then throws NullPointerException, so this
     * callback never returns normally; p below does the same.
     */
    override fun t(value: Any?) {
        StringFormatter.reject(value)
        throw NullPointerException()
    }

    override fun onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun onResult(code: Int, data: Any?) {
        // Maps each install result code to its name for the log. Example: code 7 is logged as an
        // error RESULT_IO_EXCEPTION with data cast to Throwable as cause, while code 9, which has
        // no name, logs an empty debug message. In both cases the code then goes to the receiver.
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
        (delegate as ProfileInstallReceiver).setResultCode(code)
    }

    override fun p(value: Any?) {
        StringFormatter.reject(value)
        throw NullPointerException()
    }

    override fun resolveKeyCommand(event: KeyEvent): TextKeyAction? {
        // Only the first modifier branch that applies is tried, in the order shift+ctrl, ctrl,
        // shift, alt. So ctrl+shift+backspace is not read as ctrl+backspace: it matches nothing
        // here and goes to the delegate resolver.
        if (event.isShiftPressed && event.isCtrlPressed) {
            val key = EnumEntriesFactory.keyOf(event.keyCode)
            when {
                KeyMatch.matches(key, KeyCodes.left) -> return TextKeyAction.SELECT_LEFT_WORD
                KeyMatch.matches(key, KeyCodes.right) -> return TextKeyAction.SELECT_RIGHT_WORD
                KeyMatch.matches(key, KeyCodes.up) -> return TextKeyAction.SELECT_PREV_PARAGRAPH
                KeyMatch.matches(key, KeyCodes.down) -> return TextKeyAction.SELECT_NEXT_PARAGRAPH
                else -> {}
            }
        } else if (event.isCtrlPressed) {
            val key = EnumEntriesFactory.keyOf(event.keyCode)
            when {
                KeyMatch.matches(key, KeyCodes.left) -> return TextKeyAction.LEFT_WORD
                KeyMatch.matches(key, KeyCodes.right) -> return TextKeyAction.RIGHT_WORD
                KeyMatch.matches(key, KeyCodes.up) -> return TextKeyAction.PREV_PARAGRAPH
                KeyMatch.matches(key, KeyCodes.down) -> return TextKeyAction.NEXT_PARAGRAPH
                KeyMatch.matches(key, KeyCodes.deletePrevChar) -> return TextKeyAction.DELETE_PREV_CHAR
                KeyMatch.matches(key, KeyCodes.delete) -> return TextKeyAction.DELETE_NEXT_WORD
                KeyMatch.matches(key, KeyCodes.backspace) -> return TextKeyAction.DELETE_PREV_WORD
                KeyMatch.matches(key, KeyCodes.deselect) -> return TextKeyAction.DESELECT
                else -> {}
            }
        } else if (event.isShiftPressed) {
            val key = EnumEntriesFactory.keyOf(event.keyCode)
            when {
                KeyMatch.matches(key, KeyCodes.home) -> return TextKeyAction.SELECT_LINE_LEFT
                KeyMatch.matches(key, KeyCodes.end) -> return TextKeyAction.SELECT_LINE_RIGHT
                else -> {}
            }
        } else if (event.isAltPressed) {
            val key = EnumEntriesFactory.keyOf(event.keyCode)
            when {
                KeyMatch.matches(key, KeyCodes.backspace) -> return TextKeyAction.DELETE_FROM_LINE_START
                KeyMatch.matches(key, KeyCodes.delete) -> return TextKeyAction.DELETE_TO_LINE_END
                else -> {}
            }
        }
        return (delegate as KeyResolver).resolveKeyCommand(event)
    }

    override fun applyFont(tf: Typeface) {
        val helper = delegate as com.google.android.material.internal.d_2
        // The helper's i(false) runs only when m returns true for the new typeface.
        if (helper.m(tf)) {
            helper.i(false)
        }
    }

    override fun onMenuModeChanged(menu: MenuModel) {
    }

    override fun F(owner: androidx.lifecycle.y_2) {
    }

    override fun perform(view: View): Boolean {
        // Passes the given pager's current item minus one to the delegate's pager, only if its E
        // flag is set. For example, item 3 gives index 2. Returns true whether or not anything was
        // passed.
        val index = (view as ViewPager2).currentItem - 1
        val pager = (delegate as PagerHost).pager as ViewPager2
        if (pager.E) pager.e(index)
        return true
    }

    override fun apply(t: Any?): Any? {
        val values = t as Array<*>
        // Needs exactly two elements, each cast to a nullable Boolean for combineFlags. Any other
        // length throws IllegalArgumentException, and a non-Boolean element fails its cast.
        if (values.size != 2) {
            throw IllegalArgumentException("Array of size 2 expected but got " + values.size)
        }
        val (a, b) = values

        return ListeningModeUseCase.combineFlags(a as Boolean?, b as Boolean?)
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Forwards the clicked item to onMenuItemSelected on the delegate's b, with a fixed first
        // argument of 0.
        return (delegate as N_2).b.onMenuItemSelected(0, item)
    }

    override fun performFling(
        lifecycleOwner: AnimationScope,
        delayMillis: Float,
        velocity: Float,
        eventTarget: FlingTarget,
        then: FlingContinuation
    ): Any? = DecayRunner.runDecay(
        lifecycleOwner,
        delayMillis,
        AnimationStates.create(0f, velocity, 28),
        delegate as DecaySpec,
        eventTarget,
        then
    )

    override fun r(v: View, insets: InsetsSnapshot, initialPadding: L_2): InsetsSnapshot {
        val bar = delegate as BottomAppBar
        if (bar.A) {
            bar.H = insets.bottomInset()
        }
        var leftChanged = false
        var rightChanged = false
        if (bar.B) {
            leftChanged = bar.J != insets.leftInset()
            bar.J = insets.leftInset()
        }
        if (bar.C) {
            rightChanged = bar.I != insets.rightInset()
            bar.I = insets.rightInset()
        }
        if (leftChanged || rightChanged) {
            bar.r?.cancel()
            bar.q?.cancel()
            bar.D()
            bar.C()
        }
        return insets
    }

    override fun onApplyAppBarInsets(v: View, insets: InsetsSnapshot): InsetsSnapshot {
        val impl = insets.impl
        val sysInsets = impl.insetsOf(AppBarLayout.SYSTEM_BARS)
        val tappableInsets = impl.insetsOf(AppBarLayout.TAPPABLE_ELEMENT)
        val appBar = delegate as AppBarLayout
        // Acts only when the system-bar or tappable insets differ from the last stored pair. It
        // then logs them, refreshes the immersive behaviour if one with n exists, and stores the
        // new pair. The insets reach onWindowInsetChanged on every call.
        if (tappableInsets != appBar.mLastTappableInsets || sysInsets != appBar.mLastSysInsets) {
            Log.d(AppBarLayout.TAG, "[onApplyWindowInsets] sysInsets : $sysInsets, tappableInsets : $tappableInsets")
            if (appBar.immBehavior != null) {
                val behavior: SeslImmersiveScrollBehavior = appBar.immBehavior
                if (behavior.n != null) {
                    behavior.m()
                    behavior.z()
                    behavior.n.onOffsetChanged(behavior.topAndBottomOffset)
                }
            }
            appBar.mLastSysInsets = sysInsets
            appBar.mLastTappableInsets = tappableInsets
        }
        return appBar.onWindowInsetChanged(insets)
    }

    @Throws(GeneralSecurityException::class)
    fun createKeyData(serializedFormat: com.google.crypto.tink.shaded.protobuf.i_2): KeyDataProto {
        val registry = delegate as ProtoHolder
        try {
            val factory = registry.keyFactory()
            val format = factory.parseFormat(serializedFormat)
            factory.validateFormat(format)
            val key = factory.createKey(format) as com.google.crypto.tink.shaded.protobuf.a_2
            val builder = KeyDataProto.newBuilder()
            val typeUrl = registry.keyTypeUrl()
            builder.c()
            KeyDataProto.applyTypeUrl(builder.o as KeyDataProto, typeUrl)
            val value: com.google.crypto.tink.shaded.protobuf.h_2
            try {
                // Serializes the key into a byte string of exactly its reported size.
                val size = key.a()
                val bytes = ByteArray(size)
                val output = com.google.crypto.tink.shaded.protobuf.k(size, bytes)
                key.d(output)
                if (output.c - output.d != 0) {
                    throw IllegalStateException("Did not write as much data as expected.")
                }
                value = com.google.crypto.tink.shaded.protobuf.h_2(bytes)
            } catch (e: IOException) {
                throw RuntimeException(key.b("ByteString"), e)
            }
            builder.c()
            KeyDataProto.applyValue(builder.o as KeyDataProto, value)
            val materialType = registry.keyMaterialType()
            builder.c()
            KeyDataProto.applyMaterialType(builder.o as KeyDataProto, materialType)
            return builder.a() as KeyDataProto
        } catch (e: com.google.crypto.tink.shaded.protobuf.H_2) {
            throw GeneralSecurityException("Unexpected proto", e)
        }
    }

    constructor(binding: androidx.databinding.x_2, localFieldCount: Int, queue: ReferenceQueue<*>?) {
        // Passes this wrapper into the object that becomes its own delegate, so that object holds
        // a reference back to the wrapper.
        delegate = androidx.databinding.y_2(binding, localFieldCount, this, queue)
    }

    constructor(binding: Any?) {
        delegate = binding
    }

    constructor(overlay: ViewGroup) {
        // Keeps the view group's overlay, not the group itself.
        delegate = overlay.overlay
    }

    constructor(workDB: WorkDatabase) {
        delegate = workDB
    }

    constructor(capacity: Int) {
        // The argument selects a kind rather than a size. 29 gives a LinkedBlockingQueue bounded
        // at 25, and any other value gives an asynchronous Handler on the main looper.
        delegate = when (capacity) {
            29 -> {
                LinkedBlockingQueue<Any>(25)
            }

            else -> {
                Handler.createAsync(Looper.getMainLooper())
            }
        }
    }

    constructor(registry: ProtoHolder, type: Class<*>) {
        // Accepts the type only if the registry has a primitive factory for it or it is Void. For
        // example, a class missing from primitiveFactories throws IllegalArgumentException before
        // the registry is stored.
        if (type !in (registry.primitiveFactories as Map<*, *>).keys && Void::class.java != type) {
            throw IllegalArgumentException("Given internalKeyMananger ${registry} does not support primitive class ${type.name}")
        }
        delegate = registry
    }

    constructor(view: View?) {
        // The view goes both into the holder's constructor and into its view field.
        val handler = InsetsControllerHolder(view)

        handler.view = view

        delegate = handler
    }

    constructor(insets: WindowInsetsController) {
        // This holder has no view and carries only the controller.
        val handler = InsetsControllerHolder(null)
        handler.controller = insets
        delegate = handler
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun obtainCollectionInfo(rows: Int, columns: Int, selectionMode: Int): DelegateWrapper {
            // Wraps Android collection info whose hierarchical flag is fixed to false.
            return DelegateWrapper(AccessibilityNodeInfo.CollectionInfo.obtain(rows, columns, false, selectionMode))
        }
    }
}
