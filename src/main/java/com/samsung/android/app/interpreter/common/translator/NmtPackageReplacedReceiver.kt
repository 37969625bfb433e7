/*
 * Listens for the replacement of any package whose name starts with com.samsung.android.nmt and
 * clears the given NeuralTranslator when one arrives. Registration happens in the constructor, so
 * the receiver is active as soon as the object exists and stays active until unregisterReceiver is
 * called.
 */
package com.samsung.android.app.interpreter.common.translator

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.PatternMatcher
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.sdk.scs.ai.translation.NeuralTranslator

class NmtPackageReplacedReceiver(
    val context: Context,
    val neuralTranslator: NeuralTranslator
) {
    companion object {
        private const val TAG = "NmtPackageReplacedReceiver"
    }

    private val packageReplacedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.Common.i(TAG, "onReceive $intent")
            neuralTranslator.clear()
        }
    }

    init {
        registerReceiver()
    }

    private fun registerReceiver() {
        Log.Common.i(TAG, "registerReceiver")
        val intentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_REPLACED)
            addDataScheme("package")
            // PATTERN_PREFIX matches every package name that begins with this string, not only the
            // exact name.
            addDataSchemeSpecificPart("com.samsung.android.nmt", PatternMatcher.PATTERN_PREFIX)
        }
        context.registerReceiver(packageReplacedReceiver, intentFilter)
    }

    /**
     * Calling this a second time fails, because Android throws when the receiver is no longer
     * registered.
     */
    fun unregisterReceiver() {
        Log.Common.i(TAG, "unregisterReceiver")
        context.unregisterReceiver(packageReplacedReceiver)
    }
}
