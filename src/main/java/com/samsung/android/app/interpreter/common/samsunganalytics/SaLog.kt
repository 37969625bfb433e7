/*
 * Sends app analytics through a tracker that is configured once and kept in ControlTask.
 * initialize runs on the coroutine scope: it reuses or builds the tracker, then stores each status
 * and widget value in preferences and registers those preference keys with the tracker. sendPage
 * and sendEvent build logs as maps with short keys and hand them to send. send looks up the
 * tracker only when its coroutine runs, so a log sent while no tracker exists is discarded. Both
 * initialize and send launch on the shared scope, which setScope can replace.
 */
package com.samsung.android.app.interpreter.common.samsunganalytics

import analytics.AnalyticsConfig
import analytics.ControlTask

import analyticscache.InstanceCache


import analyticsformat.DepthSeparator

import analyticslog.SendMapTask

import analyticstask.SendPreferenceTask

import analyticsthread.TaskExecutor

import analyticsutil.DebugLog
import analyticsutil.LogUtils

import android.app.Application
import android.text.TextUtils

import com.samsung.android.app.interpreter.common.CommonContextHolder
import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.Repository
import com.samsung.android.app.interpreter.common.samsunganalytics.SaLogContract.Interpretation.Status
import com.samsung.android.app.interpreter.common.samsunganalytics.SaLogContract.Interpretation.WidgetStatus

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.HashMap
import java.util.HashSet

object SaLog {
    private const val TAG = "SaLog"

    /**
     * Read at each launch, so a dispatcher passed to setScope applies only to work launched after
     * the swap.
     */
    private var scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    private const val TRACKING_ID = "TRACKING_ID_PLACEHOLDER"
    private const val VERSION = "6.0"

    /**
     * Each Status maps to a getter that reads its current value from preferences. LANGUAGE_PACKS
     * and VOICE_STYLES have null getters, so their stored values are never overwritten, though
     * their keys are still registered.
     */
    private val statusGetterMap: Map<Status, (() -> String)?> = mapOf<Status, (() -> String)?>(
        Status.VIEW_MODE to { guestOrientationStatus },
        Status.TAP_TO_TALK to { tapToTalkStatus },
        Status.LANGUAGE_PACKS to null,
        Status.VOICE_STYLES to null,
        Status.UPPER_SPEAKER to { guestTtsStatus },
        Status.LOWER_SPEAKER to { hostTtsStatus },
        Status.SELECTED_LANGUAGE to { conversationLanguagePair },
        Status.SELECTED_LANGUAGE_LISTENING to { listeningLanguagePair },
        Status.CONVERSATION_HOST_SPEECH_RATE to { conversationHostSpeechRate },
        Status.CONVERSATION_GUEST_SPEECH_RATE to { conversationGuestSpeechRate },
        Status.LISTENING_HOST_SPEECH_RATE to { listeningHostSpeechRate },
        Status.LISTENING_GUEST_SPEECH_RATE to { listeningGuestSpeechRate },
        Status.AUTO_RECORD to { autoRecordStatus },
        Status.APP_ICON_STATUS to { appIconStatus }
    )

    /**
     * The default getter returns an empty list, which leaves registerSettingPref with no keys and
     * so reaches its throwIfUserBuild check.
     */
    fun initialize(widgetSaLogGetter: () -> List<Pair<WidgetStatus, Boolean>> = { emptyList() }) {
        scope.launch {
            val application = CommonContextHolder.applicationContext as Application
            val config = AnalyticsConfig()
            config.optionFlags = -1
            config.trackingId = TRACKING_ID
            config.version = VERSION
            config.autoDeviceIdEnabled = true

            // an already configured instance is kept as it is
            var configured = false
            // A quick check without the lock: an instance that has a tracker counts as configured
            // if LogUtils.isAvailable is true or the tracker holds a saved configuration, and then
            // the lock is skipped.
            val current = ControlTask.instance
            if (current != null && current.tracker != null) {
                val context = application.applicationContext
                val savedConfig = ControlTask.instance.tracker.configuration as AnalyticsConfig?
                configured = LogUtils.isAvailable(context) || savedConfig != null
            }
            if (!configured) {
                // The state is checked again under the class lock, so two concurrent initialize
                // calls cannot both create a ControlTask.
                synchronized(ControlTask::class.java) {
                    val existing = ControlTask.instance
                    if (existing != null && existing.tracker != null) {
                        val context = application.applicationContext
                        val savedConfig = ControlTask.instance.tracker.configuration as AnalyticsConfig?
                        if (!LogUtils.isAvailable(context) && savedConfig == null) {
                            // An instance with a tracker but with neither availability nor a saved
                            // configuration is swapped for the cached instance. The next check
                            // then decides whether even that one must be replaced.
                            ControlTask.instance = InstanceCache.instance
                        }
                    }
                    val latest = ControlTask.instance
                    // A new ControlTask is created only when no usable tracker remains, and it is
                    // cached so the line-88 path can reuse it later.
                    if (latest == null || latest.tracker == null) {
                        ControlTask.instance = ControlTask(application, config)
                        InstanceCache.instance = ControlTask.instance
                    }
                }
            }
            // Preference registration runs after every configuration path, including the one where
            // the instance was already configured.
            registerStatusLogPreferences()
            registerWidgetStatusLogPreferences(widgetSaLogGetter)
        }
    }

    fun setScope(dispatcher: CoroutineDispatcher) {
        SaLog.scope = CoroutineScope(dispatcher)
    }

    /**
     * If throwIfUserBuild returns without throwing, an empty pageId leaves out both "pn" and "t".
     * For example, sendPage("") sends only {ts=...}.
     */
    fun sendPage(pageId: String) {
        val map = HashMap<String, String>()
        if (pageId.isNullOrEmpty()) {
            LogUtils.throwIfUserBuild("Failure to set Screen View : Screen name cannot be null.")
        } else {
            map["pn"] = pageId
        }
        if (map["pn"].isNullOrEmpty()) {
            LogUtils.throwIfUserBuild("Failure to build Log : Screen name cannot be null")
        } else {
            map["t"] = "pv"
        }
        // The timestamp is taken on the calling thread, before send switches to the scope.
        map["ts"] = System.currentTimeMillis().toString()
        send(map)
    }

    /**
     * "pn" is added only for a non-empty pageId, but "en" is always set, even to an empty eventId
     * once the check has returned.
     */
    fun sendEvent(pageId: String, eventId: String, customDimen: Map<String, String>?) {
        val map = HashMap<String, String>()
        if (!pageId.isNullOrEmpty()) {
            map["pn"] = pageId
        }
        if (eventId.isNullOrEmpty()) {
            LogUtils.throwIfUserBuild("Failure to build Log : Event id cannot be null")
        }
        map["en"] = eventId
        // Custom dimensions are sanitized and then joined with the two-depth separator into one
        // "cd" value. A null or empty map adds no "cd" key.
        customDimen?.let { cd -> if (cd.isNotEmpty()) map["cd"] = LogUtils.joinMapEntries(LogUtils.sanitizeEntries(cd), DepthSeparator.TWO_DEPTH) }
        if (!map.containsKey("en")) {
            LogUtils.throwIfUserBuild("Failure to build Log : Event name cannot be null")
        }
        map["t"] = "ev"
        map["ts"] = System.currentTimeMillis().toString()
        send(map)
    }

    /**
     * A non-empty eventValue becomes the single dimension "det". For example, sendEvent("P1",
     * "E1", "on") passes {det=on}, while an empty value passes null.
     */
    fun sendEvent(pageId: String, eventId: String, eventValue: String = "") {
        sendEvent(pageId, eventId, if (eventValue.isEmpty()) null else mapOf("det" to eventValue))
    }

    /**
     * map is used both to refresh each stored value and to collect every Status key, and all of
     * those keys are then registered in one call.
     */
    internal fun registerStatusLogPreferences() {
        Status.values().map { status ->
            updateStatusValue(status)
            status.key
        }.also { registerSettingPref(it) }
    }

    /**
     * Same flow as registerStatusLogPreferences, but over the pairs the getter returns, keyed by
     * each WidgetStatus.
     */
    internal fun registerWidgetStatusLogPreferences(getter: () -> List<Pair<WidgetStatus, Boolean>>) {
        getter().map { status ->
            updateWidgetStatusValue(status)
            status.first.key
        }.let { registerSettingPref(it) }
    }

    /**
     *  example
     *  setting key : use status key
     *  setting value : enabled -> 1, disabled ->0
     */
    private fun registerSettingPref(settingKeys: List<String>) {
        // This map is built fresh on each call, so the containsKey test below is false for any
        // non-empty name. The result is a single entry mapping the preference name to its key set.
        val settingPreferenceList = HashMap<String?, HashSet<String>>()
        val preferenceName = Repository.preferences.getSaStatusLogPreferencesName()
        // toSet removes duplicate keys before they are registered.
        val keys = settingKeys.toSet().let {
            if (it.isEmpty()) LogUtils.throwIfUserBuild("Failure to build logs [setting preference] : Setting keys cannot be null.")
            it
        }

        if (!settingPreferenceList.containsKey(preferenceName) && !TextUtils.isEmpty(preferenceName)) {
            settingPreferenceList[preferenceName] = HashSet()
        } else if (TextUtils.isEmpty(preferenceName)) {
            LogUtils.throwIfUserBuild("Failure to build logs [setting preference] : Preference name cannot be null.")
        }
        val preferenceKeys = settingPreferenceList[preferenceName]
        // Empty keys are skipped.
        keys.forEach { if (!TextUtils.isEmpty(it)) preferenceKeys!!.add(it) }

        val client = ControlTask.getInstance()
        DebugLog.info(settingPreferenceList.toString())
        val tracker = client.tracker
        try {
            // A missing tracker becomes a NullPointerException, which is logged, and the
            // registration task is then not queued.
            val registeredTracker = tracker!!
            // Called only for its side effect; the return value is unused before the static
            // execute call.
            TaskExecutor.getInstance()
            TaskExecutor.execute(SendPreferenceTask(registeredTracker, settingPreferenceList, false))
        } catch (e: NullPointerException) {
            DebugLog.exception(ControlTask::class.java, e)
        }
    }

    /**
     * Runs on the scope, so callers return at once, and the tracker is read when the coroutine
     * runs, not at call time.
     */
    private fun send(log: Map<String, String>) {
        scope.launch {
            Log.Common.d(TAG, "send $log")
            val client = ControlTask.getInstance()
            val tracker = client.tracker
            DebugLog.debug("sendLog")
            try {
                // With a null tracker the NullPointerException is caught before execute, so
                // SendMapTask is never queued.
                val sendingTracker = tracker!!
                TaskExecutor.getInstance()
                TaskExecutor.execute(SendMapTask(sendingTracker, log))
            } catch (e: NullPointerException) {
                // no tracker yet, the log is dropped
            }
        }
    }

    /**
     * A new value is written only when a getter exists and its result differs from the stored one.
     * For example, stored VIEW_MODE "2" with orientation FACE_TO_FACE gives "1", which is saved.
     */
    private fun updateStatusValue(status: Status) {
        val savedValue = Repository.preferences.getSaStatusLogValue(status.key)
        val newValue = statusGetterMap[status]?.invoke()
        Log.Common.i(TAG, "updateStatusValue[${status.name}:${status.key}] - current(${savedValue}) --> new(${newValue})")
        if (newValue != null && newValue != savedValue) Repository.preferences.setSaStatusLogValue(status.key, newValue)
    }

    /**
     * true becomes "1" and false becomes "0", and the value is written only when it changes.
     */
    private fun updateWidgetStatusValue(status: Pair<WidgetStatus, Boolean>) {
        val savedValue = Repository.preferences.getSaStatusLogValue(status.first.key)
        val newValue = if (status.second) "1" else "0"
        Log.Common.i(TAG, "updateWidgetStatusValue[${status.first.name}:${status.first.key}] - current(${savedValue}) --> new(${newValue})")
        if (newValue != savedValue) Repository.preferences.setSaStatusLogValue(status.first.key, newValue)
    }

    /**
     * The flag is inverted: needsGuestTtsPlay() true gives "0".
     */
    private val guestTtsStatus: String get() = if (Repository.preferences.needsGuestTtsPlay()) "0" else "1"

    /**
     * FACE_TO_FACE gives "1", and every other orientation gives "2".
     */
    private val guestOrientationStatus: String get() = if (Repository.preferences.guestOrientation == CommonContract.GuestOrientation.FACE_TO_FACE) "1" else "2"

    /**
     * The flag is inverted, as with guestTtsStatus: needsHostTtsPlay() true gives "0".
     */
    private val hostTtsStatus: String get() = if (Repository.preferences.needsHostTtsPlay()) "0" else "1"

    private val tapToTalkStatus: String get() = if (Repository.preferences.needsTapToTalk()) "1" else "0"

    private val appIconStatus: String get() = if (Repository.preferences.showOnAppsScreen()) "1" else "0"

    /**
     * Host and guest codes are joined with a colon, for example host "en" and guest "ko" give
     * "en:ko".
     */
    private val conversationLanguagePair: String get() = with(Repository.preferences) {
        getInterpretationHostLanguageCode(CommonContract.InterpretationMode.CONVERSATION_MODE) + ":" + getInterpretationGuestLanguageCode(CommonContract.InterpretationMode.CONVERSATION_MODE)
    }

    private val listeningLanguagePair: String get() = with(Repository.preferences) {
        getInterpretationHostLanguageCode(CommonContract.InterpretationMode.LISTENING_MODE) + ":" + getInterpretationGuestLanguageCode(CommonContract.InterpretationMode.LISTENING_MODE)
    }

    private val autoRecordStatus: String get() = if (Repository.preferences.needsRecordingOnListeningMode()) "1" else "0"

    private val conversationHostSpeechRate: String get() = getSpeechRate(true, true)

    private val conversationGuestSpeechRate: String get() = getSpeechRate(true, false)

    private val listeningHostSpeechRate: String get() = getSpeechRate(false, true)

    private val listeningGuestSpeechRate: String get() = getSpeechRate(false, false)

    /**
     * The rate is multiplied by 10, rounded and divided by 10f. For example, language "en" with
     * rate 1.25 gives Math.round(12.5) = 13, then 1.3, so the result is "en_1.3".
     */
    private fun getSpeechRate(isConversationMode: Boolean, isHost: Boolean): String {
        val interpretationMode = if (isConversationMode) CommonContract.InterpretationMode.CONVERSATION_MODE else CommonContract.InterpretationMode.LISTENING_MODE
        val languageCode = if (isHost) Repository.preferences.getInterpretationHostLanguageCode(interpretationMode) else Repository.preferences.getInterpretationGuestLanguageCode(interpretationMode)
        // rounded to one decimal place, 0.0 when no voice style is set
        return languageCode + "_" + Math.round((Repository.preferences.getInterpretationCurrentVoiceStyleVariant(languageCode)?.speechRate ?: 0f) * 10) / 10f
    }
}
