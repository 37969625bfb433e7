/*
 * Adapts captured arguments to the (Composer, Int) form that a composable body takes. Kind 0 calls
 * renderPreviews again with the session, context, preview list and error content. Any other kind
 * calls the ComposableLambda in p1, passing p2 through p4 as its three arguments.
 */
package app.widget.preview

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags

class PreviewContentLambda(
    private val p1: Any?,
    private val p2: Any?,
    private val p3: Any?,
    private val p4: Any?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * The parameters shadow the fields. Bare p1 is the Composer, while this.p1 is the captured
     * slot.
     */
    override operator fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> {
                val changed = updateChangedFlags(this.changed or 0b1)
                renderPreviews(
                    receiver = this.p1 as WidgetPreviewSession,
                    context = this.p2 as Context,
                    previews = this.p3 as List<*>,
                    error = this.p4 as @Composable () -> Unit,
                    composer = p1,
                    changed = changed
                )
            }

            else -> {
                val changed = updateChangedFlags(this.changed) or 0b1
                (this.p1 as ComposableLambda).invoke(
                    this.p2,
                    this.p3,
                    this.p4,
                    p1,
                    changed,
                )
            }
        }
    }
}
