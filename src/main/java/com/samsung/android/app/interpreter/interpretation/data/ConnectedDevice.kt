/*
 * Enumerates connected device kinds; isBuds is true only for BUDS and BUDS_STEM.
 */
package com.samsung.android.app.interpreter.interpretation.data

enum class ConnectedDevice {
    NONE,
    BUDS,
    BUDS_STEM,
    OTHER_BT_HEADSETS,
    WIRED;

    fun isBuds() = this == BUDS || this == BUDS_STEM
}
