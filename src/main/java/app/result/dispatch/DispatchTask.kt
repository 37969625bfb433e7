package app.result.dispatch

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.util.Log
import java.util.Optional

/**
 * Deferred action selected by [kind]: an error report to a [ListenerRelay]'s
 * listener, a coded notification, or delivery of an activity result.
 */
class DispatchTask(val code: Int, val kind: Int, val owner: Any?, val payload: Any?) : Runnable {
    /**
     * The kind decides how owner and payload are cast, so a mismatched pair fails with a
     * ClassCastException when run.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // log the error, then hand it to the listener if there is one
                owner as ListenerRelay
                var bundle = payload as Bundle?
        val s = "onError : " + code + ", " + bundle + ", " + owner.listener
        Log.e(owner.logTag, s)
        // When the listener is null the error is only logged.
        Optional.ofNullable(owner.listener)
            .ifPresent(java.util.function.Consumer({ it.onError(code, bundle) }))
            }
            1 -> {
                owner as S2.a_2
        owner.b.k(code, payload)
            }
            2 -> {
                // deliver the result to the registered callback, or keep it until one is registered
                val result = (payload as B7.a_2).o
                val registry: f.h_2 = owner as c.k
                // A code with no key in registry.a is dropped with no effect.
                val key = registry.a[code] as String?
                if (key != null) {
                    val entry = registry.e[key] as f.d_2?
                    if (entry?.a == null) {
                        // With no callback yet, the key leaves registry.g and the result waits in
                        // registry.f_3 under that key.
                        registry.g.remove(key)
                        registry.f_3[key] = result
                    } else {
                        val callback = entry.a as f.a_2<Any?>
                        // The callback runs only if the key was still in registry.d, so a key is
                        // delivered once until it is added again.
                        if (registry.d.remove(key)) {
                            callback.a(result)
                        }
                    }
                }
            }
            else -> {
                // report the failed intent-sender launch as a cancelled result
                owner as c.k
                payload as IntentSender.SendIntentException?
        val intent = Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
            .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", payload)

        // The failure goes down the normal result path as RESULT_CANCELED, with the exception,
        // possibly null, carried in the intent extra.
        owner.a(code, Activity.RESULT_CANCELED, intent)
            }
        }
    }
}
