/*
 * Picks the dual-screen enabler by One UI version: at or above 60101 it returns
 * SepDualScreenEnabler, below that the reflection-based RefDualScreenEnabler, creating a new
 * instance on each call.
 */
package com.samsung.android.app.interpreter.interpretation.view.foldable

import com.samsung.android.app.interpreter.common.utils.DeviceInfoUtils

object DualScreenEnablerFactory {

    fun create(): DualScreenEnabler = if(DeviceInfoUtils.getOneUiVersion() >= 60101){
        SepDualScreenEnabler()
    } else {
        RefDualScreenEnabler()
    }
}
