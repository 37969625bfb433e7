// Stand-in for androidx.compose.ui.tooling.preview.PreviewParameterProvider (Compose's
// ui-tooling-preview, which the registry does not serve). A provider hands a preview the sample
// values it is drawn with; count defaults to the number of those values.
package androidx.compose.ui.tooling.preview

interface PreviewParameterProvider<T> {
    val values: Sequence<T>

    val count: Int
        get() = values.count()
}
