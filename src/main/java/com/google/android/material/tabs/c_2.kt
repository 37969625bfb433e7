/*
 * Bundles unrelated helpers behind one class. a maps a stored number to an enum constant, with n
 * choosing the enum; d builds a FrameworkOpenHelper from a configuration; f keeps a card's
 * RoundedDrawable in step with its CardView and sets shadow padding; g slides a drawable's left
 * and right edges between two tabs, using bounds from e. The companion also holds a binary search
 * over sorted byte entries (b) and a lazily created shared float table (c). Only a reads n.
 */
package com.google.android.material.tabs

import android.content.Context
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import androidx.cardview.widget.CardView
import androidx.glance.appwidget.protobuf.x_2
import anim.Interpolation
import cache.TableCache
import carddelegate.CardDelegate
import cardshape.RoundedDrawable
import cardshape.ShadowPadding
import cardview.CardElevationHandler
import com.google.android.material.internal.H_2
import metadata.ClassKind
import metadata.InvocationKind
import metadata.MemberKind
import metadata.QualifiedNameKind
import metadata.Variance
import metadata.VersionKind
import protobuf.EnumValue
import protobuf.EnumValueMap
import sqlite.OpenHelper
import sqlite.OpenHelperFactory
import sqlitecallback.OpenHelperCallback
import sqliteframework.FrameworkOpenHelper
import java.nio.charset.StandardCharsets

class c_2(@JvmField val n: Int) : CardElevationHandler, EnumValueMap, OpenHelperFactory, x_2, androidx.core.widget.k {

    // Maps a serialized number to an enum constant; n selects the enum type.
    override fun a(number: Int): EnumValue? {
        // Example: n = 3 and number 1 give EXACTLY_ONCE. A number outside a table gives null, and
        // any n other than 2 through 6, such as 0 or 7, uses the VersionKind table.
        return when (n) {
            2 -> when (number) {
                0 -> ClassKind.CLASS
                1 -> ClassKind.INTERFACE
                2 -> ClassKind.ENUM_CLASS
                3 -> ClassKind.ENUM_ENTRY
                4 -> ClassKind.ANNOTATION_CLASS
                5 -> ClassKind.OBJECT
                6 -> ClassKind.COMPANION_OBJECT
                else -> null
            }
            3 -> when (number) {
                0 -> InvocationKind.AT_MOST_ONCE
                1 -> InvocationKind.EXACTLY_ONCE
                2 -> InvocationKind.AT_LEAST_ONCE
                else -> null
            }
            4 -> when (number) {
                0 -> MemberKind.DECLARATION
                1 -> MemberKind.FAKE_OVERRIDE
                2 -> MemberKind.DELEGATION
                3 -> MemberKind.SYNTHESIZED
                else -> null
            }
            5 -> when (number) {
                0 -> QualifiedNameKind.CLASS
                1 -> QualifiedNameKind.PACKAGE
                2 -> QualifiedNameKind.LOCAL
                else -> null
            }
            6 -> when (number) {
                0 -> Variance.IN
                1 -> Variance.OUT
                2 -> Variance.INV
                else -> null
            }
            else -> when (number) {
                0 -> VersionKind.LANGUAGE_VERSION
                1 -> VersionKind.COMPILER_VERSION
                2 -> VersionKind.API_VERSION
                else -> null
            }
        }
    }

    /**
     * Each configuration field is cast to the type FrameworkOpenHelper takes; a value of another
     * type throws ClassCastException.
     */
    override fun d(configuration: com.google.android.material.internal.a_2): OpenHelper {
        val name: String? = configuration.d as String?
        val callback: OpenHelperCallback? = configuration.e as OpenHelperCallback?
        val context: Context? = configuration.c as Context?
        val useNoBackupDirectory: Boolean = configuration.a
        val allowDataLossOnRecovery: Boolean = configuration.b
        return FrameworkOpenHelper(context, name, callback, useNoBackupDirectory, allowDataLossOnRecovery)
    }

    fun f(params: CardDelegate, elevation: Float) {
        val background: RoundedDrawable = params.background as RoundedDrawable
        val cardView: CardView = params.cardView as CardView
        val useCompatPadding: Boolean = cardView.getUseCompatPadding()
        val preventCornerOverlap: Boolean = cardView.getPreventCornerOverlap()
        // elevation is kept as the drawable's padding. The drawable is touched only when elevation
        // or either CardView flag differs from what it holds, so repeat calls with the same values
        // skip updateBounds and the redraw.
        if (elevation != background.padding || background.useCompatPadding != useCompatPadding || background.preventCornerOverlap != preventCornerOverlap) {
            background.padding = elevation
            background.useCompatPadding = useCompatPadding
            background.preventCornerOverlap = preventCornerOverlap
            background.updateBounds(null)
            background.invalidateSelf()
        }
        // Without compat padding no shadow inset is reserved, so the padding is cleared and the
        // rest is skipped.
        if (!cardView.getUseCompatPadding()) {
            params.setShadowPadding(0, 0, 0, 0)
            return
        }
        val background2: RoundedDrawable = params.background as RoundedDrawable
        val padding: Float = background2.padding
        val radius: Float = background2.radius
        val preventCornerOverlap2: Boolean = cardView.getPreventCornerOverlap()
        // Padding here is the elevation just stored. Values are rounded up, so 4.2 becomes 5 and
        // 4.0 stays 4; the horizontal value goes on left and right, the vertical one on top and
        // bottom.
        val horizontalPadding: Int = Math.ceil(ShadowPadding.horizontal(padding, radius, preventCornerOverlap2).toDouble()).toInt()
        val verticalPadding: Int = Math.ceil(ShadowPadding.vertical(padding, radius, preventCornerOverlap2).toDouble()).toInt()
        params.setShadowPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }

    /**
     * Only left and right move; top and bottom are kept. Each edge is Interpolation.lerp of the
     * matching edges of the two tabs' bounds at fraction, truncated to Int first; a null title
     * counts as an all-zero rect.
     */
    fun g(layout: TabLayout, startTitle: View?, endTitle: View?, fraction: Float, drawable: Drawable) {
        val tabViewBounds: RectF = e(layout, startTitle)
        val tabViewBounds2: RectF = e(layout, endTitle)
        drawable.setBounds(
            Interpolation.lerp(tabViewBounds.left.toInt(), fraction, tabViewBounds2.left.toInt()),
            drawable.bounds.top,
            Interpolation.lerp(tabViewBounds.right.toInt(), fraction, tabViewBounds2.right.toInt()),
            drawable.bounds.bottom
        )
    }

    companion object {
        // Binary search over newline-separated entries in bArr for the labels starting at labelIndex.
        @JvmStatic
        fun b(bArr: ByteArray, rules: Array<ByteArray?>, labelIndex: Int): String? {
            // Requires entries sorted by unsigned bytes, each ending with a newline (the last one
            // too), and non-null, non-empty labels from labelIndex on; otherwise the scans or the
            // !! throw. from and line bound the bytes still searched, so an empty bArr gives null.
            var from: Int = 0
            var line: Int = bArr.size
            while (from < line) {
                val mid: Int = (from + line) / 2
                // start ends on the newline before mid, or at -1 inside the first entry; the
                // forward scan below then makes suffixLength the entry's length without its
                // newline.
                var start: Int = mid
                while (start > -1 && bArr[start] != 10.toByte()) {
                    start--
                }
                val lineStart: Int = start + 1
                var offset: Int = 1
                while (true) {
                    if (bArr[lineStart + offset] == 10.toByte()) {
                        break
                    }
                    offset++
                }
                val suffixLength: Int = (lineStart + offset) - lineStart
                var label: Int = labelIndex
                var suffixByteIndex: Int = 0
                var expectDot: Int = 0
                var labelByteIndex: Int = 0
                var compareResult: Int = 0
                // Compares the labels, joined by dots, with the entry byte by byte.
                while (true) {
                    var labelByte: Int = 46
                    // After a label's last byte a dot is compared next, and labelByteIndex goes
                    // from -1 back to 0 for the following label.
                    if (expectDot != 0) {
                        labelByte = 46
                        expectDot = 0
                    } else {
                        val ruleByte: Byte = rules[label]!![labelByteIndex]
                        labelByte = ruleByte.toInt() and 255
                    }
                    val entryByte: Byte = bArr[lineStart + suffixByteIndex]
                    // Bytes are compared unsigned, so a negative result means the labels sort
                    // before this entry.
                    compareResult = labelByte - (entryByte.toInt() and 255)
                    if (compareResult != 0) {
                        break
                    }
                    suffixByteIndex++
                    labelByteIndex++
                    if (suffixByteIndex == suffixLength) {
                        break
                    }
                    if (rules[label]!!.size != labelByteIndex) {
                        continue
                    } else if (label == rules.size - 1) {
                        break
                    } else {
                        label++
                        expectDot = 1
                        labelByteIndex = -1
                    }
                }
                // Negative keeps only the bytes before this entry; positive continues the search
                // after its newline.
                if (compareResult >= 0) {
                    if (compareResult <= 0) {
                        // On an equal prefix the unread lengths decide, with labelBytesLeft
                        // summing the rest of the current and later labels. Example: labels
                        // "a","b" against entry "a.b" match all 3 bytes with nothing left on
                        // either side, so the entry is returned as UTF-8; against entry "a" one
                        // label byte is left over, so the search moves past it.
                        val suffixBytesLeft: Int = suffixLength - suffixByteIndex
                        var labelBytesLeft: Int = rules[label]!!.size - labelByteIndex
                        val length: Int = rules.size
                        for (index in label + 1 until length) {
                            labelBytesLeft += rules[index]!!.size
                        }
                        if (labelBytesLeft > suffixBytesLeft) {
                            from = lineStart + suffixLength + 1
                        } else if (labelBytesLeft >= suffixBytesLeft) {
                            return String(bArr, lineStart, suffixLength, StandardCharsets.UTF_8)
                        } else {
                            line = start
                        }
                    } else {
                        from = lineStart + suffixLength + 1
                    }
                } else {
                    line = start
                }
            }
            return null
        }

        @JvmStatic
        fun c(): FloatArray? {
            // Created once with 91 elements and kept in TableCache.table; later calls return that
            // same array, so a change by one caller is seen by all.
            var table: FloatArray? = TableCache.table
            if (table == null) {
                table = FloatArray(91)
                TableCache.table = table
            }
            return table
        }

        @JvmStatic
        fun e(layout: TabLayout, view: View?): RectF {
            if (view == null) {
                return RectF()
            }
            // When layout.P is set or the view isn't a k, the view's full bounds are used.
            if (layout.P || view !is k) {
                return RectF(view.left.toFloat(), view.top.toFloat(), view.right.toFloat(), view.bottom.toFloat())
            }
            var contentWidth: Int = view.contentWidth
            val contentHeight: Int = view.contentHeight
            // Width is raised to at least what H_2.g returns for 24; height is not.
            val dpToPx: Int = H_2.g(view.context, 24).toInt()
            if (contentWidth < dpToPx) {
                contentWidth = dpToPx
            }
            // The content box is centred on the view. Example: left 100, right 300 and content
            // width 80 give centerX 200 and halfWidth 40, so the box runs from 160 to 240.
            val centerX: Int = (view.left + view.right) / 2
            val centerY: Int = (view.top + view.bottom) / 2
            val halfWidth: Int = contentWidth / 2
            return RectF((centerX - halfWidth).toFloat(), (centerY - contentHeight / 2).toFloat(), (halfWidth + centerX).toFloat(), (contentHeight / 2 + centerY).toFloat())
        }
    }
}
