/*
 * Arranges two caller-supplied composable slots inside a column, choosing their order and
 * modifiers from mode and from a bit test on flags. The untyped invoke casts its arguments and
 * forwards them to the typed invoke. That method opens exactly one replaceable group per branch
 * and closes it before returning. Mode 0 pairs a size-limited box with a centered, full-width,
 * spaced box. Every other mode pairs a middle-aligned, full-width box with a full-width,
 * full-height box.
 */
package app.ui.layout

import androidx.compose.runtime.Composer
import app.compose.ComposableLambdas
import app.core.ModifierCompanion
import app.functions.BinaryFunction
import app.functions.TernaryFunction
import app.icons.IconSpec
import app.layout.Alignments
import app.layout.ArrangementWrapper
import app.layout.BitTests
import app.layout.ColumnScope
import app.modifiers.Modifiers
import app.preview.SettingPreviewPane
import app.ripple.RippleContainerKt
import app.spacing.SpacingValues
import app.widget.util.InvalidSessionStateException
import app.widget.util.WidgetPreviews
import kotlin.jvm.internal.Lambda

/**
 * Only bit 2 of flags is consulted, and every mode other than 0 takes the same else branch, so
 * modes 1 and 7 render alike.
 */
class ColumnSectionContent(
    val flags: Int,
    val first: BinaryFunction,
    val second: BinaryFunction,
    val mode: Int,
) : Lambda<Any>(3), TernaryFunction {
    /**
     * A scope or composer of the wrong type, or a null or non-numeric third argument, throws
     * during the casts before anything is emitted.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = invoke(
        p1 as ColumnScope,
        p2 as Composer,
        (p3 as Number).toInt(),
    )

    fun invoke(
        column: ColumnScope,
        composer: Composer,
        unused: Int,
    ) {
        // When set, the slot built from first is emitted before the one built from second, in both
        // mode branches; when clear, second comes first.
        val expand = BitTests.has(flags, 2)
        when (mode) {
            0 -> {
                if (expand) {
                    // Each branch has its own group key, so when expand or mode flips between
                    // recompositions, the composer replaces the old branch's slots instead of
                    // matching them against a differently shaped tree.
                    composer.startReplaceableGroup(423559348)
                    // Computed before either box is emitted because both orderings need it:
                    // compact sizes from the preview icon resource, otherwise from the current
                    // IconSpec.
                    val mod = if (SettingPreviewPane.isCompact(composer)) {
                        composer.startReplaceableGroup(423559437)
                        val modifier = Modifiers.size(RippleContainerKt.getPreviewIconRes(composer).size)
                        composer.endReplaceableGroup()
                        modifier
                    } else {
                        composer.startReplaceableGroup(423559509)
                        val modifier = InvalidSessionStateException.sizeModifier(IconSpec.current(composer), composer)
                        composer.endReplaceableGroup()
                        modifier
                    }
                    WidgetPreviews.ScaffoldBox(mod, null, ComposableLambdas.composableLambda(composer, -1400397705, ScaffoldLambda(first, 10)), composer, 384, 2)
                    // This is the unsized slot: full width, spaced by ArrangementWrapper with the
                    // standard spacing, centered.
                    WidgetPreviews.ScaffoldBox(Modifiers.expandWidth(ModifierCompanion.empty).then(ArrangementWrapper(SpacingValues.standard)), Alignments.center, ComposableLambdas.composableLambda(composer, 1145501792, ScaffoldLambda(second, 11)), composer, 384, 0)
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(423559964)
                    val mod = if (SettingPreviewPane.isCompact(composer)) {
                        composer.startReplaceableGroup(423560033)
                        val modifier = Modifiers.size(RippleContainerKt.getPreviewIconRes(composer).size)
                        composer.endReplaceableGroup()
                        modifier
                    } else {
                        composer.startReplaceableGroup(423560105)
                        val modifier = InvalidSessionStateException.sizeModifier(IconSpec.current(composer), composer)
                        composer.endReplaceableGroup()
                        modifier
                    }
                    WidgetPreviews.ScaffoldBox(Modifiers.expandWidth(ModifierCompanion.empty).then(ArrangementWrapper(SpacingValues.standard)), Alignments.center, ComposableLambdas.composableLambda(composer, 666533070, ScaffoldLambda(second, 12)), composer, 384, 0)
                    WidgetPreviews.ScaffoldBox(mod, null, ComposableLambdas.composableLambda(composer, 2081471223, ScaffoldLambda(first, 13)), composer, 384, 2)
                    composer.endReplaceableGroup()
                }
            }
            else -> {
                if (expand) {
                    // Without the size-limited box, first stays middle-aligned, while second fills
                    // the height and sits at the bottom here, or at the top in the clear branch.
                    composer.startReplaceableGroup(-1443065493)
                    WidgetPreviews.ScaffoldBox(Modifiers.expandWidth(ModifierCompanion.empty).then(ArrangementWrapper(SpacingValues.standard)), Alignments.middle, ComposableLambdas.composableLambda(composer, 482928221, ScaffoldLambda(first, 14)), composer, 384, 0)
                    WidgetPreviews.ScaffoldBox(Modifiers.fillMaxHeight(Modifiers.expandWidth(ModifierCompanion.empty)), Alignments.bottom, ComposableLambdas.composableLambda(composer, 406021268, ScaffoldLambda(second, 15)), composer, 384, 0)
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(-1443065011)
                    WidgetPreviews.ScaffoldBox(Modifiers.fillMaxHeight(Modifiers.expandWidth(ModifierCompanion.empty)), Alignments.top, ComposableLambdas.composableLambda(composer, 1006828518, ScaffoldLambda(second, 16)), composer, 384, 0)
                    WidgetPreviews.ScaffoldBox(Modifiers.expandWidth(ModifierCompanion.empty).then(ArrangementWrapper(SpacingValues.standard)), Alignments.middle, ComposableLambdas.composableLambda(composer, 1368759261, ScaffoldLambda(first, 17)), composer, 384, 0)
                    composer.endReplaceableGroup()
                }
            }
        }
    }
}
