package app.settings.preview

import android.content.Context

/**
 * A widget that can show a preview of itself. providePreview publishes the preview content (through
 * the PreviewSessionElement of its coroutine context) and suspends until it is cancelled, so it
 * never returns normally.
 */
abstract class PreviewSettings {
    abstract suspend fun providePreview(context: Context): Nothing
}
