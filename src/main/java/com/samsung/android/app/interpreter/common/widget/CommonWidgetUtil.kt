/*
 * Supplies default widget settings chosen by the reported One UI version. Above 60101 the defaults
 * are the MATCH background code and transparency 6; otherwise they are LIGHT and 10. Both are
 * getters, so the version is read on each access.
 */
package com.samsung.android.app.interpreter.common.widget

import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.utils.DeviceInfoUtils

object CommonWidgetUtil {

    /**
     * get default theme code value
     */
    val defaultTheme: Int
        get() {
        return if (DeviceInfoUtils.getOneUiVersion() > 60101) {
            CommonContract.WidgetBackground.MATCH.code
        } else {
            CommonContract.WidgetBackground.LIGHT.code
        }
    }

    /**
     * get default transparency value
     */
    val defaultTransparency: Int
        get() {
        return if (DeviceInfoUtils.getOneUiVersion() > 60101) {
            6
        } else {
            10
        }
    }
}
