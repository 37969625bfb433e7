/*
 * Builds actions that open the system intelligence-service settings screen for a result and pass
 * its result code to a callback supplied at launch time. Each public overload, for an activity or
 * a fragment, registers a StartActivityForResult launcher whose callback feeds a ConsumerWrapper.
 * It then returns a function that stores the caller's consumer in that wrapper, launches the
 * intent, and reports whether launching threw. Because registerForActivityResult runs inside those
 * overloads, they must be called while the activity or fragment still allows registration, before
 * it is started. A separate helper opens the global settings screen directly and sends an
 * analytics event.
 */
package com.samsung.android.app.interpreter.common.onboarding

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.samsung.android.app.interpreter.common.CommonContextHolder
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.samsunganalytics.SaLog

object IntelligenceServiceUtils {
    private const val TAG = "IntelligenceServiceUtils"

    /**
     * Wrapper class that accepts the only consumer asynchronously.
     * It can be used when the consumer time is unknown.
     */
    class ConsumerWrapper<T> {
        /**
         * Replaced on each launch, so only the most recent launch's consumer receives results.
         */
        var consumer: ((T) -> Unit)? = null

        /**
         * invoke returns non-null Unit, so the logging branch runs only when no consumer is set,
         * and that result is dropped.
         */
        fun accept(data: T) {
            consumer?.invoke(data)
                ?: Log.Common.e(TAG, "ConsumerWrapper.accept: consumer is null")
        }
    }

    private const val INTELLIGENCE_SERVICE_SETTINGS_ACTION =
        "com.samsung.android.settings.action.INTELLIGENCE_SERVICE_SETTINGS"
    private const val EXTRA_KEY_CALLING_PACKAGE = "key_calling_package"

    private fun getActivityResultLauncher(
        activity: ComponentActivity,
        resultCodeConsumerWrapper: ConsumerWrapper<Int>
    ): ActivityResultLauncher<Intent> {
        return activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { activityResult: ActivityResult ->
            onLauncherResult(resultCodeConsumerWrapper, activityResult)
        }
    }

    /**
     * The returned function takes the result-code consumer and returns whether the launch call
     * succeeded. Each call creates its own wrapper and registers its own launcher.
     */
    fun getIntelligenceServiceGuideAction(componentActivity: ComponentActivity): ((Int) -> Unit) -> Boolean {
        val resultCodeConsumerWrapper = ConsumerWrapper<Int>()
        return getIntelligenceServiceGuideAction(
            getActivityResultLauncher(componentActivity, resultCodeConsumerWrapper),
            resultCodeConsumerWrapper
        )
    }

    private fun getActivityResultLauncher(
        fragment: Fragment,
        resultCodeConsumerWrapper: ConsumerWrapper<Int>
    ): ActivityResultLauncher<Intent> {
        return fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { activityResult: ActivityResult ->
            onLauncherResult(resultCodeConsumerWrapper, activityResult)
        }
    }

    fun getIntelligenceServiceGuideAction(fragment: Fragment): ((Int) -> Unit) -> Boolean {
        val resultCodeConsumerWrapper = ConsumerWrapper<Int>()
        return getIntelligenceServiceGuideAction(
            getActivityResultLauncher(fragment, resultCodeConsumerWrapper),
            resultCodeConsumerWrapper
        )
    }

    private fun getIntelligenceServiceGuideAction(
        activityResultLauncher: ActivityResultLauncher<Intent>,
        resultCodeConsumerWrapper: ConsumerWrapper<Int>
    ): ((Int) -> Unit) -> Boolean {
        Log.Common.d(TAG, "getIntelligenceServiceGuideAction.")
        return { resultCodeConsumer: (Int) -> Unit ->
            launchIntelligenceServiceSettings(
                resultCodeConsumerWrapper,
                activityResultLauncher,
                resultCodeConsumer
            )
        }
    }

    /**
     * The consumer is stored before launch so that it is in place when the result arrives. Any
     * exception, such as ActivityNotFoundException when nothing handles the action, yields false.
     * True only means launch did not throw; the result code comes later.
     */
    fun launchIntelligenceServiceSettings(
        resultCodeConsumerWrapper: ConsumerWrapper<Int>,
        activityResultLauncher: ActivityResultLauncher<Intent>,
        resultCodeConsumer: (Int) -> Unit
    ): Boolean {
        return try {
            resultCodeConsumerWrapper.consumer = resultCodeConsumer
            val intent = Intent(INTELLIGENCE_SERVICE_SETTINGS_ACTION)
            with(intent) {
                // Restricts resolution to the com.android.settings package; the extra tells the
                // settings screen which app asked.
                setPackage("com.android.settings")
                putExtra(
                    EXTRA_KEY_CALLING_PACKAGE,
                    CommonContextHolder.applicationContext.packageName
                )
            }
            Log.Common.i(TAG, "Launch INTELLIGENCE_SERVICE_SETTINGS.")
            activityResultLauncher.launch(intent)
            true
        } catch (e: Exception) {
            Log.Common.e(TAG, "Launch INTELLIGENCE_SERVICE_SETTINGS failed: $e")
            false
        }
    }

    fun onLauncherResult(
        consumerWrapper: ConsumerWrapper<Int>,
        activityResult: ActivityResult
    ) {
        consumerWrapper.accept(activityResult.resultCode)
    }

    fun startUsefulFeatureSettingsActivityWithHighlight(context: Context) {
        Intent().apply {
            // NEW_TASK is needed when the context is not an activity. CLEAR_TASK clears the task
            // the screen starts in.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            setAction("com.samsung.android.settings.action.INTELLIGENCE_SERVICE_GLOBAL_SETTINGS")
            context.startActivity(this)
        }
        // Not reached if startActivity throws, since nothing here catches the exception.
        SaLog.sendEvent("Inter02", "Inter026")
    }
}
