/*
 * Holds the static helpers for a widget UI: composable text and toggle renderers, a render-node
 * drawing routine, parsing of an app widget provider's meta data into size flags, a trace check,
 * and small stream, rounding and collection utilities. The composables all work the same way: they
 * fold `changed` and `defaults` into a `dirty` mask with one three-bit slot per parameter, replace
 * defaulted arguments, and then hand a lambda to `c.s()`'s result that calls the same function
 * again with `changed or 1`. Text requests flow from drawTextAuto to drawTextWithSize to drawText
 * to WidgetText. Toggles flow from toggleAdaptive either to toggleSelected or to a checkbox path.
 * Size flags flow from getWidgetSizeFlags through loadXmlMetaData and getIntAttribute into
 * filterFlags. isTraceEnabled is the only user of the two mutable companion fields.
 */
package app.widget.util

import D.m_2
import U.o_2
import U.s_2
import U.t_2
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import android.content.res.XmlResourceParser
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Trace
import android.util.Log
import android.util.Xml
import androidx.compose.ui.platform.LocalContext
import checkbox.CheckboxColors
import g0.q_2
import icon.IconLoader
import java.io.DataInputStream
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Collections
import n0.C_2
import n0.D_2
import n0.E_2
import n0.J_2
import org.xmlpull.v1.XmlPullParser
import size.WidgetSize
import size.WidgetSizeFlag
import style.TextAlignment
import style.TextSizeType
import style.TextWeight
import style.WidgetTextStyle
import text.TextSize
import theme.ColorLocals
import theme.ToggleLocals
import theme.WidgetColors
import toggle.ToggleDimens
import ui.WidgetText
import v.B_2
import widget.TextData
import widget.WidgetLocals
import widget.WidgetSizeType
import z.Z_2

abstract class WidgetUtils {

    abstract fun query(selection: String, args: List<*>): List<*>

    companion object {

        // Holds the value read by reflection from Trace.TRACE_TAG_APP; it stays 0 until
        // isTraceEnabled takes its reflection path for the first time.
        @JvmField
        var traceTagApp: Long = 0

        // Stays null until isTraceEnabled falls back to reflection. Once it is set, every later
        // isTraceEnabled call skips Trace.isEnabled() and invokes this method directly.
        @JvmField
        var isTagEnabledMethod: Method? = null

        /**
         * Draws [onDraw] behind [modifier] in an empty spacer.
         */
        @JvmStatic
        fun drawWithModifier(modifier: q_2, onDraw: (p0.d_2) -> Unit, composer: o_2, changed: Int) {
            val c = composer as s_2
            c.W(-932836462)
            val dirty: Int
            // Bits 1–3 (mask 6 here) form the modifier's slot. When the caller left them clear,
            // the slot gets 4 if c.g(modifier) is true and 2 otherwise; a caller-supplied slot is
            // kept unchanged.
            if ((changed and 6) == 0) {
                dirty = (if (c.g(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // The slot for onDraw is filled the same way with 32 or 16. The mask 0x13 tests bits
            // 0, 1 and 4, so the test passes only with bit 0 clear and both slots holding their
            // false-branch values (2 and 16), together with c.y(). The re-invocation passes
            // `changed or 1`, which sets bit 0, so that call always takes the else branch.
            if (((if ((changed and 0x30) == 0) dirty or (if (c.i(onDraw)) 32 else 16) else dirty) and 0x13) == 18 && c.y()) {
                c.N()
            } else {
                E.c_2.b(c, androidx.compose.ui.draw.a_2.a(onDraw, modifier))
            }
            // The lambda keeps the original arguments and ORs bit 0 into `changed`. The next call
            // therefore draws rather than taking the c.N() branch.
            val scope = c.s()
            if (scope != null) {
                scope.d = { nextComposer: o_2, _: Int ->
                    drawWithModifier(modifier, onDraw, nextComposer, changed or 1)
                }
            }
        }

        /**
         * Emits a layout node with the given modifier and alignments and runs [content] in it.
         */
        @JvmStatic
        fun contentLayout(
            modifier: c2.q_2?,
            horizontalAlignment: Int,
            verticalAlignment: Int,
            content: (p2.i_2, o_2, Int) -> Unit,
            composer: o_2,
            changed: Int,
            defaults: Int
        ) {
            val c = composer as s_2
            c.W(-1883910253)
            // Each bit of `defaults` marks one parameter by its position: 1 for modifier, 2 for
            // horizontalAlignment, 4 for verticalAlignment and 8 for content. A defaulted
            // parameter gets its slot forced to 6 (or 0x30, 0x180, 0xc00), and its argument is
            // ignored.
            val modifierDefault = defaults and 1
            var dirty: Int
            var finalModifier = modifier
            if (modifierDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (c.g(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val horizontalDefault = defaults and 2
            if (horizontalDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (c.e(horizontalAlignment)) 32 else 16)
            }
            val verticalDefault = defaults and 4
            if (verticalDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (c.e(verticalAlignment)) 256 else 128)
            }
            if ((defaults and 8) != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (c.i(content)) 2048 else 1024)
            }
            var finalHorizontal = horizontalAlignment
            var finalVertical = verticalAlignment
            // The mask 0x16db keeps bit 0 and two bits of each of the four slots, and 1170 is 2 +
            // 16 + 128 + 1024. The test passes only when every slot came from a false branch or a
            // default. A slot holding 4, 32, 256 or 2048 sends the call to the else branch.
            if ((dirty and 0x16db) == 1170 && c.y()) {
                c.N()
            } else {
                // Substitution happens only on the branch that emits. On the c.N() path,
                // finalModifier, finalHorizontal and finalVertical keep the caller's values,
                // including a null modifier.
                if (modifierDefault != 0) {
                    finalModifier = c2.o_2.b
                }
                if (horizontalDefault != 0) {
                    finalHorizontal = 0
                }
                if (verticalDefault != 0) {
                    finalVertical = 0
                }
                val factory = p2.f_2.n
                c.V(578571862)
                c.V(-548224868)
                // This is a precondition: unless c.a is a c2.b_2, t_2.N() is called and a
                // NullPointerException is thrown before anything is emitted.
                if (c.a !is c2.b_2) {
                    t_2.N()
                    throw NullPointerException()
                }
                c.S()
                // The value of c.O decides between passing the factory p2.f_2.n to c.m and calling
                // c.h0().
                if (c.O) {
                    c.m(factory)
                } else {
                    c.h0()
                }
                // The three values are handed to t_2.a0 in a fixed order: modifier, then vertical,
                // then horizontal. Each one is paired with its own p2.e_2 key (q, r, s).
                t_2.a0(c, finalModifier, p2.e_2.q)
                t_2.a0(c, p2.a_2(finalVertical), p2.e_2.r)
                t_2.a0(c, p2.b_2(finalHorizontal), p2.e_2.s)
                // `(dirty shr 6) and 0x70` moves content's slot (bits 10–12) down to bits 4–6, and
                // `or 6` fills the lowest slot. With content's slot at 2048 (from c.i true), the
                // value passed is 32 or 6 = 38.
                content.invoke(p2.i_2.a, c, ((dirty shr 6) and 0x70) or 6)
                c.q(true)
                c.q(false)
                c.q(false)
            }
            // The lambda captures the resolved finalModifier and alignments but passes the
            // original `defaults`. A defaulted parameter is therefore replaced again on the next
            // run.
            val scope = c.s()
            if (scope != null) {
                scope.d = { nextComposer: o_2, _: Int ->
                    contentLayout(
                        finalModifier,
                        finalHorizontal,
                        finalVertical,
                        content,
                        nextComposer,
                        changed or 1,
                        defaults
                    )
                }
            }
        }

        /**
         * Custom Text Composable for widget
         */
        @JvmStatic
        fun drawText(
            textData: TextData,
            textSize: TextSize,
            textColor: K2.a_2,
            modifier: c2.q_2?,
            composer: o_2,
            changed: Int,
            defaults: Int
        ) {
            val c = composer as s_2
            c.W(1484664416)
            // Bit 8 of `defaults` marks modifier, the fourth parameter. When it is set, c2.o_2.b
            // is used and the passed modifier is ignored.
            val finalModifier = if ((defaults and 8) != 0) c2.o_2.b else modifier
            c.V(668455799)
            // The caller's textColor is used only when the value read for LocalWidgetSize equals
            // WidgetSize(1). For any other size, the colour is the `b` property of the value read
            // for c2.j_2.e, and the textColor argument is ignored.
            val finalTextColor =
                if ((c.l(WidgetLocals.LocalWidgetSize) as WidgetSize) == WidgetSize(1)) {
                    textColor
                } else {
                    (c.l(c2.j_2.e) as o2.a_2).b
                }
            c.q(false)
            val fontSize = e4.a_2.D(textSize.size, 4294967296L)
            val textAlign = textData.textAlign
            val fontSizeUnit = f1.q_2(fontSize)
            val fontWeight = TextWeight(textSize.fontWeight)
            val alignment = TextAlignment(textAlign)
            val sizeType = textSize.textSizeType
            val lineCount = textSize.lineCount
            val font = textData.font
            val styleFlags = textData.styleFlags
            val isEmphasized = textData.isEmphasized
            val style = WidgetTextStyle(
                finalTextColor,
                fontSizeUnit,
                fontWeight,
                alignment,
                font,
                styleFlags,
                isEmphasized,
                sizeType,
                lineCount,
                520
            )
            // DP sized text does not use the line height value.
            val lineHeight = if (textSize.textSizeType == TextSizeType.DP) 0.0f else textSize.lineHeight
            // The modifier used for drawing is derived from finalModifier together with
            // textData.identifier, and the alpha below is applied on top of it.
            val paddedModifier =
                com.samsung.context.sdk.samsunganalytics.internal.sender.c_2.j(finalModifier, textData.identifier)

            // Text whose isAlphaAvailable flag is false is drawn at 60 % opacity; otherwise it is
            // fully opaque.
            val alpha = if (textData.isAlphaAvailable) {
                1f
            } else {
                0.6f
            }
            val alphaModifier = paddedModifier.d(e2.b_2(alpha))
            // fontRes takes precedence: when it is non-zero, fontTextRes is never looked at. Only
            // a zero fontRes with a non-null fontTextRes reaches PlainText.
            if (textData.fontRes != 0) {
                c.V(668456864)
                WidgetText.ResourceText(textData.fontRes, alphaModifier, style, textData.isFitToBounds, lineHeight, c, 0, 0)
                c.q(false)
            } else if (textData.fontTextRes != null) {
                c.V(668457204)
                WidgetText.PlainText(textData.fontTextRes, alphaModifier, style, textData.isFitToBounds, lineHeight, c, 0, 0)
                c.q(false)
            } else {
                // When fontRes is 0 and fontTextRes is null, this branch only pairs c.V with
                // c.q(false), and no text is emitted.
                c.V(668457501)
                c.q(false)
            }
            val scope = c.s()
            if (scope != null) {
                scope.d = { nextComposer: o_2, _: Int ->
                    drawText(textData, textSize, textColor, finalModifier, nextComposer, changed or 1, defaults)
                }
            }
        }

        /**
         * Custom Text Composable for widget (Size Specified)
         */
        @JvmStatic
        fun drawTextWithSize(
            textData: TextData,
            textSize: Float,
            fontWeight: Int,
            textColor: K2.a_2,
            modifier: c2.q_2?,
            composer: o_2,
            changed: Int,
            defaults: Int
        ) {
            val c = composer as s_2
            c.W(-1548649249)
            // Here bit 0x10 marks modifier as the fifth parameter. The resolved modifier is
            // forwarded with drawText's `defaults` set to 0, so drawText never replaces it again.
            val finalModifier = if ((defaults and 0x10) != 0) c2.o_2.b else modifier
            // Wrapping the size in TextSizeType.DP means drawText always uses a line height of 0
            // on this path. In the flags, `(changed shr 3) and 0x1c00` moves this function's
            // modifier slot (bits 13–15) to bits 10–12, drawText's modifier slot. 0x208 sets 8 in
            // the textData slot and 0x200 in the third slot.
            drawText(
                textData,
                TextSize(textSize, TextSizeType.DP, fontWeight),
                textColor,
                finalModifier,
                c,
                ((changed shr 3) and 0x1c00) or 0x208,
                0
            )
            val scope = c.s()
            if (scope != null) {
                scope.d = { nextComposer: o_2, _: Int ->
                    drawTextWithSize(
                        textData,
                        textSize,
                        fontWeight,
                        textColor,
                        finalModifier,
                        nextComposer,
                        changed or 1,
                        defaults
                    )
                }
            }
        }

        /**
         * Custom Toggle view for widget
         */
        @JvmStatic
        fun toggleSelected(
            isSelected: Boolean,
            onClick: () -> Unit,
            modifier: q_2?,
            enabled: Boolean,
            interactionSource: m_2?,
            composer: o_2,
            changed: Int,
            defaults: Int
        ) {
            val c = composer as s_2
            c.W(2127561461)
            var dirty: Int
            // The five slots follow parameter order: isSelected (0xe), onClick (0x70), modifier
            // (0x380), enabled (0x1c00) and interactionSource (0xe000). The `defaults` bits 1, 2,
            // 4, 8 and 0x10 mark the same parameters as defaulted.
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (c.h(isSelected)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (c.i(onClick)) 32 else 16)
            }
            val modifierDefault = defaults and 4
            var finalModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (c.g(modifier)) 256 else 128)
            }
            val enabledDefault = defaults and 8
            if (enabledDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (c.h(enabled)) 2048 else 1024)
            }
            val sourceDefault = defaults and 0x10
            var finalSource = interactionSource
            if (sourceDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (c.g(interactionSource)) 16384 else 8192)
            }
            var finalEnabled = enabled
            // 9362 is 2 + 16 + 128 + 1024 + 8192, the false-branch value of each of the five
            // slots. The 0xb6db mask also includes bit 0, so a re-invocation carrying `changed or
            // 1` never passes this test.
            if ((0xb6db and dirty) == 9362 && c.y()) {
                c.N()
            } else {
                if (modifierDefault != 0) {
                    finalModifier = g0.n_2.b
                }
                if (enabledDefault != 0) {
                    finalEnabled = true
                }
                // U.n_2.a is the marker that each c.I() result below is compared against with
                // `===`. A match is the only case in which a new value is computed.
                val empty = U.n_2.a
                if (sourceDefault != 0) {
                    c.V(15165967)
                    val remembered = c.I()
                    // When the source is defaulted, a value from c.I() other than the marker is
                    // reused; otherwise x.d_2.e(c) supplies one. The result is cast to m_2 either
                    // way.
                    finalSource = (if (remembered === empty) x.d_2.e(c) else remembered) as m_2
                    c.q(false)
                }
                val context = c.l(LocalContext) as Context
                c.V(15169556)
                // Each of the four icons is loaded through IconLoader.load only when c.I() yields
                // the marker. The loaded value is then passed to c.e0, so the load does not run on
                // calls where c.I() returns an earlier value.
                var rememberedIcon = c.I()
                if (rememberedIcon === empty) {
                    rememberedIcon = IconLoader.load(context, 2131231073)
                    c.e0(rememberedIcon)
                }
                val selectableIcon = rememberedIcon as r0.c_2
                c.q(false)
                c.V(15173972)
                var rememberedAltIcon = c.I()
                if (rememberedAltIcon === empty) {
                    rememberedAltIcon = IconLoader.load(context, 2131231070)
                    c.e0(rememberedAltIcon)
                }
                val selectableAltIcon = rememberedAltIcon as r0.c_2
                c.q(false)
                c.V(15178388)
                var rememberedSelectedIcon = c.I()
                if (rememberedSelectedIcon === empty) {
                    rememberedSelectedIcon = IconLoader.load(context, 2131231074)
                    c.e0(rememberedSelectedIcon)
                }
                val selectedIcon = rememberedSelectedIcon as r0.c_2
                c.q(false)
                c.V(15182836)
                var rememberedUnselectedIcon = c.I()
                if (rememberedUnselectedIcon === empty) {
                    rememberedUnselectedIcon = IconLoader.load(context, 2131231071)
                    c.e0(rememberedUnselectedIcon)
                }
                val unselectedIcon = rememberedUnselectedIcon as r0.c_2
                c.q(false)
                // The enabled path draws a clickable control with selectableIcon and
                // selectableAltIcon. The disabled path below draws a static icon from the other
                // two, with no click handling at all.
                if (finalEnabled) {
                    c.V(470812285)
                    val indication = c.l(androidx.compose.foundation.e_2.a) as Z_2
                    c.V(15191873)
                    // onClick's slot equals 32 only when c.i(onClick) returned true. In that case,
                    // or when nothing has been stored yet, a fresh lambda wrapping onClick is
                    // built and passed to c.e0; otherwise the stored one is reused.
                    val onClickChanged = (dirty and 0x70) == 32
                    var rememberedClick = c.I()
                    if (onClickChanged || rememberedClick === empty) {
                        rememberedClick = { onClick() }
                        c.e0(rememberedClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val clickAction = rememberedClick as () -> Unit
                    c.q(false)
                    // The content lambda picks its icon from the `selected` value it is handed,
                    // not from isSelected directly. The content description is "selected" or
                    // "unselected" to match. The flags pass through isSelected's slot and add the
                    // constant 0x6c00.
                    a_2.a(
                        isSelected,
                        androidx.compose.foundation.a_2.d(
                            finalModifier,
                            finalSource,
                            indication,
                            true,
                            null,
                            null,
                            clickAction,
                            24
                        ),
                        null,
                        "",
                        c0.b_2.b(c, -1957665189) { selected: Boolean, contentComposer: o_2, _: Int ->
                            e9.b_2.a(
                                if (selected) selectableIcon else selectableAltIcon,
                                if (selected) "selected" else "unselected",
                                null,
                                null,
                                null,
                                0.0f,
                                null,
                                contentComposer,
                                8,
                                124
                            )
                        },
                        c,
                        (dirty and 0xe) or 0x6c00,
                        4
                    )
                    c.q(false)
                } else {
                    // Without click handling, the icon and its description depend only on
                    // isSelected: selectedIcon with "selected", or unselectedIcon with
                    // "unselected".
                    c.V(471528509)
                    e9.b_2.a(
                        if (isSelected) selectedIcon else unselectedIcon,
                        if (isSelected) "selected" else "unselected",
                        null,
                        null,
                        null,
                        0.0f,
                        null,
                        c,
                        8,
                        124
                    )
                    c.q(false)
                }
            }
            val scope = c.s()
            if (scope != null) {
                scope.d = { nextComposer: o_2, _: Int ->
                    toggleSelected(
                        isSelected,
                        onClick,
                        finalModifier,
                        finalEnabled,
                        finalSource,
                        nextComposer,
                        changed or 1,
                        defaults
                    )
                }
            }
        }

        /**
         * Adaptive Toggle Checkbox.
         */
        @JvmStatic
        fun toggleAdaptive(
            isSelected: Boolean,
            onClick: () -> Unit,
            modifier: q_2?,
            enabled: Boolean,
            interactionSource: m_2?,
            composer: o_2,
            changed: Int,
            defaults: Int
        ) {
            val c = composer as s_2
            c.W(407538050)
            var dirty: Int
            // The five slots and the `defaults` bits use the same layout as toggleSelected, so
            // both functions agree on the meaning of `dirty` when one calls the other.
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (c.h(isSelected)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (c.i(onClick)) 32 else 16)
            }
            val modifierDefault = defaults and 4
            var finalModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (c.g(modifier)) 256 else 128)
            }
            val enabledDefault = defaults and 8
            if (enabledDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (c.h(enabled)) 2048 else 1024)
            }
            val sourceDefault = defaults and 0x10
            var finalSource = interactionSource
            if (sourceDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (c.g(interactionSource)) 16384 else 8192)
            }
            var finalEnabled = enabled
            if ((0xb6db and dirty) == 9362 && c.y()) {
                c.N()
            } else {
                if (modifierDefault != 0) {
                    finalModifier = g0.n_2.b
                }
                if (enabledDefault != 0) {
                    finalEnabled = true
                }
                if (sourceDefault != 0) {
                    c.V(1249197434)
                    val remembered = c.I()
                    finalSource = (if (remembered === U.n_2.a) x.d_2.e(c) else remembered) as m_2
                    c.q(false)
                }
                // When the value read for ToggleLocals.LocalSelectableToggle is true, the
                // icon-based toggle is used; otherwise a checkbox in the widget colours is drawn.
                if (c.l(ToggleLocals.LocalSelectableToggle) as Boolean) {
                    c.V(70501034)
                    // The mask keeps the five parameter slots and drops bit 0 and everything above
                    // 0xe000. Because every argument is already resolved, `defaults` is 0, so
                    // toggleSelected substitutes nothing.
                    toggleSelected(
                        isSelected,
                        onClick,
                        finalModifier,
                        finalEnabled,
                        finalSource,
                        c,
                        (dirty and 0xe) or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or (dirty and 0xe000),
                        0
                    )
                    c.q(false)
                } else {
                    c.V(70745686)
                    val colorsLocal = ColorLocals.LocalWidgetColors
                    // The checkbox colours come from `primary` and `outline` of the WidgetColors
                    // value. The value is read twice, once for each field.
                    val colors = CheckboxColors(
                        (c.l(colorsLocal) as WidgetColors).primary,
                        (c.l(colorsLocal) as WidgetColors).outline
                    )
                    val iconSize = ToggleDimens.iconSize
                    // The value in `ripple` is computed from iconSize / 2. It takes its slot
                    // (0xe000) in the flags below without any bits from `dirty`.
                    val ripple = Q.u_2.a(false, iconSize / 2, 0L, c, 54, 4)
                    // Each of this function's slots moves to the matching slot of a_2.d, whose
                    // parameter list starts with `colors`. Shifting by 3 moves isSelected (0xe) to
                    // 0x70 and onClick (0x70) to 0x380, and 0xc00 is set for iconSize. Shifting by
                    // 9 moves modifier (0x380) to 0x70000, enabled (0x1c00) to 0x380000 and the
                    // source (0xe000) to 0x1c00000.
                    val shiftedBy3 = dirty shl 3
                    val shiftedBy9 = dirty shl 9
                    a_2.d(
                        colors,
                        isSelected,
                        onClick,
                        iconSize,
                        ripple,
                        finalModifier,
                        finalEnabled,
                        finalSource,
                        c,
                        (shiftedBy3 and 0x380) or ((shiftedBy3 and 0x70) or 0xc00) or (0x70000 and shiftedBy9) or
                            (0x380000 and shiftedBy9) or (shiftedBy9 and 0x1c00000),
                        0
                    )
                    c.q(false)
                }
            }
            val scope = c.s()
            if (scope != null) {
                scope.d = { nextComposer: o_2, _: Int ->
                    toggleAdaptive(
                        isSelected,
                        onClick,
                        finalModifier,
                        finalEnabled,
                        finalSource,
                        nextComposer,
                        changed or 1,
                        defaults
                    )
                }
            }
        }

        /**
         * Custom Text Composable for widget (Size Specified), renderer chosen by the current widget size type.
         */
        @JvmStatic
        fun drawTextAuto(
            textData: TextData,
            textSize: Float,
            fontWeight: Int,
            composer: o_2,
            changed: Int
        ) {
            val c = composer as s_2
            c.W(-2038836178)
            c.V(607596317)
            val backgroundColor = textData.backgroundColor
            // A non-null textData.backgroundColor is passed on as the text colour. Only when it is
            // null is the `r` property of the value read for c2.j_2.e used instead.
            val textColor = backgroundColor ?: (c.l(c2.j_2.e) as o2.a_2).r
            c.q(false)
            // The SPECIFIED size type routes to drawTextWithSize; every other value routes to
            // f1.i_2.b with identical arguments.
            if (c.l(WidgetLocals.LocalWidgetSizeType) == WidgetSizeType.SPECIFIED) {
                c.V(607596433)
                // The flags keep the textSize and fontWeight slots from `changed`, put 8 in the
                // textData slot and 0x1000 in the textColor slot. `defaults` of 16 marks the
                // modifier, so the null passed here is replaced with c2.o_2.b.
                drawTextWithSize(
                    textData,
                    textSize,
                    fontWeight,
                    textColor,
                    null,
                    c,
                    (changed and 0x70) or 0x1008 or (changed and 0x380),
                    16
                )
                c.q(false)
            } else {
                c.V(607596508)
                f1.i_2.b(
                    textData,
                    textSize,
                    fontWeight,
                    textColor,
                    null,
                    c,
                    (changed and 0x70) or 0x1008 or (changed and 0x380),
                    16
                )
                c.q(false)
            }
            val scope = c.s()
            if (scope != null) {
                scope.d = { nextComposer: o_2, _: Int ->
                    drawTextAuto(textData, textSize, fontWeight, nextComposer, changed or 1)
                }
            }
        }

        /**
         * Appends [count] comma-separated `?` placeholders to [builder].
         */
        @JvmStatic
        fun appendPlaceholders(count: Int, builder: StringBuilder) {
            // A comma is written after every placeholder except the last. For count 3 this appends
            // "?,?,?". A count of 0 or a negative count appends nothing.
            for (i in 0 until count) {
                builder.append("?")
                if (i < count - 1) {
                    builder.append(",")
                }
            }
        }

        /**
         * Builds the backing store and returns the shared empty instance when it holds nothing.
         */
        @JvmStatic
        fun fallbackIfEmpty(builder: m7.g_2): m7.g_2 {
            // b() is called on builder.n before its `v` is read. When `v` is 0 or negative, the
            // static m7.g_2.o is returned in place of the builder.
            val backing = builder.n
            backing.b()
            return if (backing.v <= 0) m7.g_2.o else builder
        }

        /**
         * Function to draw Render Node.
         */
        @JvmStatic
        fun drawRenderNode(drawScope: p0.d_2, layer: q0.b_2) {
            // The canvas and the enclosing layer are both taken from the draw scope's A() result.
            // A non-null parentLayer turns on the dependency bookkeeping further down.
            val canvas = drawScope.A().m()
            val parentLayer = drawScope.A().o as q0.b_2?
            if (!layer.r) {
                // Nothing below runs when layer.r is true. In that case the call draws nothing and
                // records no dependency.
                layer.a()
                val impl = layer.a
                // If the render node has no display list yet, layer.e() is called. Any Throwable
                // it raises is discarded, and drawing carries on with whatever the node holds.
                if (!impl.c.hasDisplayList()) {
                    try {
                        layer.e()
                    } catch (e: Throwable) {
                    }
                }
                // canvas.r() here and canvas.m() after the draw form a pair. Both happen only when
                // impl.m is positive.
                val hasElevation = impl.m > 0.0f
                if (hasElevation) {
                    canvas.r()
                }
                val nativeCanvas = n0.c_2.a(canvas)
                val softwareRendered = !nativeCanvas.isHardwareAccelerated
                if (softwareRendered) {
                    // Without hardware acceleration the layer's offset, alpha and matrix are applied on the canvas.
                    nativeCanvas.save()
                    // The position and size are each packed into one Long, with x or width in the
                    // high 32 bits and y or height in the low 32 bits. For example, topLeft = (10
                    // shl 32) or 20 and size = (100 shl 32) or 50 give left 10, top 20, right 110
                    // and bottom 70.
                    val topLeft = layer.s
                    val left = (topLeft shr 32).toInt().toFloat()
                    val top = (topLeft and 0xffffffffL).toInt().toFloat()
                    val layerSize = layer.t
                    val right = left + (layerSize shr 32).toInt()
                    val bottom = top + (layerSize and 0xffffffffL).toInt()
                    val alpha = impl.g
                    val blendMode = impl.h
                    // A plain save() is used only when alpha is not below 1, J_2.o(blendMode, 3)
                    // holds and b_2.m(impl.w, 1) is false. Any other case uses saveLayer over the
                    // layer's bounds with a paint carrying the alpha and blend mode.
                    if (!(alpha < 1.0f) && J_2.o(blendMode, 3) && !b_2.m(impl.w, 1)) {
                        nativeCanvas.save()
                    } else {
                        // The paint is created once, stored in layer.o and reused on later calls.
                        // Each call resets its alpha, blend mode and the value set through
                        // k(null).
                        var paint = layer.o
                        if (paint == null) {
                            paint = J_2.g()
                            layer.o = paint
                        }
                        paint.h(alpha)
                        paint.i(blendMode)
                        paint.k(null)
                        nativeCanvas.saveLayer(left, top, right, bottom, paint.p as Paint)
                    }
                    nativeCanvas.translate(left, top)
                    // The Matrix is created once and stored in impl.e. Each call refills it from
                    // the render node through getMatrix, then concatenates it onto the canvas
                    // after the translation.
                    var matrix = impl.e
                    if (matrix == null) {
                        matrix = Matrix()
                        impl.e = matrix
                    }
                    impl.c.getMatrix(matrix)
                    nativeCanvas.concat(matrix)
                }
                // Clipping to the outline is done only on the software path and only when
                // layer.v_3 is set. The canvas.k() here is paired with canvas.j() after the draw.
                val clipToOutline = softwareRendered && layer.v_3
                if (clipToOutline) {
                    canvas.k()
                    val outline = layer.c()
                    if (outline is D_2) {
                        n0.q_2.p(canvas, outline.a())
                    } else if (outline is E_2) {
                        // The path object is created once, kept in layer.m and rewound on reuse.
                        // This avoids allocating a new path on every frame for this outline type.
                        var path = layer.m
                        if (path != null) {
                            path.a.rewind()
                        } else {
                            path = J_2.h()
                            layer.m = path
                        }
                        n0.H_2.a(path, outline.a)
                        canvas.o(path, 1)
                    } else if (outline is C_2) {
                        canvas.o(outline.a, 1)
                    }
                }
                if (parentLayer != null) {
                    val tracker = parentLayer.q
                    // Registering a dependency is valid only while tracker.a is true; otherwise an
                    // IllegalArgumentException is thrown before anything is drawn.
                    if (!tracker.a) {
                        throw IllegalArgumentException("Only add dependencies during a tracking")
                    }
                    // Dependencies are stored in one of two forms: a single layer in tracker.b, or
                    // a set in tracker.d. Adding a second layer moves the first into a new B_2
                    // together with it and clears tracker.b.
                    val dependencies = tracker.d as B_2?
                    if (dependencies != null) {
                        dependencies.a(layer)
                    } else if (tracker.b != null) {
                        val dependencySet = B_2()
                        val firstDependency = tracker.b as q0.b_2?
                        dependencySet.a(firstDependency!!)
                        dependencySet.a(layer)
                        tracker.d = dependencySet
                        tracker.b = null
                    } else {
                        tracker.b = layer
                    }
                    // The previous round is held either as a set in tracker.e or as a single layer
                    // in tracker.c. A layer counts as new when the set's j() returns false, or
                    // when it is not the single previous layer. Matching the single layer clears
                    // tracker.c, and layer.p is incremented only for new dependencies.
                    val previousDependencies = tracker.e as B_2?
                    val isNewDependency: Boolean
                    if (previousDependencies != null) {
                        isNewDependency = !previousDependencies.j(layer)
                    } else if (tracker.c !== layer) {
                        isNewDependency = true
                    } else {
                        tracker.c = null
                        isNewDependency = false
                    }
                    if (isNewDependency) {
                        layer.p++
                    }
                }
                // The node is drawn onto the canvas wrapper again rather than onto nativeCanvas.
                // After that, the clip, elevation and software-path states are undone in the
                // reverse order of how they were applied.
                n0.c_2.a(canvas).drawRenderNode(impl.c)
                if (clipToOutline) {
                    canvas.j()
                }
                if (hasElevation) {
                    canvas.m()
                }
                if (softwareRendered) {
                    nativeCanvas.restore()
                }
            }
        }

        // The provider's declared widget size bits (the receiver) are combined with its preview
        // size bits (fromApiPreview), and the result is returned as a single Int. Both values are
        // first split into WidgetSizeFlag lists through toWidgetSizeFlags and logged.
        private fun Int.filterFlags(
            fromApiPreview: Int,
        ): Int {
            val mergedAttributeValue = ArrayList<WidgetSizeFlag>()

            val widgetSizeValue = WidgetSizeFlag.toWidgetSizeFlags(this)
            val previewSizeValue = WidgetSizeFlag.toWidgetSizeFlags(fromApiPreview)

            Log.d(
                "AppWidgetProviderInfoKt",
                "filtering widgetSize : $widgetSizeValue / previewSize : $previewSizeValue"
            )

            // With no preview flags, only the widget flags that order below WidgetSizeFlag(32) are
            // kept.
            if (previewSizeValue.isEmpty()) {
                mergedAttributeValue += widgetSizeValue.filter { it < WidgetSizeFlag(32) }
            } else {
                // A preview flag is kept only if its bits are already contained in the receiver,
                // and flag 32 itself is always dropped. For example, with receiver 34 (2 or 32)
                // and preview flags 2 and 64: 2 passes as 2 or 34 == 34, and 64 is tested as 32
                // and also passes. The original 64 is stored, so the result is 66.
                for (previewWidgetFlag in previewSizeValue) {
                    val flags = previewWidgetFlag.flags
                    // 64 is checked as 32 against the widget sizes.
                    val cleanedFlag = if (previewWidgetFlag == WidgetSizeFlag(64)) 32 else flags
                    if (previewWidgetFlag != WidgetSizeFlag(32) && (cleanedFlag or this) == this) {
                        mergedAttributeValue.add(WidgetSizeFlag(flags))
                    }
                }
            }

            // The kept flags are OR-ed together starting from 0. An empty list yields 0.
            return mergedAttributeValue.fold(0) { acc, flag ->
                acc or flag.flags
            }
        }

        /**
         * Builds a signature from a member's name and descriptor.
         */
        @JvmStatic
        fun signatureOf(member: e4.a_2): g8.t_2 {
            // An m8.e_2 joins b and c directly: "foo" and "(I)V" give "foo(I)V". An m8.d_2 puts
            // "#" between them: "foo#I". Any other member type throws J0.f_2.
            val signature = when (member) {
                is m8.e_2 -> g8.t_2(member.b + member.c)
                is m8.d_2 -> g8.t_2(member.b + "#" + member.c)
                else -> throw J0.f_2(false)
            }
            return signature
        }

        /**
         * Returns the combined size flags declared in this provider's meta data.
         */
        @JvmStatic
        fun AppWidgetProviderInfo.getWidgetSizeFlags(context: Context): Int {
            // The meta data is opened separately for each attribute and closed by `use`. A
            // provider without meta data yields 0, while meta data lacking a widgetSize attribute
            // yields WidgetSizeFlag.DEFAULT.flags.
            val widgetSize =
                loadXmlMetaData(this, context)?.use { xmlResourceParser ->
                    var eventType = xmlResourceParser.next()
                    // Only the first start tag's attributes are read. The loop stops there, or at
                    // the end of the document if the XML has no element.
                    while (eventType != XmlPullParser.START_TAG && eventType != XmlPullParser.END_DOCUMENT)
                        eventType = xmlResourceParser.next()
                    getIntAttribute(xmlResourceParser, "widgetSize") ?: WidgetSizeFlag.DEFAULT.flags
                } ?: 0
            // A missing previewSize attribute or missing meta data both give 0. filterFlags then
            // takes its empty-preview branch, provided toWidgetSizeFlags(0) returns an empty list.
            val previewSize =
                loadXmlMetaData(this, context)?.use { xmlResourceParser ->
                    var eventType = xmlResourceParser.next()
                    while (eventType != XmlPullParser.START_TAG && eventType != XmlPullParser.END_DOCUMENT)
                        eventType = xmlResourceParser.next()
                    getIntAttribute(xmlResourceParser, "previewSize") ?: 0
                } ?: 0
            return widgetSize.filterFlags(
                fromApiPreview = previewSize
            )
        }

        // The first attribute with exactly this name wins, matched case-sensitively. No match
        // returns null. A match whose value is not readable as an int returns
        // WidgetSizeFlag.DEFAULT.flags, through the default given to getAttributeIntValue.
        @JvmStatic
        fun getIntAttribute(parser: XmlResourceParser, name: String): Int? {
            val attributes = Xml.asAttributeSet(parser) ?: return null
            return (0 until attributes.attributeCount)
                .firstOrNull { attributes.getAttributeName(it) == name }
                ?.let {
                    attributes.getAttributeIntValue(
                        it,
                        WidgetSizeFlag.DEFAULT.flags
                    )
                }
        }

        // Meta data is looked up under AppWidgetManager.META_DATA_APPWIDGET_PROVIDER. A provider
        // with no activityInfo, or no such meta data, gives null.
        @JvmStatic
        fun loadXmlMetaData(providerInfo: AppWidgetProviderInfo, context: Context): XmlResourceParser? {
            val packageManager = context.packageManager
            return try {
                providerInfo.activityInfo?.loadXmlMetaData(
                    packageManager,
                    AppWidgetManager.META_DATA_APPWIDGET_PROVIDER
                )
            } catch (e: Exception) {
                // Exception occurred during parsing AppWidgetProviderInfo meta data. Access another one from installedProviders.
                android.util.Log.d(
                    "AppWidgetProviderInfoKt",
                    "Exception $e occurred during parsing ${providerInfo.provider} meta data"
                )
                // If the first lookup throws, the same provider is searched for by class and
                // package name in the list from b_2.reflectInstalledProviders. Its meta data is
                // then loaded instead. An exception from this second lookup is not caught, and no
                // match gives null.
                val widgetManager = AppWidgetManager.getInstance(context)
                val additionalProviderInfo =
                    b_2.reflectInstalledProviders(widgetManager).find { provider ->
                        provider.provider.className == providerInfo.provider.className && provider.provider.packageName == providerInfo.provider.packageName
                    }
                additionalProviderInfo?.activityInfo?.loadXmlMetaData(
                    packageManager,
                    AppWidgetManager.META_DATA_APPWIDGET_PROVIDER
                )
            }
        }

        // Reports whether app tracing is on, through Trace.isEnabled() when the runtime has it and
        // through the TRACE_TAG_APP/isTagEnabled pair found by reflection otherwise.
        @JvmStatic
        fun isTraceEnabled(): Boolean {
            try {
                // Trace.isEnabled() is tried only while no reflected method is cached. If the
                // runtime lacks it, the two errors are swallowed and control falls through to
                // reflection.
                if (isTagEnabledMethod == null) {
                    return Trace.isEnabled()
                }
            } catch (e: NoSuchMethodError) {
            } catch (e: NoClassDefFoundError) {
            }
            // Fall back to the hidden isTagEnabled method through reflection.
            return try {
                // The field and method are resolved only once. After that, isTagEnabledMethod
                // being non-null makes each later call go straight to invoke.
                if (isTagEnabledMethod == null) {
                    traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
                }
                isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
            } catch (e: Exception) {
                // An exception thrown inside isTagEnabled is unwrapped and rethrown: directly if
                // it is a RuntimeException, otherwise wrapped in a new RuntimeException. Any other
                // failure is logged at verbose level and reported as false.
                if (e is InvocationTargetException) {
                    val cause = e.cause
                    if (cause is RuntimeException) {
                        throw cause
                    }
                    throw RuntimeException(cause)
                }
                Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
                false
            }
        }

        // Only the vertical sides get padding; both horizontal values are 0. Bit 2 of `defaults`
        // zeroes `top`, while `bottom` is always taken as given. Each value is converted through
        // d_2.E or d_2.D before d_2.B applies it to c2.o_2.b.
        @JvmStatic
        fun verticalPadding(top: Float, bottom: Float, composer: o_2, changed: Int, defaults: Int): c2.q_2 {
            val modifier = c2.o_2.b
            val c = composer as s_2
            c.V(-698797601)
            val finalTop = if ((defaults and 2) != 0) 0.0f else top
            val padded = d_2.B(modifier, d_2.E(0.0f, c), d_2.D(finalTop, c), d_2.E(0.0f, c), d_2.D(bottom, c))
            c.q(false)
            return padded
        }

        /**
         * Reads a count followed by that many ints.
         */
        @JvmStatic
        fun readFromStream(stream: InputStream): j8.a_2 {
            // DataInputStream reads big-endian ints, so the bytes 00 00 00 02, 00 00 00 05, 00 00
            // 00 07 produce the values 5 and 7. A count of 0 or less produces an empty array. A
            // stream shorter than the count says throws EOFException.
            val input = DataInputStream(stream)
            val values = (1..input.readInt()).map { input.readInt() }.toIntArray()
            return j8.a_2(*values)
        }

        @JvmStatic
        fun roundToRect(rect: m0.d_2): f1.m_2 {
            // Math.round rounds halves toward positive infinity, so 2.5 becomes 3 and -2.5 becomes
            // -2 on each of the four edges.
            return f1.m_2(Math.round(rect.a), Math.round(rect.b), Math.round(rect.c), Math.round(rect.d))
        }

        @JvmStatic
        fun singletonSetOf(element: Any?): Set<Any?> {
            // Collections.singleton returns an immutable one-element set and accepts null as its
            // element.
            return Collections.singleton(element)
        }

        @JvmStatic
        fun pairOf(first: Any?, second: Any?) = k7.i_2(first, second)
    }
}
