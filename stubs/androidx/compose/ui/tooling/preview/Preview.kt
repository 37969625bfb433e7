// Stand-in for androidx.compose.ui.tooling.preview.Preview (Compose's ui-tooling-preview, which
// the registry does not serve). It only marks a composable as a design-time preview for the IDE;
// the tree passes it no parameters, and nothing reads it at run time.
package androidx.compose.ui.tooling.preview

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class Preview
