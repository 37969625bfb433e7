/*
 * Calls one of six composable targets for a two-argument invoke, chosen by the stored selector:
 * WidgetSettings, a TraceLog-wrapped template body, PreviewSettings, a viewinterop call,
 * ControlTask or ListeningKey. Each secondary constructor fixes a selector and puts its arguments
 * into the shared first, second, third, fourth and content slots, often in a different order from
 * its parameters. Each branch of invoke must read every slot back as the type that constructor
 * stored there. Selectors 0 and 2 have no secondary constructor and are built through the primary
 * one. Every branch casts p0 to the compose context.
 */
package app.widget

import android.os.Bundle
import app.settings.preview.BubbleStyle
import defaults.DefaultColors
import kotlin.jvm.internal.Lambda
import lambdas.ComposableLambdas
import lazylist.ListBehavior
import lazylist.ListState
import lists.ControlTask
import lists.ListeningKey
import palette.WidgetColors
import position.PositionProvider
import runtime.ComposeContext
import runtime.ComposeContextImpl
import runtime.ComposeSupport
import screens.PreviewSettings
import sizing.SizeSpec
import theming.TraceLog
import ui.ElementModifier

// Each selector value is a separate two-argument body sharing this class.
public class WidgetBodyLambda(
    @JvmField val first: Any?,
    @JvmField val third: Any?,
    @JvmField val second: Any?,
    @JvmField val fourth: Any?,
    @JvmField val content: Function<*>?,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
    @JvmField val selector: Int,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    /**
     * Selector 4. Passed positionally, key lands in first, behavior in third, modifier in second
     * and label in fourth, which is the layout branch 4 casts back.
     */
    constructor(
        key: Any?,
        modifier: ElementModifier?,
        behavior: ListBehavior?,
        label: String?,
        itemContent: Function3<*, *, *, *>?,
        changed: Int,
        defaults: Int,
    ) : this(key, behavior, modifier, label, itemContent, changed, defaults, 4)

    /**
     * Selector 1. changed is the second parameter here. colors, style, title and options land in
     * first, second, third and fourth, and body goes into content.
     */
    constructor(
        colors: WidgetColors?,
        changed: Int,
        title: String?,
        style: BubbleStyle?,
        defaults: Int,
        options: Bundle?,
        body: Function2<*, *, *>?,
    ) : this(colors, title, style, options, body, changed, defaults, 1)

    /**
     * Selector 5, handled by the else branch. onChange goes into content and itemContent into
     * fourth, the opposite slot use from the selector-4 constructor.
     */
    constructor(
        state: ListState?,
        modifier: ElementModifier?,
        behavior: ListBehavior?,
        onChange: Function1<*, *>?,
        itemContent: Function3<*, *, *, *>?,
        changed: Int,
        defaults: Int,
    ) : this(state, behavior, modifier, itemContent, onChange, changed, defaults, 5)

    /**
     * Selector 3. reset is stored in first and factory in content, so branch 3 reorders them into
     * factory, modifier, reset, release, update for its call.
     */
    constructor(
        factory: Function1<*, *>?,
        modifier: ElementModifier?,
        reset: Function1<*, *>?,
        release: Function1<*, *>?,
        update: Function1<*, *>?,
        changed: Int,
        defaults: Int,
    ) : this(reset, release, modifier, update, factory, changed, defaults, 3)

    override fun invoke(p0: Any?, p1: Any?) {
        // Any selector other than 0 to 4 reaches the else branch, which is how the selector-5
        // constructor is served.
        when (selector) {
            0 -> {
                val composer = p0 as ComposeContext
                (p1 as Number).toInt()
                // Flags come from the stored changed value with bit 0 set, not from p1. defaults
                // is forwarded unchanged. Branches 2, 3, 4 and else build their flags the same
                // way.
                val flags = ComposeSupport.updateChangedFlags(changed or 1)
                val config = fourth as PopupConfig?
                val callback = content as Function1<*, *>?
                WidgetSettings(
                    first as PositionProvider?,
                    third as Function0<*>?,
                    second as ElementModifier?,
                    config,
                    callback,
                    composer,
                    flags,
                    defaults,
                )
            }
            1 -> {
                val composer = p0 as ComposeContext
                // Only branch 1 can skip. When p1 masked with 0xb equals 2 and the composer
                // reports skipping, the whole group is skipped.
                if (((p1 as Number).toInt() and 0xb) == 2 && (composer as ComposeContextImpl).skipping) {
                    (composer as ComposeContextImpl).skipToGroupEnd()
                } else {
                    // A null colors argument falls back to DefaultColors.scheme, so TraceLog
                    // always gets a scheme.
                    val colors = first as WidgetColors?
                    val scheme = colors ?: DefaultColors.scheme
                    // Every remaining stored value, including changed and defaults, is captured by
                    // TemplateBodyLambda. TraceLog runs it as its content under a fixed group key,
                    // passing 48 and 0.
                    val style = second as BubbleStyle?
                    val body = content as Function2<*, *, *>?
                    val title = third as String?
                    val options = fourth as Bundle?
                    TraceLog(
                        scheme,
                        ComposableLambdas.composableLambda(
                            composer,
                            1457601761,
                            TemplateBodyLambda(changed, title, style, defaults, options, body),
                        ),
                        composer,
                        48,
                        0,
                    )
                }
            }
            2 -> {
                val composer = p0 as ComposeContext
                (p1 as Number).toInt()
                val flags = ComposeSupport.updateChangedFlags(changed or 1)
                // The slot order here differs from the call order: second carries the size, while
                // third and fourth carry the style and the second string.
                val size = second as SizeSpec?
                PreviewSettings(
                    first as String?,
                    third as BubbleStyle?,
                    size,
                    fourth as String?,
                    content as Function2<*, *, *>?,
                    composer,
                    flags,
                    defaults,
                )
            }
            3 -> {
                val composer = p0 as ComposeContext
                (p1 as Number).toInt()
                val flags = ComposeSupport.updateChangedFlags(changed or 1)
                // From the selector-3 constructor, third holds release, fourth holds update, first
                // holds reset and content holds factory.
                val release = third as Function1<*, *>?
                val update = fourth as Function1<*, *>?
                androidx.compose.ui.viewinterop.a_2.b(
                    content as Function1<*, *>?,
                    second as ElementModifier?,
                    first as Function1<*, *>?,
                    release,
                    update,
                    composer,
                    flags,
                    defaults,
                )
            }
            4 -> {
                val composer = p0 as ComposeContext
                (p1 as Number).toInt()
                val flags = ComposeSupport.updateChangedFlags(changed or 1)
                // first is passed uncast as the key. second and third are read as modifier and
                // behavior, matching the selector-4 constructor.
                val label = fourth as String?
                val callback = content as Function3<*, *, *, *>?
                ControlTask(first, second as ElementModifier?, third as ListBehavior?, label, callback, composer, flags, defaults)
            }
            else -> {
                val composer = p0 as ComposeContext
                (p1 as Number).toInt()
                val flags = ComposeSupport.updateChangedFlags(changed or 1)
                // For selector 5, content holds the Function1 onChange and fourth holds the
                // Function3 item content.
                val callback = content as Function1<*, *>?
                val itemContent = fourth as Function3<*, *, *, *>?
                ListeningKey(
                    first as ListState?,
                    second as ElementModifier?,
                    third as ListBehavior?,
                    callback,
                    itemContent,
                    composer,
                    flags,
                    defaults,
                )
            }
        }
    }
}
