/*
 * Returns DualScreenManagerImpl when the device reports dual-screen support and a no-op
 * DualScreenManagerStub otherwise, creating a new instance per call.
 */
package com.samsung.android.app.interpreter.interpretation.view.foldable

import com.samsung.android.app.interpreter.common.utils.DeviceInfoUtils

object DualScreenManagerFactory {

    fun create(): DualScreenManager =
        if (DeviceInfoUtils.isDualScreenSupported()) {
            DualScreenManagerImpl()
        } else {
            DualScreenManagerStub()
        }
}
