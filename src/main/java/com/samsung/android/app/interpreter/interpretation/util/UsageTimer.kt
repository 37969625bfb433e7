/*
 * Measures how long one interpretation mode stays in use and reports it, rounded down to a minute
 * band, with a translation count as one analytics event. A java.util.Timer adds a fixed 10 ms to a
 * counter on each tick, and both the ticks and stop's read-and-reset lock the UsageTimer itself.
 * start launches the timer, pause cancels it, resume launches a new one, and stop cancels it,
 * reports if any time was counted and resets everything.
 */
package com.samsung.android.app.interpreter.interpretation.util

import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.samsunganalytics.SaLog
import java.util.Timer
import java.util.TimerTask

class UsageTimer(
    private val mode: CommonContract.InterpretationMode
) {
    companion object {
        private const val TAG = "UsageTimer"

        // Adds the period to the elapsed time on every tick
        private fun UsageTimer.scheduleTimer(delay: Long) = period.run {
            thread = Timer(false).apply {
                schedule(
                    object : TimerTask() {
                        override fun run() {
                            // Locks the UsageTimer rather than the task, so ticks share one
                            // monitor with stop's report and reset.
                            synchronized(this@scheduleTimer) {
                                elapsedTimeInMillis += period
                            }
                        }
                    },
                    delay,
                    this@run
                )
            }
        }
    }

    private var thread: Timer? = null
    private val timerStarter: (Long) -> Unit = {
        scheduleTimer(it)
    }

    /**
     * This is both the tick interval and the amount added per tick, so elapsed time is the tick
     * count times 10 ms rather than a wall-clock difference.
     */
    private val period: Long = 10L

    private var elapsedTimeInMillis: Long = 0
    private var translationCount = 0
    private var isPaused = false

    fun pause() {
        Log.Interpretation.i(TAG, "pause()")
        // The cancelled Timer stays in thread, so resume can restart it and start still treats it
        // as already running until stop clears it.
        thread?.cancel()
        isPaused = true
    }

    fun resume() {
        Log.Interpretation.i(TAG, "resume()")
        val wasPaused = isPaused
        isPaused = false
        // Restarts only after a pause and only if a timer was ever started, with delay 0 so
        // counting resumes at once.
        if (wasPaused) thread?.run {
            timerStarter(0)
        }
    }

    fun start() {
        Log.Interpretation.i(TAG, "start()")
        thread?.let {
            Log.Interpretation.i(TAG, "timer is already started")
            return
        }

        timerStarter(period)
    }

    fun stop() {
        Log.Interpretation.i(TAG, "stop()")
        thread?.let {
            it.cancel()
            thread = null
        }

        synchronized(this) {
            if (elapsedTimeInMillis > 0) {
                sendSaLog()
            }
            elapsedTimeInMillis = 0L
        }
        translationCount = 0
        isPaused = false
    }

    fun onTranslation() {
        Log.Interpretation.i(TAG, "onTranslate()")
        translationCount++
    }

    private fun getSimplifiedElapsedTime(): Int {
        Log.Interpretation.i(TAG, "ElapsedTimeInMillis: $elapsedTimeInMillis")
        // Each range maps to its lower bound in minutes; for example, 420000 ms is 7.0 minutes and
        // reports 5, and anything from 30 minutes up reports 30.
        val diff = elapsedTimeInMillis / 60000.0

        return when {
            diff < 1 -> 0
            diff >= 1 && diff < 5 -> 1
            diff >= 5 && diff < 10 -> 5
            diff >= 10 && diff < 20 -> 10
            diff >= 20 && diff < 30 -> 20
            else -> 30
        }
    }

    private fun sendSaLog() {
        SaLog.sendEvent(
            "Inter101", "Inter1001",
            mapOf(
                "Mode" to
                    if (mode == CommonContract.InterpretationMode.CONVERSATION_MODE) "C" else "L",
                "Duration" to getSimplifiedElapsedTime().toString(),
                "TranslationCount" to translationCount.toString()
            )
        )
    }
}
