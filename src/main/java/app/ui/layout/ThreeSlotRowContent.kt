/*
 * Splits a row into two full-size boxes, both given the row's default weight. One holds the top
 * slot; the other holds an IconLabelContent that renders middle and bottom through its regular
 * path. Bit 0 of bits decides which box comes first, and each ordering has its own group key.
 */
package app.ui.layout

import androidx.compose.runtime.Composer
import app.compose.ComposableLambdas
import app.functions.BinaryFunction
import app.functions.TernaryFunction
import app.layout.BitMasks
import app.layout.RowScope
import app.layout.RowScopeImpl
import app.modifiers.Modifiers
import app.widget.util.WidgetPreviews
import kotlin.jvm.internal.Lambda

class ThreeSlotRowContent(
    val bits: Int,
    val top: BinaryFunction,
    val spacing: Int,
    val middle: BinaryFunction,
    val bottom: BinaryFunction,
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
        val hasTop = BitMasks.isSet(bits, 0)
        // The cast is needed to reach defaultWeight; any other RowScope implementation throws
        // here.
        val rowScope = scope as RowScopeImpl
        if (hasTop) {
            composer.startReplaceableGroup(2079874569)
            WidgetPreviews.ScaffoldBox(Modifiers.fillMaxSize(rowScope.defaultWeight()), null, ComposableLambdas.composableLambda(composer, -1981036357, ScaffoldLambda(top, 4)), composer, 384, 2)
            // IconLabelContent receives enabled false, so it always takes the regularContent path;
            // its modes 0 and 1 differ only in group keys.
            WidgetPreviews.ScaffoldBox(Modifiers.fillMaxSize(rowScope.defaultWeight()), null, ComposableLambdas.composableLambda(composer, -1774958478, IconLabelContent(false, spacing, middle, bottom, 0)), composer, 384, 2)
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(2079875247)
            WidgetPreviews.ScaffoldBox(Modifiers.fillMaxSize(rowScope.defaultWeight()), null, ComposableLambdas.composableLambda(composer, 67583172, IconLabelContent(false, spacing, middle, bottom, 1)), composer, 384, 2)
            WidgetPreviews.ScaffoldBox(Modifiers.fillMaxSize(rowScope.defaultWeight()), null, ComposableLambdas.composableLambda(composer, 1158299195, ScaffoldLambda(top, 5)), composer, 384, 2)
            composer.endReplaceableGroup()
        }
    }
}
