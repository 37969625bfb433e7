package com.samsung.android.app.interpreter.app

import android.text.TextUtils
import android.util.Log
import app.access2.AppLogger
import com.samsung.android.app.interpreter.app.capsule.AppIconActionHandler
import com.samsung.android.app.interpreter.app.capsule.GetLanguagesActionHandler
import com.samsung.android.app.interpreter.app.capsule.LaunchInterpreterActionHandler
import com.samsung.android.sdk.bixby2.provider.CapsuleProvider
import handler.ActionHandler
import registry.ActionEntry
import task.AppTimerTask
import java.util.Timer

/**
 * Handles registration of Bixby action handlers.
 */
object BixbyAppActionHandler {

    /**
     * Registers the application's Bixby action handlers.
     *
     * @param application must be a valid application instance
     */
    fun registerBixbyActionHandler(application: android.app.Application?) {
        if (application == null) {
            throw IllegalArgumentException("App Context is NULL. pass valid context.")
        }

        // add() throws IllegalStateException unless this instance exists, so it is created before
        // any handler is registered.
        if (AppLogger.instance == null) {
            AppLogger.instance = AppLogger()
        }
        val packageName = application.packageName
        if (TextUtils.isEmpty(packageName)) {
            throw IllegalArgumentException("package name is null or empty.")
        }

        // marks the provider as initialized and wakes a thread waiting on its lock
        synchronized(CapsuleProvider.u) {
            if (!CapsuleProvider.s) {
                CapsuleProvider.s = true
                Log.i("CapsuleProvider_1.0.26", "releasing initialize wait lock.")
                (CapsuleProvider.u as java.lang.Object).notify()
            }
        }

        // Timer() starts a non-daemon thread that stays alive after the task runs.
        val actionCheckTimer = Timer()

        // runs the check task once after 3 seconds
        actionCheckTimer.schedule(AppTimerTask(), 3000)

        Log.i(AppLogger.TAG, "initialized")
        // If an id is empty or the handler is null, add() throws at that id, and ids already added
        // stay registered.
        add(GetLanguagesActionHandler(), "getSupportedLanguageCodes")
        add(LaunchInterpreterActionHandler(), "launchInterpreter")
        // One handler instance serves both the enable and the disable action.
        var iconActionHandler = AppIconActionHandler()
        add(iconActionHandler, "EnableIcon")
        add(iconActionHandler, "DisableIcon")
    }

    /**
     * Adds an app action handler for each of the given action ids. An id that already has a
     * handler keeps it.
     *
     * @param actionHandler handler called for the given actions
     * @param actionIds valid Bixby action ids.
     */
    private fun add(actionHandler: ActionHandler?, vararg actionIds: String) {
        synchronized(AppLogger::class.java) {
            if (AppLogger.instance == null) {
                throw IllegalStateException("The Sbixby instance is NULL. do initialize " + "Sbixby before accessing instance.")
            }
        }
        for (s in actionIds) {
            if (TextUtils.isEmpty(s) || actionHandler == null) {
                throw IllegalArgumentException("Action handler is NULL. pass valid app " + "action handler implementation.")
            }
            synchronized(CapsuleProvider.u) {
                val entry: ActionEntry? = CapsuleProvider.r.get(s) as ActionEntry?
                if (null == entry) {
                    val actionEntry = ActionEntry()
                    actionEntry.handler = actionHandler
                    // New entries start disabled.
                    actionEntry.enabled = false
                    CapsuleProvider.r.put(s, actionEntry)
                    // wakes a thread waiting on the lock when this is the pending action id
                    if (CapsuleProvider.v != null && CapsuleProvider.v == s) {
                        Log.i("CapsuleProvider_1.0.26", "handler added: $s")
                        (CapsuleProvider.u as java.lang.Object).notify()
                    }
                }
            }
        }
    }
}
