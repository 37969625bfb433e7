// Stand-in for Samsung's Glance widget-preview extension (SEP generated previews of a widget
// provider in the widget picker), which no registry serves. It keeps each provider's preview state
// in Glance state, one entry per preview size, as the extension does; the picker image itself is
// drawn by the Samsung launcher, so finishing an update only reports the state that would be drawn.
package preview

import android.content.Context
import android.util.Log
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.glance.state.GlanceState
import androidx.glance.state.PreferencesGlanceStateDefinition

private const val TAG = "GlancePreview"

/** Preview sizes kept for every provider: 1x1, 2x1, 2x2 and 4x2 cells. */
private val PREVIEW_SIZES = listOf(1, 2, 8, 16)

/** Key of a provider's preview state for one size. */
fun previewKey(size: Int, providerClass: Class<*>): String =
    "preview-" + providerClass.simpleName + "-" + size

/** Applies [update] to the preview state of every size of the provider. */
suspend fun RequestPreviewUpdate(
    context: Context,
    receiverClass: Class<*>,
    update: suspend (MutablePreferences) -> Unit
) {
    for (size in PREVIEW_SIZES) {
        GlanceState.updateValue(context, PreferencesGlanceStateDefinition, previewKey(size, receiverClass)) {
            it.toMutablePreferences().apply { update(this) }
        }
    }
}

/** Ends a preview update: returns the states the picker would draw now, one per size. */
suspend fun FinishPreviewUpdate(context: Context, receiverClass: Class<*>): List<Preferences> =
    PREVIEW_SIZES.map {
        GlanceState.getValue(context, PreferencesGlanceStateDefinition, previewKey(it, receiverClass))
    }.also { Log.i(TAG, "updateAppWidgetPreview / $receiverClass, ${it.size} sizes") }
