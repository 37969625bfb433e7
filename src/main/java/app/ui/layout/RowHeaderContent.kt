/*
 * Builds a header row: a size-limited box holding the header slot, followed by a full-width
 * ScaffoldRow. That row's content is a mode-0 RowActionsContent that lays out content and action.
 * The untyped invoke casts its arguments and forwards them to the typed invoke.
 */
package app.ui.layout

import androidx.compose.runtime.Composer
import app.compose.ComposableLambdas
import app.core.ModifierCompanion
import app.functions.BinaryFunction
import app.functions.TernaryFunction
import app.icons.IconSpec
import app.layout.RowScope
import app.modifiers.Modifiers
import app.preview.SettingPreviewPane
import app.ripple.RippleContainerKt
import lottie.ViewFinder
import app.widget.util.InvalidSessionStateException
import app.widget.util.WidgetPreviews
import kotlin.jvm.internal.Lambda

class RowHeaderContent(
    val header: BinaryFunction,
    val content: BinaryFunction,
    val action: BinaryFunction,
) : Lambda<Any>(3), TernaryFunction {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = invoke(
        p1 as RowScope,
        p2 as Composer,
        (p3 as Number).toInt(),
    )

    fun invoke(
        scope: RowScope,
        composer: Composer,
        unused: Int,
    ) {
        // The header box follows the same rule used in the other layouts: sized from the preview
        // icon resource when compact, otherwise from the current IconSpec, each path in its own
        // group.
        val wrap = if (SettingPreviewPane.isCompact(composer)) {
            composer.startReplaceableGroup(2079872694)
            val modifier = Modifiers.size(RippleContainerKt.getPreviewIconRes(composer).size)
            composer.endReplaceableGroup()
            modifier
        } else {
            composer.startReplaceableGroup(2079872770)
            val modifier = InvalidSessionStateException.sizeModifier(IconSpec.current(composer), composer)
            composer.endReplaceableGroup()
            modifier
        }
        WidgetPreviews.ScaffoldBox(wrap, null, ComposableLambdas.composableLambda(composer, -1359106977, ScaffoldLambda(header, 1)), composer, 384, 2)
        // content and action become first and second of RowActionsContent. In mode 0 both get
        // weighted boxes, and content's box is padded by the gap.
        ViewFinder.ScaffoldRow(Modifiers.fillMaxWidth(ModifierCompanion.empty), 0, 1, ComposableLambdas.composableLambda(composer, -1505317659, RowActionsContent(content, action, 0)), composer, 3072, 2)
    }
}
