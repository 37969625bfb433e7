/*
 * Places two caller-supplied slots side by side in a row, with mode deciding which box takes the
 * row's default weight and which is size-limited. The untyped invoke casts its arguments and
 * forwards them to the typed invoke. Mode 1 puts first in a weighted box and second in a
 * size-limited box. Mode 0 gives both slots weighted boxes and pads first's box by a gap. Any
 * other mode puts a size-limited first before a weighted second.
 */
package app.ui.layout

import androidx.compose.runtime.Composer
import app.compose.ComposableLambdas
import app.dimens.Dimens
import app.functions.BinaryFunction
import app.functions.TernaryFunction
import app.icons.IconSpec
import app.layout.RowScope
import app.layout.RowScopeImpl
import app.modifiers.Modifiers
import app.preview.SettingPreviewPane
import app.ripple.RippleContainerKt
import app.widget.util.InvalidSessionStateException
import app.widget.util.WidgetPreviews
import kotlin.jvm.internal.Lambda

/**
 * Holds only its constructor values; RowHeaderContent constructs it with mode 0.
 */
class RowActionsContent(
    val first: BinaryFunction,
    val second: BinaryFunction,
    val mode: Int,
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
        when (this.mode) {
            1 -> {
                // The scope is cast to RowScopeImpl to reach defaultWeight, so any other RowScope
                // implementation throws here.
                WidgetPreviews.ScaffoldBox(Modifiers.fillMaxHeight((scope as RowScopeImpl).defaultWeight()), null, ComposableLambdas.composableLambda(composer, 903634185, ScaffoldLambda(first, 6)), composer, 384, 2)
                // In this branch the compact choice has no enclosing group; the two inner group
                // keys alone keep the compact and regular paths apart.
                val wrap = if (SettingPreviewPane.isCompact(composer)) {
                    composer.startReplaceableGroup(2079876686)
                    val modifier = Modifiers.size(RippleContainerKt.getPreviewIconRes(composer).size)
                    composer.endReplaceableGroup()
                    modifier
                } else {
                    composer.startReplaceableGroup(2079876762)
                    val modifier = InvalidSessionStateException.sizeModifier(IconSpec.current(composer), composer)
                    composer.endReplaceableGroup()
                    modifier
                }
                WidgetPreviews.ScaffoldBox(wrap, null, ComposableLambdas.composableLambda(composer, -1346403392, ScaffoldLambda(second, 7)), composer, 384, 2)
            }
            0 -> {
                // Both mode-0 boxes use the same defaultWeight and full-height modifiers. Only
                // first's box also gets padding, whose only non-zero value is Dimens.gap, so the
                // gap is the only difference between them.
                WidgetPreviews.ScaffoldBox(InvalidSessionStateException.padding(Modifiers.fillMaxHeight((scope as RowScopeImpl).defaultWeight()), 0.0f, 0.0f, Dimens.gap(composer), 0.0f, 11), null, ComposableLambdas.composableLambda(composer, 689185091, ScaffoldLambda(first, 2)), composer, 384, 2)
                WidgetPreviews.ScaffoldBox(Modifiers.fillMaxHeight((scope as RowScopeImpl).defaultWeight()), null, ComposableLambdas.composableLambda(composer, 1227906554, ScaffoldLambda(second, 3)), composer, 384, 2)
            }
            else -> {
                // Reached for every mode except 0 and 1, and it mirrors mode 1 with the sized and
                // weighted roles swapped.
                val wrap = if (SettingPreviewPane.isCompact(composer)) {
                    composer.startReplaceableGroup(-1082113493)
                    val modifier = Modifiers.size(RippleContainerKt.getPreviewIconRes(composer).size)
                    composer.endReplaceableGroup()
                    modifier
                } else {
                    composer.startReplaceableGroup(-1082113394)
                    val modifier = InvalidSessionStateException.sizeModifier(IconSpec.current(composer), composer)
                    composer.endReplaceableGroup()
                    modifier
                }
                WidgetPreviews.ScaffoldBox(wrap, null, ComposableLambdas.composableLambda(composer, -2142085353, ScaffoldLambda(first, 8)), composer, 384, 2)
                WidgetPreviews.ScaffoldBox(Modifiers.fillMaxHeight((scope as RowScopeImpl).defaultWeight()), null, ComposableLambdas.composableLambda(composer, 2075974990, ScaffoldLambda(second, 9)), composer, 384, 2)
            }
        }
    }
}
