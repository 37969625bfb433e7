/*
 * Holds a widget's background options and derives from them a log map, whether the background
 * should be light, and which shape to draw.
 */
package com.samsung.android.app.interpreter.interpretation.viewmodel

import android.content.Context
import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.utils.DeviceInfoUtils
import com.samsung.android.app.interpreter.interpretation.util.UiUtils
import app.settings.preview.WidgetShape
import widgetsize.WidgetSize

data class Backgrounds(
    var syncDarkMode: Boolean,
    var theme: Int,
    var transparency: Int,
    var shapeCode: Int = 0
) {
    fun getSaLogMap(widgetSize: WidgetSize): Map<String, String> {
        // Maps the theme code to a log value: LIGHT gives 1, DARK gives 2, MATCH gives 0, and
        // anything else gives -1.
        val theme = when (this.theme) {
            CommonContract.WidgetBackground.LIGHT.code -> 1
            CommonContract.WidgetBackground.DARK.code -> 2
            CommonContract.WidgetBackground.MATCH.code -> 0
            else -> -1
        }
        // Trans is a bucket by integer division: transparency 0 to 4 gives 1, 5 gives 2, and 100
        // gives 21.
        val logMap = mutableMapOf(
            "BG" to theme.toString(),
            "Trans" to (transparency / 5 + 1).toString()
        )
        // Shape is logged only for a size equal to WidgetSize(8).
        if (widgetSize == WidgetSize(8)) {
            logMap["Shape"] = shapeCode.toString()
        }
        return logMap
    }

    fun shouldBackgroundColorLight(context: Context): Boolean {
        // Up to version 60101 the background is light only when theme equals WidgetTheme.LIGHT and
        // dark mode is not both synced and on. Later versions ignore syncDarkMode, follow the
        // system for MATCH and treat unknown codes as light.
        return if (DeviceInfoUtils.getOneUiVersion() <= 60101) {
            val isDarkModeEnabled = UiUtils.isDarkModeEnabled(context)
            !(syncDarkMode && isDarkModeEnabled) && isLightTheme()
        } else {
            when (theme) {
                CommonContract.WidgetBackground.LIGHT.code -> true
                CommonContract.WidgetBackground.DARK.code -> false
                CommonContract.WidgetBackground.MATCH.code -> !UiUtils.isDarkModeEnabled(context)
                else -> true
            }
        }
    }

    private fun isLightTheme() = theme == CommonContract.WidgetTheme.LIGHT.code

    fun getGlanceShape(): WidgetShape {
        // Codes 1 to 4 pick a shape; 0, the default, and any other code give None.
        return when (shapeCode) {
            1 -> WidgetShape.RightLeaf
            2 -> WidgetShape.LeftLeaf
            3 -> WidgetShape.LeftSpeechBalloon
            4 -> WidgetShape.RightSpeechBalloon
            else -> WidgetShape.None
        }
    }
}
