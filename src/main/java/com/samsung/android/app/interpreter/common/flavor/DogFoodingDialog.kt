/*
 * Contract for a dialog shown for one interpretation result, given the result, source, target,
 * timestamp and mode; the optional onDone callback takes a Boolean.
 */
package com.samsung.android.app.interpreter.common.flavor

import android.content.Context

import com.samsung.android.app.interpreter.common.CommonContract

interface DogFoodingDialog {
    fun show(
        context: Context?,
        result: String,
        source: String?,
        target: String,
        timestamp: Long,
        mode: CommonContract.InterpretationMode?,
        onDone: ((Boolean) -> Unit)?,
    )
}
