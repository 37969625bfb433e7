/*
 * Loads preview states into the session only when the widget has a state definition. It then sets
 * the produced value to true, marking the step done whether or not any states were loaded.
 */
package app.widget.preview

import android.content.Context
import androidx.compose.runtime.ProduceStateScope

class PreviewStateCollector(
    private val previewHolder: WidgetPreviewSession,
    private val context: Context
) {
    suspend fun invoke(scope: ProduceStateScope<Boolean>) {
        if (previewHolder.widget.stateDefinition != null) {
            previewHolder.previewState = previewHolder.getPreviewStates(context)
        }

        scope.value = true
    }
}
