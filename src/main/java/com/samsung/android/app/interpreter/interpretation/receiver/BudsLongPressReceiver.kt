/*
 * Reacts to a broadcast by either closing the running interpreter or launching it, doing all
 * checks on a background coroutine. If this app's activity is on top, or listening mode is
 * running, it speaks a "closed" message over the Bluetooth headset and then sends two local
 * broadcasts to finish and stop the screen. Otherwise a closed flip device or a secured locked
 * device gets a spoken prompt before launching. An open, unlocked device launches at once with no
 * speech. Launching hands a PendingIntent to the keyguard along with an isTtsPlayed flag.
 */
package com.samsung.android.app.interpreter.interpretation.receiver

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.app.ActivityManager
import android.app.KeyguardManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.samsung.android.app.interpreter.common.CommonContextHolder
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.utils.DeviceInfoUtils
import com.samsung.android.app.interpreter.interpretation.R
import com.samsung.android.app.interpreter.interpretation.model.VoiceStyleManager
import com.samsung.android.app.interpreter.interpretation.model.VoiceStyleManagerImpl
import com.samsung.android.app.interpreter.interpretation.util.ListeningModeUtils
import com.samsung.android.app.interpreter.voiceframework.audio.TtsPlayer
import com.samsung.android.app.interpreter.voiceframework.util.AudioDeviceUtils
import com.samsung.android.app.semSetPendingIntentAfterUnlock
import com.samsung.android.view.SemWindowManager
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Every constructor parameter has a default, so on the JVM Kotlin also generates a no-argument
 * constructor that the system can call; callers can still pass another dispatcher or voice style
 * manager.
 */
class BudsLongPressReceiver(
    private val ioContext: CoroutineDispatcher = Dispatchers.IO,
    private val voiceStyleManager: VoiceStyleManager = VoiceStyleManagerImpl()
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context returns without logging anything.
        if (context == null) return

        Log.Interpretation.i(TAG,"onReceive $intent")
        // onReceive returns at once; the checks and any speech run later on ioContext, in a new
        // scope that nothing here cancels.
        CoroutineScope(ioContext).launch {

            val isActivityRunning = isActivityRunning(context)

            if (isActivityRunning) {
                Log.Interpretation.i(TAG,"isActivityRunning")
            }

            val isListeningModeRunning = isListeningModeRunning()

            if (isListeningModeRunning) {
                Log.Interpretation.i(TAG,"isListeningModeRunning")
            }

            // Either condition alone counts as running and selects the close path.
            if (isActivityRunning || isListeningModeRunning) {
                val msg = context.getString(R.string.interpretation_from_buds_interpreter_closed)
                // These broadcasts are sent only from the speech-done callback; the error callback
                // in playTts only logs, so if playback fails, nothing is sent.
                playTts(context , msg) {
                    val broadcastManager = LocalBroadcastManager.getInstance(context)
                    // LocalBroadcastManager delivers only to receivers registered in this process.
                    broadcastManager.sendBroadcast(Intent(FINISH_ACTIVITY_BY_BUDS))
                    broadcastManager.sendBroadcast(
                        Intent("ACTION_STOP").putExtra("is_by_buds", true)
                    )
                }
            } else {
                // The flip check comes before the lock check, so a closed flip device uses the
                // flip message even when it is also locked.
                if (isFlipDeviceClosed()) {
                    Log.Interpretation.i(TAG,"isFlipDeviceClosed")
                    val msg = context.getString(R.string.interpretation_from_buds_launching_tts_flip_closed)
                    playTts(context = context, msg = msg) {
                        launchInterpreter(context, true)
                    }

                }else {
                    if (isDeviceLocked(context)) {
                        Log.Interpretation.i(TAG,"isDeviceLocked")
                        // Tablets and phones get different unlock prompts.
                        val msg = if(DeviceInfoUtils.isTabletModel())
                            context.getString(R.string.interpretation_from_buds_launching_tts_device_unlock_tablet)
                        else
                            context.getString(R.string.interpretation_from_buds_launching_tts_device_unlock_phone)

                        playTts(
                            context = context,
                            msg = msg) { launchInterpreter(context, true) }
                    } else {
                        // No prompt is spoken on this path, so isTtsPlayed is false.
                        launchInterpreter(context, false)
                    }
                }
            }
        }
    }

    /**
     * The locale and speech rate are read after loadData on each call; with no voice style variant
     * for the default language tag, the rate falls back to 1.0f. Output goes to the Bluetooth
     * headset speaker.
     */
    private fun playTts(context: Context, msg: String, doneAction: (() -> Unit)? = null) {
        Log.Interpretation.i(TAG,"playTts ++ $msg")
        voiceStyleManager.loadData()
        TtsPlayer.getInstance().play(
            context,
            msg,
            voiceStyleManager.getLocaleWithCurrentProfile(Locale.getDefault().toLanguageTag()),
            voiceStyleManager.getCurrentVoiceStyleVariant(
                Locale.getDefault().toLanguageTag()
            )?.speechRate ?: 1.0f,
            AudioDeviceUtils.getBluetoothHeadsetSpeaker(context),
            { },
            { doneAction?.invoke() },
            { errorCode -> Log.Interpretation.i(TAG,"playTts $errorCode") }
        )
        Log.Interpretation.i(TAG,"playTts -- $msg")
    }

    /**
     * FLAG_CANCEL_CURRENT with request code 0 replaces any earlier matching PendingIntent, so the
     * latest isTtsPlayed extra is the one delivered. Extras are not part of PendingIntent
     * matching, so the same action and code match.
     */
    fun launchInterpreter(context: Context, isTtsPlayed: Boolean) {
        Log.Interpretation.i(TAG,"launchInterpreter")
        val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity starts from a non-activity
        // context.
        val buds = Intent("com.samsung.android.app.interpreter.action.MAIN_SCREEN_FROM_BUDS").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        buds.putExtra("isTtsPlayed",isTtsPlayed)
        val mainIntent = PendingIntent.getActivity(
            context, 0,
            buds,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Opens the main screen once the keyguard has been dismissed
        val option = Intent()
        option.putExtra("ignoreKeyguardState", true)
        option.putExtra("showCoverToast", true)
        option.putExtra("wakeAndUnlock", true)
        option.putExtra("afterKeyguardGone", true)
        keyguardManager.semSetPendingIntentAfterUnlock(mainIntent, option)
    }

    private suspend fun isListeningModeRunning(): Boolean {
        // Uses the application context rather than the receiver's context.
        return ListeningModeUtils.isListeningModeRunning(CommonContextHolder.applicationContext)
    }
    private fun isDeviceFolded(): Boolean {
        // Any exception reads as not folded, so the flip check fails and the flow moves on to the
        // lock check.
        return try {
            SemWindowManager.getInstance().isFolded
        } catch (e: Exception) {
            Log.Interpretation.e(TAG,"isDeviceFolded error: ${e.message}")
            false
        }
    }

    /**
     * Both must hold; a foldable that is not a flip type never takes the flip path.
     */
    private fun isFlipDeviceClosed() = DeviceInfoUtils.isFoldableTypeFlip() && isDeviceFolded()

    private fun isActivityRunning(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        run breaking@ {
            // Only the top task is requested; getRunningTasks is deprecated and may report only
            // the caller's own tasks on newer platforms.
            val runningTaskInfo = activityManager.getRunningTasks(1)
            if (runningTaskInfo.isNotEmpty()) {
                val componentName = runningTaskInfo[0].topActivity
                // A null top activity compares as not equal, giving false.
                val activityRunning = componentName?.packageName == context.packageName
                if (activityRunning) {
                    Log.Interpretation.i(TAG,"topActivity is Interpreter")
                    return true
                }
            }
        }
        return false
    }

    private fun isDeviceLocked(context: Context): Boolean {
        val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // isDeviceLocked is true only for a secured lock (PIN, pattern or password), so a
        // swipe-only lock screen launches with no spoken prompt.
        return keyguardManager.isDeviceLocked
    }

    companion object {
        private const val TAG =  "BudsLongPressReceiver"
        /**
         * Action of the first local broadcast sent on the close path.
         */
        const val FINISH_ACTIVITY_BY_BUDS = "ACTION_FINISH_ACTIVITY_BY_BUDS"
    }
}
