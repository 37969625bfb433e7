/*
 * Composes one of three renderings chosen by kind, reading its four untyped slots as whatever that
 * branch needs. Kind 0 passes a session, context, preview list and error content to
 * renderPreviews. Kind 1, built by the secondary constructor, lays out a row's text slot between
 * optional leading and trailing icons. Any other kind fades one state's content in or out as a
 * transition changes. Each slot is cast unchecked, so building an instance with a kind whose slots
 * hold other types fails with ClassCastException during composition.
 */
package app.widget.preview

import android.content.Context
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItemHorizontalPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

class PreviewComposableLambda(
    private val p1: Any?,
    private val p2: Any?,
    private val p3: Any?,
    private val p4: Function<*>?,
    private val kind: Int,
) {
    /**
     * Maps the named arguments to slots: p1 is the scope, p2 the trailing icon, p3 the content and
     * p4 the leading icon. In branch 1, p4 therefore sets the start padding and p2 sets the end
     * padding.
     */
    constructor(
        scope: RowScope,
        leading: (@Composable () -> Unit)?,
        trailing: (@Composable () -> Unit)?,
        content: @Composable () -> Unit
    ) : this(scope, trailing, content, leading, 1)

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                renderPreviews(
                    receiver = p1 as WidgetPreviewSession,
                    context = p2 as Context,
                    previews = p3 as List<*>,
                    error = p4 as @Composable () -> Unit,
                    composer = currentComposer,
                    changed = 4168
                )
            }

            1 -> {
                // Text slot: takes the remaining row width, padded only on sides that have an icon.
                Box(
                    with(p1 as RowScope) { Modifier.weight(1f) }
                        .padding(
                            start = if (p4 != null) DropdownMenuItemHorizontalPadding else 0.dp,
                            end = if (p2 != null) DropdownMenuItemHorizontalPadding else 0.dp
                        )
                ) {
                    (p3 as @Composable () -> Unit).invoke()
                }
            }

            else -> {
                // Fades this state's content in or out depending on whether it is the transition's state.
                val transition = p1 as Transition<Any?>
                // The target alpha is 1 when the transition's state equals p3 and 0 otherwise. For
                // example, moving from p3 to another state animates alpha from 1 to 0 using the
                // spec held in p2.
                val alpha by transition.animateFloat(
                    transitionSpec = { p2 as FiniteAnimationSpec<Float> }
                ) { if (it == p3) 1f else 0f }
                // Alpha is applied in a graphics layer, so faded content keeps its layout size.
                Box(Modifier.graphicsLayer { this.alpha = alpha }) {
                    (p4 as @Composable (Any?) -> Unit).invoke(p3)
                }
            }
        }
    }
}
