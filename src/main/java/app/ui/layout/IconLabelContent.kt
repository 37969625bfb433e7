/*
 * Chooses between SettingPreviewPane's compact and regular content for a label and icon, passing
 * padding through unchanged, and skips the whole body when the composer allows it.
 */
package app.ui.layout

import androidx.compose.runtime.Composer
import app.functions.BinaryFunction
import app.preview.SettingPreviewPane
import kotlin.jvm.internal.Lambda

/**
 * The mode only selects the replaceable-group keys; both modes render the same content.
 */
class IconLabelContent(
    val enabled: Boolean,
    val padding: Int,
    val label: BinaryFunction,
    val icon: BinaryFunction,
    val mode: Int,
) : Lambda<Any>(2), BinaryFunction {
    /**
     * Returns Unit on every path, the skipped one included, so callers of the untyped function
     * always receive a value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        // Skips only when the int argument masked with 0xb equals 2 and the composer reports it
        // can skip; for example 2 and 6 qualify, 3 does not.
        if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            when (mode) {
                0 -> {
                    // If enabled is set, compactContent is used, otherwise regularContent; each
                    // call sits in its own group.
                    if (enabled) {
                        composer.startReplaceableGroup(1436374735)
                        SettingPreviewPane.compactContent(padding, label, icon, composer)
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(1436374794)
                        SettingPreviewPane.regularContent(padding, label, icon, composer)
                        composer.endReplaceableGroup()
                    }
                }
                else -> {
                    if (enabled) {
                        composer.startReplaceableGroup(1436375132)
                        SettingPreviewPane.compactContent(padding, label, icon, composer)
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(1436375191)
                        SettingPreviewPane.regularContent(padding, label, icon, composer)
                        composer.endReplaceableGroup()
                    }
                }
            }
        }
        return Unit
    }
}
