/*
 * Closes the given activity and removes its task whenever the activity resumes while the Knox
 * policy grays out the interpreter. startMonitor launches a coroutine in the owner's
 * lifecycleScope, and repeatOnLifecycle reruns the check each time the lifecycle reaches RESUMED.
 * When the owner drops below RESUMED, the block is cancelled, and it restarts on the next resume.
 * A positive check shows a short toast first, then finishes.
 */
package com.samsung.android.app.interpreter.interpretation.knoxrestriction

import android.app.Activity
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.interpretation.R
import kotlinx.coroutines.launch

class KnoxActivityTerminator(
    val activity: Activity,
    private val lifecycleOwner: LifecycleOwner
) {
    companion object {
        private const val TAG = "KnoxActivityTerminator"
    }

    private fun toastAndFinish() {
        Log.Interpretation.i(TAG, "toastAndFinish")
        Toast.makeText(
            activity, R.string.interpretation_knox_security_policy_toast_message,
            Toast.LENGTH_SHORT
        )
            .show()
        activity.finishAndRemoveTask()
    }

    /**
     * Each call launches another collector, so one call per owner runs one check per resume.
     */
    fun startMonitor() {
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                if (KnoxRestrictionChecker.isRestricted()) {
                    toastAndFinish()
                }
            }
        }
    }
}
