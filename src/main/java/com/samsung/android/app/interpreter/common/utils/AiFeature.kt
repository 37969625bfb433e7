/*
 * Contextual mode is reported as supported only when DeviceInfoUtils gives a One UI version number
 * of at least 70000.
 */
package com.samsung.android.app.interpreter.common.utils

enum class AiFeature {
    CONTEXTUAL_MODE;

    val isSupported: Boolean
        get() = when (this) {
            CONTEXTUAL_MODE -> isOneUi7Supported
        }

    private val isOneUi7Supported: Boolean
        get() = DeviceInfoUtils.getOneUiVersion() >= 70000
}
