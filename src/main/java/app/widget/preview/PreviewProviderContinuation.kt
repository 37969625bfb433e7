/*
 * Runs the settings' preview provider, which never returns normally because invoke is typed
 * Nothing.
 */
package app.widget.preview

import android.content.Context
import app.settings.preview.PreviewSettings
import kotlinx.coroutines.CoroutineScope

class PreviewProviderContinuation(
    private val preview: PreviewSettings,
    private val context: Context
) {
    suspend fun invoke(scope: CoroutineScope): Nothing {
        preview.providePreview(context)
    }
}
