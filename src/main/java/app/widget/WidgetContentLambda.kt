/*
 * Runs one of nine bodies for a two-argument invoke, chosen by the stored selector and fed from
 * three untyped slots. Branch 2 takes floats and forwards a scroll delta. Every other branch takes
 * a compose context and an integer, and skips when p1 masked with 3 or 0xb equals 2 while the
 * composer is skipping. Branches 5 and 6 emit a layout node directly, using the same sequence:
 * check the applier, start a reusable node, create or reuse it, set measure policy, locals, key
 * hash and modifier, run the content, then end the node. The only secondary constructor fixes
 * selector 5.
 */
package app.widget

import android.content.Context
import android.util.Log
import app.settings.preview.BubbleStyle
import app.settings.preview.TemplateContent
import app.settings.preview.TemplateLambda
import app.settings.preview.TemplateState
import font.FontList
import font.FontWeights
import gestures.ContentBlock
import gestures.DrawBlock
import gestures.ScrollHandler
import gestures.ScrollLogic
import graphics.ColorValue
import insets.PaddingSpec
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxLayout
import layout.ColumnContentScope
import layout.ColumnLayout
import layout.InsetSpec
import layout.IntrinsicMode
import layout.RowContentScope
import locals.WidgetLocals
import material.ButtonSizes
import material.Elevations
import material.TextStyles
import modifiers.FixedColor
import modifiers.Modifiers
import node.NodeSetters
import palette.WidgetColors
import platform.AdaptiveRow
import platform.PlatformOwner
import platform.UriOpener
import runtime.ComposeContext
import runtime.ComposeContextImpl
import runtime.ComposeSupport
import runtime.NodeApplier
import runtime.ProvidedValue
import runtime.ReadableState
import runtime.StateSource
import support.KeyHashes
import text.TextAppearance
import theme.ColorResolver
import tokens.ButtonTokens
import typefaces.SystemTypefaces
import ui.Alignments
import ui.ElementModifier
import ui.EmptyModifier
import ui.ModifierMaterializer
import units.TextUnits
import widget.preview.PreviewWidget

// Each selector value is a separate two-argument body sharing this class.
public class WidgetContentLambda(
    @JvmField val secondary: Any?,
    @JvmField val primary: Any?,
    @JvmField val tertiary: Any?,
    @JvmField val selector: Int,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    /**
     * padding goes into secondary and modifier into primary, swapped from the parameter order.
     * Branch 5 reads them back in that layout.
     */
    constructor(modifier: ElementModifier?, padding: PaddingSpec?, content: Function3<*, *, *, *>?) :
        this(padding, modifier, content, 5)

    override fun invoke(p0: Any?, p1: Any?) {
        when (selector) {
            0 -> {
                val composer = p0 as ComposeContext
                // The test is the reverse of the skip test. The body runs unless p1 masked with 3
                // equals 2 and the composer is skipping, in which case the group is skipped whole.
                if (((p1 as Number).toInt() and 3) != 2 || !(composer as ComposeContextImpl).skipping) {
                    // The same config is passed both to PopupContentLambda and to PopupFrame. The
                    // wrapped callback from tertiary is remembered under a fixed key.
                    val config = secondary as PopupConfig?
                    val content = ComposableLambdas.rememberLambda(
                        1156688164,
                        PopupContentLambda(0, tertiary as Function1<*, *>?, config),
                        composer,
                    )
                    PopupFrame(config, primary as ElementModifier?, content, composer, 384, 0)
                } else {
                    (composer as ComposeContextImpl).skipToGroupEnd()
                }
            }
            1 -> {
                val composer = p0 as ComposeContext
                // Same skip rule as branch 0, but with mask 0xb. The icon, shape and content slots
                // map to secondary, primary and tertiary.
                if (((p1 as Number).toInt() and 0xb) != 2 || !(composer as ComposeContextImpl).skipping) {
                    val content = tertiary as Function2<*, *, *>?
                    val icon = secondary as String?
                    val shape = primary as BubbleStyle?
                    PreviewWidget(icon, shape, content, composer, 512)
                } else {
                    (composer as ComposeContextImpl).skipToGroupEnd()
                }
            }
            2 -> {
                // Branch 2 is not composable. p0 is the total offset requested so far, the second
                // float is ignored, and the FloatRef in secondary carries the amount already
                // scrolled between calls.
                val floatValue = (p0 as Number).toFloat()
                (p1 as Number).toFloat()
                // Scrolls only by the part of the delta that has not been consumed yet
                val consumed = secondary as Ref.FloatRef
                // Only the unconsumed part is sent on. For example, p0 = 30 with 12 already
                // consumed gives delta = 18.
                val delta = floatValue - consumed.element
                val logic = primary as ScrollLogic
                // The delta is reversed as needed before becoming an offset, and the dispatched
                // result is reversed back, so consumed stays in the caller's direction.
                val offset = logic.toOffset(logic.reverseIfNeeded(delta))
                val target = (tertiary as ScrollHandler).logic
                val scrolled = logic.reverseIfNeeded(
                    logic.toFloat(ScrollLogic.dispatchScroll(target, target.outerScope, offset, 1))
                )
                // Only what was actually scrolled is added. If 10 of the 18 went through, consumed
                // becomes 22, and a later call with p0 = 30 asks for 8.
                consumed.element += scrolled
            }
            3 -> {
                val composer = p0 as ComposeContext
                if (((p1 as Number).toInt() and 0xb) != 2 || !(composer as ComposeContextImpl).skipping) {
                    // leading and trailing are read from their refs when the body runs, so
                    // whatever the refs hold at that moment is used.
                    val leading = (secondary as Ref.ObjectRef<*>).element as Function2<Any?, Any?, Any?>?
                    val impl = composer as ComposeContextImpl
                    // Each slot gets its own replaceable group with a distinct key. The group is
                    // started and ended even when the slot is null, so the group sequence is the
                    // same whether leading or trailing is present or not.
                    impl.startReplaceableGroup(1266280908)
                    leading?.invoke(impl, 0)
                    impl.end(false)
                    val trailing = (primary as Ref.ObjectRef<*>).element as Function2<Any?, Any?, Any?>?
                    impl.startReplaceableGroup(1266280953)
                    trailing?.invoke(impl, 0)
                    impl.end(false)
                    // tertiary is cast as non-null and always invoked, unlike leading and
                    // trailing. It sits in a third group with its own key.
                    impl.startReplaceableGroup(1266281099)
                    (tertiary as Function2<Any?, Any?, Any?>).invoke(impl, 0)
                    impl.end(false)
                } else {
                    (composer as ComposeContextImpl).skipToGroupEnd()
                }
            }
            4 -> {
                val composer = p0 as ComposeContext
                if (((p1 as Number).toInt() and 3) != 2 || !(composer as ComposeContextImpl).skipping) {
                    AdaptiveRow(
                        secondary as PlatformOwner?,
                        primary as UriOpener?,
                        tertiary as Function2<*, *, *>?,
                        composer,
                        0,
                    )
                } else {
                    (composer as ComposeContextImpl).skipToGroupEnd()
                }
            }
            5 -> {
                val composer = p0 as ComposeContext
                if (((p1 as Number).toInt() and 3) != 2 || !(composer as ComposeContextImpl).skipping) {
                    val minHeight = ButtonSizes.minHeight
                    // The modifier starts from primary, applies ButtonSizes.minHeight and
                    // IntrinsicMode.Max, then adds the padding from secondary.
                    val modifier = Modifiers.padding(
                        androidx.compose.foundation.layout.b_2.l(
                            androidx.compose.foundation.layout.b_2.i(primary as ElementModifier?, 0.0f, minHeight, 1),
                            IntrinsicMode.Max,
                        ),
                        secondary as PaddingSpec?,
                    )
                    // The column places children from the top, aligned to the start.
                    val policy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val impl = composer as ComposeContextImpl
                    val keyHash = impl.compoundKeyHash
                    val locals = impl.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = NodeSetters.nodeFactory
                    // Layout nodes can only be emitted through a node applier
                    if (impl.applier !is NodeApplier) {
                        ComposeSupport.invalidApplier()
                        // The throw ends this path even if invalidApplier returns normally, so no
                        // node is started without a NodeApplier.
                        throw NullPointerException()
                    }
                    // startReusableNode must come before create-or-use. When inserting, a new node
                    // is built from nodeFactory; otherwise the existing node at this position is
                    // reused.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    // Setters run in a fixed order: measure policy, locals, key hash, then
                    // modifier.
                    ComposeSupport.updateNode(composer, policy, NodeSetters.setMeasurePolicy)
                    ComposeSupport.updateNode(composer, locals, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    // The key hash is written only on insertion or when the remembered value
                    // differs from the current compoundKeyHash.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        KeyHashes.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposeSupport.updateNode(composer, materialized, NodeSetters.setModifier)
                    (tertiary as Function3<Any?, Any?, Any?, Any?>).invoke(ColumnContentScope.instance, composer, 6)
                    // end(true) closes the node opened above. The content ran inside it with
                    // ColumnContentScope.instance as receiver and flags 6.
                    impl.end(true)
                } else {
                    (composer as ComposeContextImpl).skipToGroupEnd()
                }
            }
            6 -> {
                val composer = p0 as ComposeContext
                if (((p1 as Number).toInt() and 3) != 2 || !(composer as ComposeContextImpl).skipping) {
                    val modifier = androidx.compose.ui.layout.a_2.c(EmptyModifier.instance, "Container")
                    // valueRef is a bound property reference. DrawBlock therefore reads the
                    // state's value whenever the reference is invoked, not a copy taken during
                    // composition.
                    val valueRef = (secondary as ReadableState<*>)::value
                    val elevation = Elevations.base
                    val drawn = androidx.compose.ui.draw.a_2.c(DrawBlock(27, valueRef, primary as InsetSpec?), modifier)
                    // The box places children at the top start. The node emission below follows
                    // the same steps as branch 5.
                    val policy = BoxLayout.measurePolicy(Alignments.topStart, true)
                    val impl = composer as ComposeContextImpl
                    val keyHash = impl.compoundKeyHash
                    val locals = impl.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, drawn)
                    val factory = NodeSetters.nodeFactory
                    // Layout nodes can only be emitted through a node applier
                    if (impl.applier !is NodeApplier) {
                        ComposeSupport.invalidApplier()
                        throw NullPointerException()
                    }
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposeSupport.updateNode(composer, policy, NodeSetters.setMeasurePolicy)
                    ComposeSupport.updateNode(composer, locals, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        KeyHashes.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposeSupport.updateNode(composer, materialized, NodeSetters.setModifier)
                    (tertiary as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                    // tertiary ran with only the composer and flags 0, with no receiver scope,
                    // before end(true) closes the box node.
                    impl.end(true)
                } else {
                    (composer as ComposeContextImpl).skipToGroupEnd()
                }
            }
            7 -> {
                val composer = p0 as ComposeContext
                if (((p1 as Number).toInt() and 0xb) != 2 || !(composer as ComposeContextImpl).skipping) {
                    val padding = ButtonTokens.contentPadding
                    val localStyle = TextStyles.localTextStyle
                    val impl = composer as ComposeContextImpl
                    // The text style currently provided through the local is the base. copyWith
                    // overrides its color, font size, weight and family.
                    val style = impl.consume(localStyle) as TextAppearance
                    // The color is read once, during composition, from the state held in
                    // secondary.
                    val color = ((secondary as StateSource<*>).value as ColorValue).value
                    val fontSize = TextUnits.sp(15)
                    // The font family is built from a single named system typeface. The 15 sp size
                    // is fixed.
                    val fonts = arrayOf(SystemTypefaces.named("sec-roboto-light"))
                    val family = FontList(fonts.asList())
                    // Content is a ContentBlock wrapping primary's content and the RowContentScope
                    // from tertiary, composed under the overridden text style.
                    TextStyles.provideTextStyle(
                        TextAppearance.copyWith(style, color, fontSize, FontWeights.buttonText, family, 0L, 0L, null, null, 16777176),
                        ComposableLambdas.composableLambda(
                            impl,
                            -1755321496,
                            ContentBlock(19, primary as Function3<*, *, *, *>?, tertiary as RowContentScope?),
                        ),
                        impl,
                        48,
                    )
                } else {
                    (composer as ComposeContextImpl).skipToGroupEnd()
                }
            }
            else -> {
                val composer = p0 as ComposeContext
                if (((p1 as Number).toInt() and 0xb) != 2 || !(composer as ComposeContextImpl).skipping) {
                    // widgetId, showShadow and the computed colors feed only the log line below.
                    // None of them is provided to the content.
                    val widgetIdLocal = WidgetLocals.widgetId
                    // The array has room for exactly one provided value, filled with the color
                    // local below.
                    val provided = arrayOfNulls<ProvidedValue<*>>(1)
                    val impl = composer as ComposeContextImpl
                    val widgetId = impl.consume(widgetIdLocal)
                    val showShadow = (secondary as TemplateState).showShadow
                    val colors = com.samsung.context.sdk.samsunganalytics.internal.sender.c_2.e0(
                        impl.consume(WidgetLocals.colors) as WidgetColors?,
                        impl,
                    )
                    Log.i(
                        "GlanceTemplateAppWidget",
                        "provideContent: widgetId=" + widgetId + ", showShadow=" + showShadow + ", colors=" + colors,
                    )
                    val colorLocal = WidgetLocals.color
                    val context = primary as Context?
                    val resolved = ColorResolver.resolveColor(context, impl)
                    // The color resolved from the context is wrapped in FixedColor and becomes the
                    // only local this branch overrides.
                    provided[0] = colorLocal.provides(FixedColor(resolved))
                    // TemplateLambda wraps the TemplateContent from tertiary and runs under a
                    // fixed group key, with WidgetLocals.color overridden.
                    ComposeSupport.provideLocals(
                        provided,
                        ComposableLambdas.composableLambda(impl, 1213946490, TemplateLambda(tertiary as TemplateContent?, 0)),
                        impl,
                        56,
                    )
                } else {
                    (composer as ComposeContextImpl).skipToGroupEnd()
                }
            }
        }
    }
}
