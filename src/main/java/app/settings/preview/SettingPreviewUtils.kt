/*
 * Provides helpers for the settings preview screen: a Bundle extension that reads a home grid size
 * with a default based on orientation, a composable that chooses between two preview layouts, and
 * a set of fixed CellSizeRatios presets. The composable fills each missing slot with a default
 * composable and a default count of 2. It then passes the same six arguments to whichever layout
 * it picks. The presets are plain values created with the object, and the other two members here
 * do not read them.
 */
package app.settings.preview

import android.graphics.Point
import android.os.Bundle
import android.util.Log
import androidx.compose.runtime.Composable
import app.preview.PreviewBackground
import app.preview.PreviewLambda
import app.settings.pane.SettingPreviewPane
import app.settings.template.TemplateSize
import widget.preview.ResponsiveLayout

object SettingPreviewUtils {

    private const val TAG = "SettingPreviewUtils"

    /**
     * Reads the "hsHomeGrid" point from the options, falling back to a default grid
     * for the orientation.
     */
    @JvmStatic
    fun Bundle.readGridFromOptions(isPortrait: Boolean): Point {
        // Returns null when the key is absent or holds something other than a Point; x and y are
        // then both logged as null.
        val p = getParcelable("hsHomeGrid", Point::class.java)
        val x = p?.x
        val y = p?.y
        Log.d(TAG, "grid($x, $y)" + " from options")
        // The fallback swaps columns and rows with orientation: a portrait call with no stored
        // grid returns Point(4, 6), and a landscape call returns Point(6, 4). A stored point is
        // returned as is, whatever the orientation.
        return p ?: if (isPortrait) Point(4, 6) else Point(6, 4)
    }

    @Composable
    fun SettingPreviewGrid(
        data: DeviceConsumer,
        preview: (@Composable () -> Unit)? = null,
        content: (@Composable () -> Unit)? = null,
        cellEstate: Int = 2,
        trailing: (@Composable () -> Unit)? = null,
        trailingLines: Int = 2,
    ) {
        // The built-in preview pane is used only while no secondary template is active, and the
        // same flag is passed to the default background and top content.
        val showPreview = LocalSecondaryTemplate.current == TemplateCompositor.NONE
        val tail: @Composable () -> Unit = preview ?: { PreviewBackground(data, showPreview) }
        val templateSize = LocalOnSecondaryTemplate.current.value
        val defaultTemplateSize = TemplateSize.DEFAULT
        val top: @Composable () -> Unit = content ?: { PreviewLambda(data, showPreview) }
        val extra = trailing ?: null

        // A caller's count is used only when the caller also supplies the matching slot: with
        // content null and cellEstate = 3, topEstate is still 2. extraLines follows the same rule
        // for trailing.
        val topEstate = if (content != null) cellEstate else 2
        val extraLines = if (trailing != null) trailingLines else 2

        // Both branches receive identical arguments, so the flag decides only which layout draws
        // them.
        if (showPreview)
            SettingPreviewPane.show(data, tail, top, topEstate, extra, extraLines)
        else
            ResponsiveLayout(data, tail, top, topEstate, extra, extraLines)
    }

    /**
     * Each preset takes four fractions followed by a dimension resource, and the values are passed
     * as given with no checks here.
     */
    val GRID_PRESET_J = CellSizeRatios(
        0.142f,
        0.1266f,
        0.134f,
        0.1275f, R.dimen.settings_task_bar_content_padding_start_top
    )

    val GRID_PRESET_K = CellSizeRatios(
        0.1115f,
        0.1266f,
        0.1f,
        0.1275f, R.dimen.settings_task_bar_grid_element_size_1083_row_5
    )

    val GRID_PRESET_L = CellSizeRatios(
        0.089f,
        0.1266f,
        0.08f,
        0.1275f, R.dimen.settings_task_bar_grid_element_size_1083_row_6
    )

    val GRID_PRESET_M = CellSizeRatios(
        0.202f,
        0.1827f,
        0.202f,
        0.1827f, R.dimen.settings_task_bar_content_padding_start_top_portrait
    )

    val GRID_PRESET_N = CellSizeRatios(
        0.1486f,
        0.1827f,
        0.1336f,
        0.1827f, R.dimen.settings_task_bar_content_padding_start_top_portrait
    )

    val GRID_PRESET_A = CellSizeRatios(
        0.231f,
        0.128f,
        0.1213f,
        0.225f, R.dimen.settings_task_bar_grid_element_size
    )

    /**
     * Matches GRID_PRESET_A except for the second and third values.
     */
    val GRID_PRESET_B = CellSizeRatios(
        0.231f,
        0.1242f,
        0.1156f,
        0.225f, R.dimen.settings_task_bar_grid_element_size
    )

    val GRID_PRESET_O = CellSizeRatios(
        0.231f,
        0.118f,
        0.1208f,
        0.225f, R.dimen.settings_task_bar_grid_element_size_23x3
    )

    /**
     * Differs from GRID_PRESET_O only in its second value, 0.114 against 0.118.
     */
    val GRID_PRESET_P = CellSizeRatios(
        0.231f,
        0.114f,
        0.1208f,
        0.225f, R.dimen.settings_task_bar_grid_element_size_23x3
    )

    val GRID_PRESET_C = CellSizeRatios(
        0.1848f,
        0.1205f,
        0.3f,
        0.3f, R.dimen.settings_task_bar_content_padding_start_top_portrait_right_hand
    )

    /**
     * Shares its first, third and fourth values with GRID_PRESET_C and puts a literal integer in
     * the resource slot.
     */
    val GRID_PRESET_Q = CellSizeRatios(
        0.1848f,
        0.114f,
        0.3f,
        0.3f, 2131166034
    )

    val GRID_PRESET_D = CellSizeRatios(
        0.3f,
        0.3f,
        0.0978f,
        0.225f, R.dimen.settings_task_bar_grid_element_size
    )

    /**
     * Differs from GRID_PRESET_D only in its third value, 0.0977 against 0.0978.
     */
    val GRID_PRESET_I = CellSizeRatios(
        0.3f,
        0.3f,
        0.0977f,
        0.225f, R.dimen.settings_task_bar_grid_element_size
    )

    val GRID_PRESET_R = CellSizeRatios(
        0.135f,
        0.0936f,
        0.0937f,
        0.124f, R.dimen.settings_task_bar_grid_element_size_42_5x_7
    )

    val GRID_PRESET_S = CellSizeRatios(
        0.135f,
        0.0749f,
        0.0832f,
        0.124f, 2131166037
    )

    val GRID_PRESET_E = CellSizeRatios(
        0.308f,
        0.18f,
        0.1797f,
        0.3f, R.dimen.settings_task_bar_grid_element_size
    )

    val GRID_PRESET_F = CellSizeRatios(
        0.3f,
        0.3f,
        0.1146f,
        0.3f, R.dimen.settings_task_bar_grid_element_size
    )

    val GRID_PRESET_G = CellSizeRatios(
        0.231f,
        0.128f,
        0.118f,
        0.225f, R.dimen.settings_task_bar_grid_element_size
    )

    /**
     * Shares its first, third and fourth values and its resource with GRID_PRESET_C; only the
     * second value differs.
     */
    val GRID_PRESET_H = CellSizeRatios(
        0.1848f,
        0.128f,
        0.3f,
        0.3f, R.dimen.settings_task_bar_content_padding_start_top_portrait_right_hand
    )
}
