package com.samsung.android.app.interpreter.interpretation.model

import com.samsung.android.app.interpreter.interpretation.data.CancelReason
import com.samsung.android.app.interpreter.interpretation.data.ConnectedDevice
import com.samsung.android.app.interpreter.interpretation.engine.data.MediaEvent
import io.reactivex.rxjava3.core.Observable
import java.io.Closeable
import java.util.Locale

/**
 * Contract for one interpretation conversation. It exposes live state (rms, asr, tts, detected
 * language, start time), view sets by role (source/target and host/guest), and control calls such
 * as start, startWithLid, cancel and destroy. As a Closeable it can be released with use {}. A
 * null audio device observable means none is provided, while media button presses are always
 * observable.
 */
interface InterpretationManager : Closeable {

    /**
     * The message describes the failure. erroneousLanguages names the language codes involved and
     * stays empty when the error is not tied to particular languages.
     */
    class TranslationException(
        message: String,
        val erroneousLanguages: List<String> = emptyList()
    ) : Exception(message)

    /**
     * Current Language Detection(LID) result stream
     */
    val identifiedLanguage: Observable<Locale>

    /**
     * RMS value of the microphone
     * @return RMS value of the microphone
     */
    val rms: Float

    /**
     * Get the start time of a conversation
     * @return start time of the conversation
     */
    val startTime: Long

    /**
     * Get the translated target text
     * @return translated target text
     */
    val tts: String

    /**
     * Get the STT source text
     * @return STT source text
     */
    val asr: String

    /**
     * Get the host language code
     * @return host language code
     */
    val hostLanguageCode: String

    /**
     * Get the guest language code
     * @return guest language code
     */
    val guestLanguageCode: String

    /**
     * Set the session ids
     * @param hostId host session id
     * @param guestId guest session id
     */
    fun setSessionId(hostId: Long, guestId: Long)

    /**
     * Observe audio device connection events.
     * @return audio device connection observable
     */
    fun getAudioDeviceConnectedObservable(): Observable<ConnectedDevice>?

    /**
     * Observe media button press events
     * @return media button pressed observable
     */
    val mediaButtonPressedObservable: Observable<MediaEvent>

    /**
     * Start interpreting for the given view
     * @param fromHost true if the view is from host
     * @param cancelAction action to be executed when the conversation is cancelled
     */
    fun start(fromHost: Boolean, cancelAction: ((CancelReason) -> Unit)? = null)

    /**
     * Cancel the ongoing interpretation
     */
    fun cancel(reason: CancelReason)

    /**
     * Get whether the interpretation is from host
     * @return true if the interpretation is from host
     */
    val isFromHost: Boolean

    /**
     * Get source view set
     * @return source view set
     */
    val sourceViewSet: InterpretViewSet

    /**
     * Get target view set
     * @return target view set
     */
    val targetViewSet: InterpretViewSet

    /**
     * Get host view set
     * @return host view set
     */
    val hostViewSet: InterpretViewSet

    /**
     * Get guest view set
     * @return guest view set
     */
    val guestViewSet: InterpretViewSet

    /**
     * Get existence of running conversation
     * @return true if the conversation is running
     */
    val isRunning: Boolean

    /**
     * Destroy current conversation
     */
    fun destroy()

    /**
     * Called when the window focus state changes.
     * @param hasFocus true if the window has focus, false otherwise.
     */
    fun windowFocusChanged(hasFocus: Boolean)

    /**
     * Start the conversation with language identification among the candidate locales
     */
    fun startWithLid(candidateLocales: List<Locale>)


    /**
     * Retrieves the starting guide for the given locale
     * @return starting guide
     */
    fun getStartingGuideWithLocale(locale: Locale): String

    /**
     * Notify language packs are updated
     */
    fun onLangPackUpdated()
}
