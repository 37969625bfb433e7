/*
 * Runs first-use onboarding as an RxJava Completable. It completes immediately in shop-demo mode,
 * or when an account exists and the "ai_info_confirmed" system setting is 1. Otherwise it opens
 * the intelligence-service guide, then signs in if there is no account, and on success writes the
 * flag. The two constructor actions take a result-code callback and return whether they launched.
 * Their results flow through handleGuideResult and handleSignInResult, which end the emitter.
 * isProgressing rejects overlapping runs and is cleared in doFinally.
 */
package com.samsung.android.app.interpreter.common.onboarding

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import android.provider.Settings
import com.samsung.android.app.interpreter.common.CommonContextHolder
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.Repository
import com.samsung.android.app.interpreter.common.samsungaccount.SaHelper
import com.samsung.android.app.interpreter.common.utils.DeviceInfoUtils

class Onboarding(
    private val intelligenceServiceGuideAction: ((Int) -> Unit) -> Boolean,
    private val signInAction: ((Int) -> Unit) -> Boolean
) {
    /**
     * Set when the Completable is subscribed, not when performIfNeeded is called, and cleared on
     * complete, error or dispose.
     */
    private var isProgressing = false

    enum class Error {
        INTELLIGENCE_SERVICE_GUIDE_FAILED,
        SIGN_IN_FAILED,
        ONBOARDING_ALREADY_PROGRESSING
    }

    private fun confirmIntelligenceServiceGuide() {
        Settings.System.putInt(
            CommonContextHolder.applicationContext.getContentResolver(),
            "ai_info_confirmed",
            1
        )
    }

    private fun doSignIn(emitter: CompletableEmitter) {
        // When the action returns false its callback never runs, so this error is the only way the
        // Completable ends.
        if (!signInAction.invoke { resultCode: Int -> handleSignInResult(emitter, resultCode) }) {
            Log.Common.e(TAG, "signIn returned false.")
            val cause = Exception(Error.SIGN_IN_FAILED.name)
            emitter.onError(cause)
        }
    }

    /**
     * A missing key reads as 0, so a device that never wrote the flag counts as unconfirmed.
     */
    private fun hasIntelligenceServiceGuideBeenConfirmed(): Boolean {
        return Settings.System.getInt(
            CommonContextHolder.applicationContext.getContentResolver(),
            "ai_info_confirmed",
            0
        ) == 1
    }

    fun performIfNeeded(): Completable {
        if (isProgressing) {
            Log.Common.i(TAG, "Onboarding is already progressing.")
            val cause = Exception(Error.ONBOARDING_ALREADY_PROGRESSING.name)
            return Completable.error(cause)
        }
        if (DeviceInfoUtils.isShopDemo(CommonContextHolder.applicationContext)) {
            Log.Common.i(TAG, "LDU Model. It should be working without SA")
            return Completable.complete()
        }
        // Both conditions are required; an account without confirmation still goes through the
        // guide.
        if (SaHelper.hasAccount() && hasIntelligenceServiceGuideBeenConfirmed()) {
            Log.Common.i(
                TAG,
                "Has account and IntelligenceServiceGuide confirmed before. Onboarding not needed."
            )
            return Completable.complete()
        }
        // create defers the work, so nothing launches until subscription, and each subscription
        // launches the guide again.
        return Completable.create { emitter: CompletableEmitter -> startIntelligenceServiceGuide(emitter) }
            .doFinally { resetProgressing() }
    }

    fun startIntelligenceServiceGuide(emitter: CompletableEmitter) {
        isProgressing = true
        if (!intelligenceServiceGuideAction.invoke { resultCode: Int ->
                handleGuideResult(
                    emitter,
                    resultCode
                )
            }) {
            Log.Common.e(TAG, "intelligenceServiceGuideAction returned false.")
            val cause = Exception(Error.INTELLIGENCE_SERVICE_GUIDE_FAILED.name)
            emitter.onError(cause)
        }
    }

    fun handleGuideResult(emitter: CompletableEmitter, resultCode: Int) {
        Log.Common.i(TAG, "intelligenceServiceGuide resultCode: $resultCode")
        // -1 is Activity.RESULT_OK. Any other code, such as 0 for a cancel, fails onboarding
        // without writing the flag.
        if (resultCode != -1) {
            val cause = Exception(Error.INTELLIGENCE_SERVICE_GUIDE_FAILED.name)
            emitter.onError(cause)
        } else if (SaHelper.hasAccount()) {
            Log.Common.i(
                TAG,
                "intelligenceServiceGuide Confirmed while account already signed in."
            )
            // The account already exists, so sign-in is skipped; an immediate account refresh is
            // requested and confirmation is recorded.
            Repository.preferences.setImmediateSamsungAccountRefreshNeeded(true)
            confirmIntelligenceServiceGuide()
            emitter.onComplete()
        } else {
            doSignIn(emitter)
        }
    }

    fun handleSignInResult(emitter: CompletableEmitter, resultCode: Int) {
        Log.Common.i(TAG, "signIn resultCode: $resultCode")
        // The flag is written only after a successful sign-in, so a cancelled sign-in brings the
        // guide back on the next run.
        if (resultCode == -1) {
            confirmIntelligenceServiceGuide()
            emitter.onComplete()
        } else {
            emitter.onError(Exception(Error.SIGN_IN_FAILED.name))
        }
    }

    /**
     * Called from doFinally once the onboarding Completable terminates or is disposed.
     */
    fun resetProgressing() {
        isProgressing = false
    }

    private companion object {
        const val TAG = "Onboarding"
    }
}
