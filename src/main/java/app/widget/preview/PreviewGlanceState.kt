package app.widget.preview

/**
 * Wraps a string-keyed map whose values may be null.
 */
internal data class PreviewGlanceState(
    val state: Map<String, Any?>
)
