/*
 * Launches the interpretation screen for a request and sends the launch back to the caller as a
 * PendingIntent. executeAction reads the source code, target code and mode from params. It turns
 * the mode into a mode code with getModeValue. It then builds an intent for InterpretationActivity
 * whose host and guest languages depend on that mode. The intent is wrapped in an immutable
 * PendingIntent and placed in the callback's result bundle under a lock, unless the callback has
 * timed out or has already responded. After that, a "Success" JSON result completes the call.
 */
package com.samsung.android.app.interpreter.app.capsule

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.google.gson.Gson
import com.samsung.android.app.interpreter.app.capsule.response.ActionResult
import com.samsung.android.app.interpreter.app.capsule.response.BaseActionHandler
import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.Repository
import com.samsung.android.app.interpreter.common.utils.DeviceInfoUtils
import com.samsung.android.app.interpreter.interpretation.view.InterpretationActivity

import callback.ActionRunnable

class LaunchInterpreterActionHandler : BaseActionHandler() {
    override fun executeAction(
        context: Context?,
        actionName: String?,
        params: Bundle?,
        responseCallback: ActionRunnable?
    ) {
        // Without a callback no result can be returned, so no intent is built.
        if (responseCallback == null) {
            Log.App.i(TAG, "responseCallback is null")
            return
        }

        Log.App.i(TAG, "action name : $actionName")

        // The action name is only logged and never checked, so any action reaching this handler
        // launches the interpreter.
        val sourceLanguageCode = getParam(params, PARAM_NAME_SOURCE_LANGUAGE_CODE)
        val targetLanguageCode = getParam(params, PARAM_NAME_TARGET_LANGUAGE_CODE)
        val mode = getParam(params, PARAM_NAME_MODE)
        val modeValue = getModeValue(mode)

        Log.App.i(
            TAG,
            "sourceLanguageCode : $sourceLanguageCode" +
                    ", targetLanguageCode : $targetLanguageCode" +
                    ", mode : $modeValue"
        )

        val intent = Intent(context, InterpretationActivity::class.java).apply {
            // In conversation mode the source language is the host language and the target is the
            // guest. Every other mode swaps them: source "en" and target "ko" give host "ko" and
            // guest "en".
            if (modeValue == CommonContract.InterpretationMode.CONVERSATION_MODE.code) {
                putExtra("host_language_code", sourceLanguageCode)
                putExtra("guest_language_code", targetLanguageCode)
            } else {
                putExtra("host_language_code", targetLanguageCode)
                putExtra("guest_language_code", sourceLanguageCode)
            }
            putExtra("interpretation_mode", modeValue)
            // CLEAR_TOP with SINGLE_TOP reuses an existing InterpretationActivity, clearing
            // activities above it and passing it the new extras, instead of stacking a second
            // copy.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }

        // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier matching PendingIntent, so
        // only the latest extras stay usable. FLAG_IMMUTABLE stops the receiver from changing the
        // intent.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val result = ActionResult().apply {
            state = "Success"
        }
        val resultJson = Gson().toJson(result)
        val callback = responseCallback
        // Attach the pending intent to the capsule response under the provider's lock
        synchronized(callback.provider.n) {
            // When timedOut is set, neither the pending intent nor the result is sent.
            if (callback.timedOut) {
                return
            }
            // If a response was already sent, the result bundle is left untouched, but onComplete
            // below is still called.
            if (!callback.responded) {
                callback.result.putParcelable("pending_intent", pendingIntent)
                android.util.Log.i("CapsuleProvider_1.0.26", "action result: pending intent")
            }
        }
        // This is called outside the lock, after the pending intent has been placed in the result
        // bundle.
        callback.onComplete(resultJson)
    }

    /**
     * Without listening-mode support this always returns the conversation code. Otherwise a null
     * mode, or a name that enum valueOf rejects (valueOf is case-sensitive and throws, and
     * runCatching turns that into null), falls back to the stored preference. For example
     * "CONVERSATION_MODE" yields its code, while "conversation" yields the stored mode.
     */
    private fun getModeValue(mode: String?): Int {
        if (!DeviceInfoUtils.isListeningModeSupported()) {
            return CommonContract.InterpretationMode.CONVERSATION_MODE.code
        }
        val defaultMode = Repository.preferences.interpretationMode.code

        return mode?.runCatching {
            CommonContract.InterpretationMode.valueOf(this).code
        }?.getOrNull() ?: defaultMode
    }

    companion object {
        private const val TAG = "LaunchInterpreterActionHandler"
        const val ACTION_LAUNCH_INTERPRETER = "launchInterpreter"
        const val PARAM_NAME_SOURCE_LANGUAGE_CODE = "sourceLanguageCode"
        const val PARAM_NAME_TARGET_LANGUAGE_CODE = "targetLanguageCode"
        const val PARAM_NAME_MODE = "mode"
    }
}
