/*
 * Collects static helpers for Glance widget previews and the composition code that draws them. It
 * also holds reflective access to hidden platform members, duration and text-range packing, an
 * emoji metadata locator for font buffers, and readers for Kotlin metadata. Preview updates start
 * at requestPreviewUpdate or requestPreviewUpdateIfAvailable: both resolve the provider info and
 * its size bits, and the second also reads hidden provider fields to decide whether to drop the
 * PreviewCache entry before asking the provider to update. updatePreviewStates splits the size
 * bits and updates one state per size under the key from previewKey. Durations flow from
 * durationOfInt to durationOfLong and, when out of nanosecond range, to durationOfMillis, while
 * clampTextRange repacks through packTextRange; the composable helpers all fold parameter checks
 * into dirty flags, either skip or resolve defaults and emit, then register a restart block.
 */
package glance.preview

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.text.TextUtils
import android.util.Log
import android.util.Xml
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.samsung.context.sdk.samsunganalytics.internal.sender.c_2
import dimens.DimenPair
import fontscale.MaxFontScale
import hooks.Callback
import previewstate.PreviewCache
import previewstate.PreviewRequest
import provider.PreviewEnvironment
import provider.PreviewLocals
import sizing.PreviewSize
import sizing.WidgetStyle
import support.PreviewHelpers
import support.SupportUtils
import support.WidgetHelpers
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import kotlin.time.DurationUnit

/**
 * Subclasses inherit no-op onStart and onStop from Callback and must supply applyTypefaceStyle and
 * onUpdateRequested; every helper lives in the companion, so none of them needs an instance or
 * touches instance state.
 */
abstract class GlanceUtils : Callback {
    override fun onStart() {
    }
    override fun onStop() {
    }
    abstract fun applyTypefaceStyle(typeface: Typeface, z: Boolean)

    abstract fun onUpdateRequested(i: Int)

    companion object {
        // Takes the five bits of index starting at bit shift, so the result is always 0 to 31;
        // e.g. index 0x1234 with shift 5 gives 0x1234 shr 5 = 145, and 145 and 31 = 17.
        @JvmStatic
        fun indexSegment(index: Int, shift: Int): Int {
            return index shr shift and 0x1f
        }

        // Returns the invoked method's result, or null when the call fails with one of the three
        // caught exceptions, which are logged and swallowed; a null result therefore does not tell
        // a failed call from a method that returned null, and any other exception reaches the
        // caller.
        @JvmStatic
        fun invokeReflective(receiver: Any?, method: Method, vararg args: Any?): Any? {
            var result: Any? = null
            try {
                result = method.invoke(receiver, *args)
            } catch (e: IllegalAccessException) {
                Log.e("SepBaseReflector", method.name + " IllegalAccessException", e)
            } catch (e: IllegalArgumentException) {
                Log.e("SepBaseReflector", method.name + " IllegalArgumentException", e)
            } catch (e: InvocationTargetException) {
                Log.e("SepBaseReflector", method.name + " InvocationTargetException", e)
            }
            return result
        }

        // Reads the semantics entry with a null default, then takes the first element of the list
        // stored under G2.c_2.a; the result is true when there is no configuration, no list, a
        // null first element or an empty string.
        @JvmStatic
        fun hasEmptyContentDescription(element: c2.l_2): Boolean {
            val semantics = element.b().b<G2.b_2?>(null, c2.g_2.t)
            val configuration = semantics?.b
            var description: String? = null
            if (configuration != null) {
                val values = configuration.a[G2.c_2.a] as List<*>?
                if (values != null) {
                    description = values[0] as String?
                }
            }
            return description == null || description.length == 0
        }

        // Both values come from hidden members looked up by name: the current mode through an
        // instance accessor on p, the enabled constant through a static accessor. A missing mode
        // falls back to -1 and a missing constant to 0, so when neither accessor exists the
        // comparison is -1 == 0 and the result is false.
        @JvmStatic
        fun isDesktopModeEnabled(p: android.content.res.Configuration): Boolean {
            val modeGetter = SupportUtils.findMethod(Configuration::class.java, "hidden_semDesktopModeEnabled")
            val mode = if (modeGetter != null) SupportUtils.invokeMethod(p, modeGetter) else null
            // A non-Int return is treated like a missing accessor and also becomes -1.
            val currentMode = mode as? Int ?: -1
            val enabledGetter = SupportUtils.findMethod(Configuration::class.java, "hidden_SEM_DESKTOP_MODE_ENABLED")
            val enabledValue = if (enabledGetter != null) SupportUtils.invokeMethod(null, enabledGetter) else null
            return currentMode == (enabledValue as? Int ?: 0)
        }

        @JvmStatic
        fun hasNullValue(descriptor: O7.Q_2): Boolean {
            return descriptor.d() == null
        }

        // The walk runs only when a connection exists and the editor info has no hint text; it
        // climbs through View parents and stops at the first parent that is not a View, such as a
        // view root, or at null. The method has no return value.
        @JvmStatic
        fun inspectParents(connection: InputConnection?, info: EditorInfo, view: View) {
            if (connection != null && info.hintText == null) {
                var parent = view.parent
                while (parent is View) {
                    parent = parent.parent
                }
            }
        }

        // Returns null only when transition.c() yields null; otherwise the result is a new a1.t_2
        // built from the transition itself.
        @JvmStatic
        fun parseTransition(transition: y.k0_2): a1.t_2? {
            val state = transition.c() ?: return null
            val enumConstants = state.javaClass.enumConstants
            if (enumConstants != null) {
                enumConstants.toSet()
            } else {
                setOf(state)
            }
            if (transition.c == null) {
                state::class.simpleName
            }
            return a1.t_2(transition)
        }

        // The file name is name plus ".preferences_pb", e.g. "settings" becomes
        // "settings.preferences_pb"; the directory is chosen by SupportUtils.dataStoreFile.
        @JvmStatic
        fun getPreferencesFile(context: Context, name: String): File {
            return SupportUtils.dataStoreFile(context, "$name.preferences_pb")
        }

        // Locates the emoji metadata table inside an OpenType font buffer.
        @JvmStatic
        @Throws(IOException::class)
        fun readMetadata(buffer: MappedByteBuffer): Y1.b_2 {
            // duplicate shares the content but has its own position and byte order, so the
            // caller's buffer keeps its position and order while this method moves through it.
            val data = buffer.duplicate()
            // OpenType headers are big-endian; the order switches to little-endian only once the
            // emoji payload is reached.
            data.order(ByteOrder.BIG_ENDIAN)
            (data as Buffer).position(data.position() + 4)
            // After skipping the 4-byte version field, the table count is an unsigned 16-bit
            // value; masking turns a raw short of -1 into 65535 instead of a negative count.
            val tableCount = data.short.toInt() and 0xffff
            // Counts above 100 are rejected before the record loop, which bounds the scan over the
            // table directory.
            if (tableCount > 100) {
                throw IOException("Cannot read metadata.")
            }
            (data as Buffer).position(data.position() + 6)
            // -1 means no table with the wanted tag was found; any real offset, after the unsigned
            // read below, is 0 or more.
            var metaOffset = -1L
            // Each table record is 16 bytes: tag, a 4-byte field that is skipped, the offset, and
            // another skipped 4-byte field, so the position stays aligned on the next record.
            for (i in 0 until tableCount) {
                val tag = data.int
                (data as Buffer).position(data.position() + 4)
                // The offset is read as unsigned 32 bits, so a raw int of -1 becomes 4294967295
                // rather than a negative position.
                val offset = data.int.toLong() and 0xffffffffL
                (data as Buffer).position(data.position() + 4)
                // 'meta' table
                if (1835365473 == tag) {
                    metaOffset = offset
                    break
                }
            }
            // With no matching table record, control falls through to the final IOException.
            if (metaOffset != -1L) {
                // The table offset counts from the start of the font while position is where the
                // directory scan stopped, so the difference moves the cursor exactly to the table;
                // e.g. table at 1000 and position 60 gives a skip of 940.
                val skip = (metaOffset - data.position()).toInt()
                (data as Buffer).position(data.position() + skip)
                (data as Buffer).position(data.position() + 12)
                // Skips the first 12 bytes of the table header and then reads the number of data
                // maps as unsigned 32 bits.
                val mapCount = data.int.toLong() and 0xffffffffL
                var i = 0
                // Each data map is three ints: tag, offset and a length, and maps whose tag
                // differs from both accepted tags are passed over.
                while (i < mapCount) {
                    val tag = data.int
                    val dataOffset = data.int.toLong() and 0xffffffffL
                    // The length is read only to advance the cursor to the next 12-byte map entry.
                    data.int
                    // 'Emji' or 'emji' entry
                    if (1164798569 != tag && 1701669481 != tag) {
                        i++
                        continue
                    }
                    (data as Buffer).position((dataOffset + metaOffset).toInt())
                    // The data offset is relative to the table, so the payload starts at
                    // metaOffset plus dataOffset; e.g. table at 1000 and data offset 200 puts the
                    // cursor at 1200.
                    val metadataList = Y1.b_2(1)
                    data.order(ByteOrder.LITTLE_ENDIAN)
                    // The first int of the payload is an offset to the root position, read without
                    // moving the cursor; root position is the cursor plus that offset.
                    val rootOffset = data.getInt(data.position())
                    val rootPosition = data.position() + rootOffset
                    metadataList.q = data
                    metadataList.n = rootPosition
                    // o is the root position minus the signed int stored at the root, and p is the
                    // short stored at o; the returned object holds the shared little-endian buffer
                    // with these positions.
                    metadataList.o = rootPosition - data.getInt(rootPosition)
                    metadataList.p = (metadataList.q as ByteBuffer).getShort(metadataList.o).toInt()
                    return metadataList
                }
            }
            // Reached when there is no table with the wanted tag or when none of its data maps
            // carries an accepted tag.
            throw IOException("Cannot read metadata.")
        }

        // Looks up fqName.f() in the scope of the module member for fqName.e(); when that fails,
        // it recurses on fqName.e() and searches the c0() scope of the classifier found there for
        // the same f(). Recursion ends when fqName.d() is true, which returns null.
        @JvmStatic
        fun resolveClassByFqName(module: O7.D_2, fqName: n8.c_2, lookupLocation: W7.b_2): O7.f_2? {
            if (fqName.d()) {
                return null
            }
            val scope = (module.z(fqName.e()) as R7.y_2).u
            val classifier = scope.f(fqName.f(), lookupLocation) as? O7.f_2
            if (classifier != null) {
                return classifier
            }
            // Each level of recursion repeats both lookups, so the search keeps moving outward one
            // name step at a time until it finds a classifier or reaches a name where d() is true.
            val outerClass = resolveClassByFqName(module, fqName.e(), lookupLocation)
            val innerScope = outerClass?.c0()
            val nested = if (innerScope != null) innerScope.f(fqName.f(), lookupLocation) else null
            return nested as? O7.f_2
        }

        // Bit index of j records which int arguments were already written; a second write to the
        // same index calls U.t_2.d0 with the argument's name from l0().b(index), and the value is
        // then stored at f[g - l0().a_3 + index]. Example: index 2 gives mask 4, so j = 1 becomes
        // 5.
        @JvmStatic
        fun pushIntArgument(operations: V.H_2, index: Int, value: Int) {
            // The index must be 0 to 31 for each argument to get its own bit, since Int shifts
            // only use the low five bits of the count.
            val mask = 1 shl index
            val pushed = operations.j
            if (pushed and mask != 0) {
                U.t_2.d0("Already pushed argument " + operations.l0().b(index))
            }
            operations.j = mask or pushed
            operations.f[operations.g - operations.l0().a_3 + index] = value
        }

        // Same scheme as pushIntArgument but for object arguments: pushed bits live in k_2 and the
        // value goes to h[i - l0().b + index], with the duplicate message naming the argument
        // through l0().c(index).
        @JvmStatic
        fun pushObjectArgument(operations: V.H_2, index: Int, value: Any?) {
            val mask = 1 shl index
            val pushed = operations.k_2
            if (pushed and mask != 0) {
                U.t_2.d0("Already pushed argument " + operations.l0().c(index))
            }
            operations.k_2 = mask or pushed
            operations.h[operations.i - operations.l0().b + index] = value
        }

        // Depth-first search that returns true at the first glance.K_2 found; for c2.m_2 nodes it
        // recurses into each child in c, so a container with an empty child list, or any other
        // node type, yields false.
        @JvmStatic
        fun containsMatchingNode(node: c2.k): Boolean {
            if (node is glance.K_2) {
                return true
            }
            if (node is c2.m_2) {
                if (node.c.any { containsMatchingNode(it as c2.k) }) {
                    return true
                }
            }
            return false
        }

        // Raw duration value: nanoseconds shifted left, or milliseconds shifted left with the low bit set.
        @JvmStatic
        fun durationOfInt(value: Int, unit: DurationUnit): Long {
            // A whole Int counted in seconds or any smaller unit always fits in the nanosecond
            // range, so it is stored as nanoseconds shifted left with the low bit 0; e.g. 3
            // SECONDS becomes 3000000000 ns and then 6000000000. Larger units go through the range
            // check in durationOfLong.
            return if (unit.compareTo(DurationUnit.SECONDS) <= 0) {
                c_2.k(value.toLong(), unit, DurationUnit.NANOSECONDS) shl 1
            } else {
                durationOfLong(value.toLong(), unit)
            }
        }

        // Values small enough to be counted in nanoseconds are stored in that form; anything
        // larger in magnitude is stored as milliseconds, trading precision for range.
        @JvmStatic
        fun durationOfLong(value: Long, unit: DurationUnit): Long {
            // Converting the nanosecond limit into the caller's unit gives the largest magnitude
            // that can still be held as nanoseconds after the left shift.
            val maxNanosInUnit = c_2.k(4611686018426999999L, DurationUnit.NANOSECONDS, unit)
            if (-maxNanosInUnit <= value && value <= maxNanosInUnit) {
                // In range: convert to nanoseconds and shift left, keeping the low bit 0 as the
                // nanosecond marker.
                return c_2.k(value, unit, DurationUnit.NANOSECONDS) shl 1
            }
            // Out of range: TimeUnit.convert saturates at the Long limits instead of overflowing,
            // and the clamp then keeps the millisecond count small enough that durationOfMillis
            // can shift it without changing its sign; e.g. Long.MAX_VALUE days becomes
            // 4611686018427387903 ms.
            val targetUnit = DurationUnit.MILLISECONDS
            return durationOfMillis(
                targetUnit.timeUnit.convert(value, unit.timeUnit).coerceIn(-4611686018427387903L, 4611686018427387903L)
            )
        }

        // Stops quietly when the receiver class has no preview provider or no widget provider
        // info. Otherwise it asks a hidden AppWidgetManager check whether an update is allowed,
        // reads the widget style from the provider XML, and drops the provider's PreviewCache
        // entry when the hidden state fields are zero but generated previews still exist; then it
        // requests the update for the size bits and style.
        @JvmStatic
        suspend fun requestPreviewUpdateIfAvailable(
            context: Context,
            receiverClass: java.lang.Class<*>
        ) {
            val previewProvider = c_2.s(receiverClass) ?: return
            val appWidgetProviderInfo = c_2.x(context, receiverClass) ?: return
            // The manager is used both for the hidden availability check and for fetching
            // generated previews further down.
            val appWidgetManager = AppWidgetManager.getInstance(context)!!
            val provider = appWidgetProviderInfo.provider
            // Looked up by name on SEP builds; an update is assumed when the check is missing.
            val isUpdateAvailable = runCatching {
                // first stops at the first matching name, and every method visited until then is
                // made accessible. No match throws NoSuchElementException, which runCatching turns
                // into null; a null result, like a failed invoke, falls back to true.
                appWidgetManager.javaClass.declaredMethods.first { method ->
                    method.isAccessible = true
                    method.name == "hidden_semIsPreviewUpdateAvailable"
                }.invoke(appWidgetManager, provider) as Boolean?
            }.getOrNull() ?: true
            Log.i("GlancePreview", "isUpdateAvailable : $isUpdateAvailable")

            if (isUpdateAvailable) {
                // Size bits come from the provider info and context; PreviewSize(0) below means no
                // size could be found, and the method stops there.
                val size = WidgetHelpers.previewSizes(appWidgetProviderInfo, context)
                // A null parser from loadXmlMetaData makes the use call throw a
                // NullPointerException, caught here, which yields the same style value 1 that a
                // missing attribute gives.
                val widgetStyle = try {
                    appWidgetProviderInfo.activityInfo
                        .loadXmlMetaData(context.packageManager, "android.appwidget.provider")
                        .use { parser ->
                            var next: Int
                            // Skip ahead to the first start tag (2) or the end of the document (1).
                            do {
                                next = parser.next()
                            } while (next != 1 && next != 2)
                            // The attribute set is read at the first start tag, the root element
                            // of the provider XML; if the parse reached the end of the document
                            // instead, the attribute count is 0 and style 1 is used.
                            val attributes = Xml.asAttributeSet(parser)
                            val styleIndex = (0 until attributes.attributeCount).firstOrNull {
                                attributes.getAttributeName(it) == "widgetStyle"
                            }
                            // getAttributeIntValue also falls back to 1 if the attribute exists
                            // but cannot be read as an int.
                            if (styleIndex == null) 1 else attributes.getAttributeIntValue(styleIndex, 1)
                        }
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                    1
                }
                android.util.Log.i(
                    "GlancePreview",
                    "request update preview size / $size"
                )
                if (size == PreviewSize(0)) {
                    Log.d("GlancePreview", "Preview update is requested by unknown preview size")
                    return
                }
                // A missing field or a failed read gives null, which the check below treats like
                // 0.
                val colorfulStates = runCatching {
                    val declaredField = appWidgetProviderInfo.javaClass
                        .getDeclaredField("hidden_semGeneratedColorfulPreviewStates")
                    declaredField.isAccessible = true
                    declaredField.get(appWidgetProviderInfo) as Int?
                }.getOrNull()
                // The cache counts as lost only when both hidden state fields are 0 or unreadable
                // and the manager still returns at least one generated preview matching the widget
                // style; any failure while fetching previews leaves it false.
                val cacheLost = if ((colorfulStates ?: 0) == 0) {
                    val monotoneStates = runCatching {
                        val declaredField = appWidgetProviderInfo.javaClass
                            .getDeclaredField("hidden_semGeneratedMonotonePreviewStates")
                        declaredField.isAccessible = true
                        declaredField.get(appWidgetProviderInfo) as Int?
                    }.getOrNull()
                    if ((monotoneStates ?: 0) == 0) {
                        val filteredResult = runCatching {
                            val previews = PreviewHelpers.toPreviewList(
                                PreviewHelpers.generatedPreviews(appWidgetManager, appWidgetProviderInfo, size, widgetStyle)
                            )
                            val filtered = ArrayList<Pair<Any?, Any?>>()
                            Log.d("AppWidgetManagerRf", "converted data : " + previews.size + " / " + previews)
                            // A style is kept when its bits are a subset of widgetStyle, because
                            // (widgetStyle or styleValue) equals widgetStyle only then; e.g.
                            // widgetStyle 3 keeps both styles, widgetStyle 1 keeps only style 1,
                            // and widgetStyle 2 keeps only style 2.
                            for (style in listOf(WidgetStyle(1), WidgetStyle(2))) {
                                val styleValue = style.value
                                if (widgetStyle or styleValue == widgetStyle) {
                                    // Entries are triples keyed by style; only the second and
                                    // third parts are kept for the matching style.
                                    val matching = previews.filter { (it.first as WidgetStyle) == style }
                                    filtered.addAll(matching.map { Pair(it.second, it.third) })
                                }
                            }
                            Log.d("AppWidgetManagerRf", "filtered preview : " + filtered.size + " / " + filtered)
                            filtered
                        }
                        // A failure is printed and then counts as an empty result, so cacheLost
                        // stays false.
                        filteredResult.exceptionOrNull()?.printStackTrace()
                        val filtered = filteredResult.getOrNull()
                        filtered != null && !filtered.isEmpty()
                    } else {
                        false
                    }
                } else {
                    false
                }
                if (cacheLost) {
                    Log.i(
                        "GlancePreview",
                        "Preview cache data has been lost due to PACKAGE_CHANGED or LOCALE_CHANGED"
                    )
                    // Removing the entry keyed by the provider's class name happens before the
                    // update call, so updatePreview does not see the old cached data for that
                    // class.
                    val cache = PreviewCache.entries
                    if (cache.containsKey(previewProvider.javaClass.name)) {
                        cache.remove(previewProvider.javaClass.name)
                    }
                }
                Log.i("GlancePreview", "updateAppWidgetPreview / $previewProvider, $receiverClass, $appWidgetProviderInfo")
                // The request carries all size bits at once together with the resolved style.
                previewProvider.updatePreview(context, receiverClass, PreviewRequest(size, widgetStyle))
            }
        }

        // Stops with a log when the class has no provider info; otherwise every supported size is
        // passed on with the fixed definition I2.j_2.a, and update is called with the state for
        // each size.
        @JvmStatic
        suspend fun requestPreviewUpdate(
            context: Context,
            clazz: Class<*>,
            update: suspend (Any?) -> Any?
        ) {
            val appWidgetProviderInfo = c_2.x(context, clazz)
            if (appWidgetProviderInfo == null) {
                Log.i("GlancePreview", "Can't found providerInfo about $clazz")
                return
            }
            val supportedSize = WidgetHelpers.previewSizes(appWidgetProviderInfo, context)
            Log.d(
                "GlancePreview",
                "Supported preview size : " + supportedSize.split()
            )
            updatePreviewStates(context, I2.j_2.a, clazz, supportedSize) { state -> update(state) }
        }

        // Stops silently when the receiver has no preview provider. Otherwise split() breaks the
        // size bits into single sizes, and each gets its own call on I2.f_2.a.d with a key from
        // previewKey, so the states for different sizes stay separate.
        @JvmStatic
        suspend fun updatePreviewStates(
            context: Context,
            definition: I2.j_2,
            receiverClass: Class<*>,
            previewSizes: PreviewSize,
            updateBlock: suspend (Any?) -> Any?
        ) {
            Log.d("GlancePreview", "updateAppWidgetPreviewState / $receiverClass, $previewSizes")
            val previewProvider = c_2.s(receiverClass) ?: return
            for (size in previewSizes.split()) {
                I2.f_2.a.d(context, definition, previewKey(size.value, previewProvider.javaClass), updateBlock)
            }
        }

        // Both corners of the bounds from C0.e0_2.e are mapped through coordinates.e, and the
        // result is built from the d and e components of the mapped top-left corner followed by
        // those of the mapped bottom-right corner.
        @JvmStatic
        fun transformBounds(coordinates: C0.t_2): m0.d_2 {
            val bounds = C0.e0_2.e(coordinates)
            val topLeft = coordinates.e(e9.b_2.d(bounds.a, bounds.b))
            val bottomRight = coordinates.e(e9.b_2.d(bounds.c, bounds.d))
            return m0.d_2(m0.c_2.d(topLeft), m0.c_2.e(topLeft), m0.c_2.d(bottomRight), m0.c_2.e(bottomRight))
        }

        // Writes a marker int before the value: 0 for null, or 1 followed by the object written
        // with flags 0, so the reader must read the marker first and only then the object.
        @JvmStatic
        fun writeNullableParcelable(p: android.os.Parcel, p1: android.os.Parcelable?) {
            if (p1 == null) {
                p.writeInt(0)
            } else {
                p.writeInt(1)
                p1.writeToParcel(p, 0)
            }
        }

        // Every parameter gets a slot in dirty, or in dirty1 for key, nestedScrollConnection,
        // snapPosition and pageContent. The slot holds 2 or 4 depending on the composer check, 6
        // when the parameter is defaulted, or the caller's bits from changed. The method either
        // skips or resolves defaults and forwards everything to a.a_2.c, then registers G.p_2 as
        // its restart block.
        @JvmStatic
        fun horizontalPager(
            state: G.G_2,
            modifier: g0.q_2?,
            contentPadding: E.W_2?,
            pageSize: G.k?,
            beyondViewportPageCount: Int,
            pageSpacing: Float,
            verticalAlignment: g0.h_2?,
            flingBehavior: C.h_2?,
            userScrollEnabled: Boolean,
            reverseLayout: Boolean,
            key: y7.k?,
            nestedScrollConnection: x0.a_2?,
            snapPosition: C.m_2?,
            pageContent: y7.p_2?,
            composerArg: U.o_2?,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            // These four parameters are copied into vars because the default branch overwrites
            // them before they are forwarded and recorded.
            var beyondCount = beyondViewportPageCount
            var spacing = pageSpacing
            var scrollEnabled = userScrollEnabled
            var reverse = reverseLayout
            val composer = composerArg as U.s_2
            composer.W(1870896258)
            // The state slot is bits 1 to 3; e.g. state not defaulted, changed with bits 1 and 2
            // clear and composer.g(state) true gives changed or 4.
            var dirty = if (defaults and 1 != 0) {
                changed or 6
            } else if (changed and 6 == 0) {
                (if (composer.g(state)) 4 else 2) or changed
            } else {
                changed
            }
            val modifierDefault = defaults and 2
            var resolvedModifier = modifier
            if (modifierDefault != 0) {
                // Slot i of dirty uses values 2, 4 and 6 shifted left by 3·i, so modifier uses 16,
                // 32 and 48 and padding 128, 256 and 384.
                dirty = dirty or 0x30
            } else if (changed and 0x30 == 0) {
                dirty = dirty or (if (composer.g(modifier)) 32 else 16)
            }
            val paddingDefault = defaults and 4
            if (paddingDefault != 0) {
                dirty = dirty or 0x180
            } else if (changed and 0x180 == 0) {
                dirty = dirty or (if (composer.g(contentPadding)) 256 else 128)
            }
            val pageSizeDefault = defaults and 8
            var resolvedPageSize = pageSize
            if (pageSizeDefault != 0) {
                dirty = dirty or 0xc00
            } else if (changed and 0xc00 == 0) {
                dirty = dirty or (if (composer.g(pageSize)) 2048 else 1024)
            }
            val beyondDefault = defaults and 0x10
            if (beyondDefault != 0) {
                dirty = dirty or 0x6000
            } else if (changed and 0x6000 == 0) {
                dirty = dirty or (if (composer.e(beyondCount)) 16384 else 8192)
            }
            val spacingDefault = defaults and 0x20
            if (spacingDefault != 0) {
                dirty = dirty or 0x30000
            } else if (changed and 0x30000 == 0) {
                dirty = dirty or (if (composer.d(spacing)) 131072 else 65536)
            }
            val alignmentDefault = defaults and 0x40
            if (alignmentDefault != 0) {
                dirty = dirty or 0x180000
            } else if (changed and 0x180000 == 0) {
                dirty = dirty or (if (composer.g(verticalAlignment)) 1048576 else 524288)
            }
            var resolvedFling = flingBehavior
            // Unlike the other parameters, a defaulted fling behaviour gets slot value 2 rather
            // than 6, since the composer check is skipped when bit 0x80 of defaults is set.
            if (changed and 0xc00000 == 0) {
                dirty = dirty or (if (defaults and 0x80 == 0 && composer.g(flingBehavior)) 8388608 else 4194304)
            }
            val scrollDefault = defaults and 0x100
            if (scrollDefault != 0) {
                dirty = dirty or 0x6000000
            } else if (changed and 0x6000000 == 0) {
                dirty = dirty or (if (composer.h(scrollEnabled)) 67108864 else 33554432)
            }
            val reverseDefault = defaults and 0x200
            if (reverseDefault != 0) {
                dirty = dirty or 805306368
            } else if (changed and 0x30000000 == 0) {
                dirty = dirty or (if (composer.h(reverse)) 536870912 else 268435456)
            }
            val keyDefault = defaults and 0x400
            // dirty1 repeats the slot layout for the four later parameters: key in bits 1 to 3,
            // nestedScrollConnection 4 to 6, snapPosition 7 to 9 and pageContent 10 to 12.
            var dirty1 = if (keyDefault != 0) {
                changed1 or 6
            } else if (changed1 and 6 == 0) {
                changed1 or (if (composer.i(key)) 4 else 2)
            } else {
                changed1
            }
            if (changed1 and 0x30 == 0) {
                // As with the fling behaviour, a defaulted connection gets value 16, not 48.
                dirty1 = dirty1 or (if (defaults and 0x800 == 0 && composer.i(nestedScrollConnection)) 32 else 16)
            }
            val snapDefault = defaults and 0x1000
            if (snapDefault != 0) {
                dirty1 = dirty1 or 0x180
            } else if (changed1 and 0x180 == 0) {
                dirty1 = dirty1 or (if (composer.g(snapPosition)) 256 else 128)
            }
            if (defaults and 0x2000 != 0) {
                dirty1 = dirty1 or 0xc00
            } else if (changed1 and 0xc00 == 0) {
                dirty1 = dirty1 or (if (composer.i(pageContent)) 2048 else 1024)
            }
            val resolvedPadding: E.W_2?
            val resolvedAlignment: g0.h_2?
            val resolvedKey: y7.k?
            val resolvedSnap: C.m_2?
            val resolvedConnection: x0.a_2?
            if (dirty and 0x12492493 == 306783378 && dirty1 and 0x493 == 1170 && composer.y()) {
                composer.N()
                resolvedPadding = contentPadding
                resolvedAlignment = verticalAlignment
                resolvedKey = key
                resolvedSnap = snapPosition
                resolvedConnection = nestedScrollConnection
            } else {
                composer.P()
                // When bit 0 of changed is set and x() is false, the given arguments are kept but
                // the fling and connection slots are cleared, matching what the default branch
                // does after it builds those values.
                if (changed and 1 != 0 && !composer.x()) {
                    composer.N()
                    if (defaults and 0x80 != 0) {
                        // 0xfe3fffff clears bits 22 to 24, the fling behaviour's slot.
                        dirty = dirty and 0xfe3fffff.toInt()
                    }
                    if (defaults and 0x800 != 0) {
                        dirty1 = dirty1 and 0x70.inv()
                    }
                    resolvedPadding = contentPadding
                    resolvedAlignment = verticalAlignment
                    resolvedKey = key
                    resolvedConnection = nestedScrollConnection
                    resolvedSnap = snapPosition
                } else {
                    // Defaults are resolved only for parameters whose bit in defaults is set; all
                    // others keep the caller's value.
                    if (modifierDefault != 0) {
                        resolvedModifier = g0.n_2.b
                    }
                    resolvedPadding = if (paddingDefault != 0) {
                        val zero = 0f
                        E.X_2(zero, zero, zero, zero)
                    } else {
                        contentPadding
                    }
                    if (pageSizeDefault != 0) {
                        resolvedPageSize = G.k.a
                    }
                    if (beyondDefault != 0) {
                        beyondCount = 0
                    }
                    if (spacingDefault != 0) {
                        spacing = 0f
                    }
                    resolvedAlignment = if (alignmentDefault != 0) g0.b_2.x else verticalAlignment
                    val empty = U.n_2.a
                    // Default snapping fling behaviour, remembered per state and environment.
                    if (defaults and 0x80 != 0) {
                        // The state slot is kept and 0x30000 is added, so the state test below
                        // depends only on how the state slot was filled.
                        val stateFlags = (dirty and 0xe) or 0x30000
                        val snapDistance = G.C_2()
                        val decayAnimationSpec = x.I_2.a(composer)
                        val snapAnimationSpec = y.d_2.n(400.0f, 1f, 1)
                        val density = composer.l(F0.s0_2.f) as f1.d_2
                        val layoutDirection = composer.l(F0.s0_2.l) as f1.o_2
                        // Worked cases: slot 4 gives 4 xor 6 = 2, not above 4, but 4 and 6 == 4
                        // holds, so true; slot 0 gives 6, above 4, so the result is
                        // composer.g(state); slot 2 gives 4, and 2 and 6 is 2, so false.
                        val stateChanged = (stateFlags and 0xe xor 6) > 4 && composer.g(state) || stateFlags and 6 == 4
                        val keysChanged = composer.g(decayAnimationSpec) or stateChanged or composer.g(snapAnimationSpec) or
                            composer.g(snapDistance) or composer.g(density) or composer.g(layoutDirection)
                        // The stored value from I() is rebuilt only when one of the inputs changed
                        // or it still equals the marker U.n_2.a; the new behaviour is written back
                        // through e0, so later passes reuse it.
                        var cached = composer.I()
                        if (keysChanged || cached === empty) {
                            // The behaviour is built from the pager state, the layout direction
                            // with 0.5f, and the snap distance, then combined with both animation
                            // specs.
                            val threshold = G.n_2(state, layoutDirection, 0.5f)
                            val layoutInfoProvider = L3.u_2(state, threshold, snapDistance)
                            val behavior = C.h_2(layoutInfoProvider, decayAnimationSpec, snapAnimationSpec)
                            composer.e0(behavior)
                            cached = behavior
                        }
                        resolvedFling = cached as C.h_2
                        // The slot is cleared so the computed fling behaviour is not marked with
                        // the bits that came from the caller.
                        dirty = dirty and 0xfe3fffff.toInt()
                    }
                    if (scrollDefault != 0) {
                        scrollEnabled = true
                    }
                    if (reverseDefault != 0) {
                        reverse = false
                    }
                    resolvedKey = if (keyDefault != 0) null else key
                    // The default connection depends only on the state and the horizontal
                    // orientation and uses the same stored-value rule, here rebuilt only when the
                    // state test passes or nothing is stored yet.
                    if (defaults and 0x800 != 0) {
                        val orientation = B.k0_2.Horizontal
                        val stateFlags = (dirty and 0xe) or 0x1b0
                        val stateChanged = (stateFlags and 0xe xor 6) > 4 && composer.g(state) || stateFlags and 6 == 4
                        var cached = composer.I()
                        if (stateChanged || cached === empty) {
                            cached = G.a_2(state, orientation)
                            composer.e0(cached)
                        }
                        resolvedConnection = cached as G.a_2
                        dirty1 = dirty1 and 0x70.inv()
                    } else {
                        resolvedConnection = nestedScrollConnection
                    }
                    resolvedSnap = if (snapDefault != 0) C.m_2.a else snapPosition
                }
                composer.r()
                val orientation = B.k0_2.Horizontal
                val horizontalAlignment = g0.b_2.A
                // The flags for a.a_2.c move each slot to its argument position there; e.g. the
                // modifier slot (shift 3) becomes shift 0 through (dirty shr 3) and 0xe, the state
                // slot (shift 0) becomes shift 3, and the reverse slot (shift 27) becomes shift 9
                // through (dirty shr 18) and 0x1c00.
                val shifted6 = dirty shr 6
                val shifted9 = dirty shl 9
                val shifted1 = dirty1 shl 6
                a.a_2.c(
                    resolvedModifier, state, resolvedPadding, reverse, orientation, resolvedFling, scrollEnabled,
                    beyondCount, spacing, resolvedPageSize, resolvedConnection, resolvedKey, horizontalAlignment,
                    resolvedAlignment, resolvedSnap, pageContent, composer,
                    ((dirty shr 3) and 0xe) or 0x6000 or ((dirty shl 3) and 0x70) or (dirty and 0x380) or
                        ((dirty shr 18) and 0x1c00) or (shifted6 and 0x70000) or (shifted6 and 0x380000) or
                        (0x1c00000 and shifted9) or (shifted9 and 0xe000000) or ((dirty shl 18) and 0x70000000),
                    ((dirty1 shr 3) and 0xe) or 0x180 or ((dirty1 shl 3) and 0x70) or ((dirty shr 9) and 0x1c00) or
                        (0xe000 and shifted1) or (shifted1 and 0x70000),
                    0
                )
            }
            // The restart block captures the resolved values with the original changed and
            // defaults, so a later rerun passes through the same default logic; it is stored only
            // when s() returns non-null.
            composer.s()?.d = G.p_2(
                state, resolvedModifier, resolvedPadding, resolvedPageSize, beyondCount, spacing, resolvedAlignment,
                resolvedFling, scrollEnabled, reverse, resolvedKey, resolvedConnection, resolvedSnap, pageContent,
                changed, changed1, defaults
            )
        }

        // With changed 0 and y() true, the body is skipped; otherwise it requires composer.a to be
        // a c2.b_2, calling U.t_2.N() if not, and then either creates an e2.A_2 through m or calls
        // h0, depending on composer.O. A restart block with changed is registered in both cases.
        @JvmStatic
        fun emitNode(composerArg: U.o_2?, changed: Int) {
            val composer = composerArg as U.s_2
            composer.W(1257244356)
            if (changed == 0 && composer.y()) {
                composer.N()
            } else {
                composer.V(-1115894518)
                composer.V(1886828752)
                if (composer.a !is c2.b_2) {
                    U.t_2.N()
                }
                composer.S()
                if (composer.O) {
                    composer.m(e2.A_2())
                } else {
                    composer.h0()
                }
                // The three q calls follow the V, V and S calls in reverse order; image uses the
                // same sequence.
                composer.q(true)
                composer.q(false)
                composer.q(false)
            }
            composer.s()?.d = glance.A0_2(changed)
        }

        // Slots in dirty follow the parameter order with values 2, 4 and 6 shifted left by 3·i:
        // provider at shift 0, description 3, modifier 6, scale 9 and colour filter 12. Defaults
        // are a c2.o_2.b modifier, scale 1 and no filter.
        @JvmStatic
        fun image(
            provider: c2.s_2?,
            contentDescription: String?,
            modifier: c2.q_2?,
            contentScale: Int,
            colorFilter: c2.f_2?,
            composerArg: U.o_2?,
            changed: Int,
            defaults: Int
        ) {
            var resolvedModifier = modifier
            var scale = contentScale
            var resolvedFilter = colorFilter
            val composer = composerArg as U.s_2
            composer.W(491792371)
            var dirty = if (defaults and 1 != 0) {
                changed or 6
            } else if (changed and 0xe == 0) {
                (if (composer.g(provider)) 4 else 2) or changed
            } else {
                changed
            }
            if (defaults and 2 != 0) {
                dirty = dirty or 0x30
            } else if (changed and 0x70 == 0) {
                dirty = dirty or (if (composer.g(contentDescription)) 32 else 16)
            }
            val modifierDefault = defaults and 4
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if (changed and 0x380 == 0) {
                dirty = dirty or (if (composer.g(modifier)) 256 else 128)
            }
            val scaleDefault = defaults and 8
            if (scaleDefault != 0) {
                dirty = dirty or 0xc00
            } else if (changed and 0x1c00 == 0) {
                dirty = dirty or (if (composer.e(scale)) 2048 else 1024)
            }
            val filterDefault = defaults and 0x10
            if (filterDefault != 0) {
                dirty = dirty or 0x6000
            } else if (0xe000 and changed == 0) {
                dirty = dirty or (if (composer.g(colorFilter)) 16384 else 8192)
            }
            // 0xb6db == 9362 means bit 0 is clear and every slot has value bit 2 set and the bit
            // just above its value 4 clear, so only slots holding 2 or 6 allow the skip.
            if (dirty and 0xb6db == 9362 && composer.y()) {
                composer.N()
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = c2.o_2.b
                }
                if (scaleDefault != 0) {
                    scale = 1
                }
                if (filterDefault != 0) {
                    resolvedFilter = null
                }
                // A non-null description adds a semantics block built by F2.a_2, kept in the
                // composer and rebuilt only when the description changes or nothing is stored yet;
                // a null description leaves the modifier as resolved.
                val finalModifier = if (contentDescription != null) {
                    composer.V(-283995627)
                    val descriptionChanged = composer.g(contentDescription)
                    var cached = composer.I()
                    if (descriptionChanged || cached === U.n_2.a) {
                        cached = F2.a_2(contentDescription, 5)
                        composer.e0(cached)
                    }
                    val semanticsBlock = cached as y7.k
                    composer.q(false)
                    G2.c_2.a(resolvedModifier, semanticsBlock)
                } else {
                    resolvedModifier
                }
                val factory = c2.r_2.n
                composer.V(-1115894518)
                composer.V(1886828752)
                if (composer.a !is c2.b_2) {
                    U.t_2.N()
                }
                composer.S()
                if (composer.O) {
                    composer.m(C8.q_2(factory, 4))
                } else {
                    composer.h0()
                }
                // Each of the four values is applied to the node under its own c2.g_2 key; the
                // scale is wrapped in p2.j_2 first.
                U.t_2.a0(composer, provider, c2.g_2.p)
                U.t_2.a0(composer, finalModifier, c2.g_2.q)
                U.t_2.a0(composer, p2.j_2(scale), c2.g_2.r)
                U.t_2.a0(composer, resolvedFilter, c2.g_2.s)
                composer.q(true)
                composer.q(false)
                composer.q(false)
            }
            // The restart block records the resolved modifier, scale and filter, not the raw
            // arguments, together with the original changed and defaults.
            composer.s()?.d = B2.a_2(provider, contentDescription, resolvedModifier, scale, resolvedFilter, changed, defaults, 2)
        }

        // The record's slot uses composer.g or composer.i depending on bit 8 of changed. Unless
        // the skip test 0x13 == 18 passes (bit 0 clear, record slot 2, content slot 16), the
        // composer's flags p and B are set and its tables are prepared. The slot table is then
        // added to record.a before content runs with two provided values.
        @JvmStatic
        fun inspectable(record: Z0.m_2, content: y7.n_2?, composerArg: U.o_2?, changed: Int) {
            val composer = composerArg as U.s_2
            composer.W(-1669497937)
            var dirty = if (changed and 6 == 0) {
                (if (if (changed and 8 == 0) composer.g(record) else composer.i(record)) 4 else 2) or changed
            } else {
                changed
            }
            if (changed and 0x30 == 0) {
                dirty = dirty or (if (composer.i(content)) 32 else 16)
            }
            if (dirty and 0x13 == 18 && composer.y()) {
                composer.N()
            } else {
                // Turn on parameter and source information collection for the inspected composition.
                composer.p = true
                composer.B = true
                // t() is called on both c and G, and the writer copies v and w of its table into e
                // and f before the slot table is handed to record.a.
                val slotTable = composer.c
                slotTable.t()
                composer.G.t()
                val writer = composer.H
                val writerTable = writer.a
                writer.e = writerTable.v
                writer.f = writerTable.w
                val store = record.a
                store.add(slotTable)
                // The flags keep the content slot in place at shift 3 and add 8, matching
                // content's position as the second argument.
                U.t_2.b(
                    arrayOf<U.p0_2>(F0.E0_2.a.a(true), f0.d_2.a.a(store)),
                    content,
                    composer,
                    (dirty and 0x70) or 8
                )
            }
            composer.s()?.d = A.j_2(changed, 7, record, content)
        }

        // Slots: modifier at shift 0, shape 3, colour 6, content colour 9, border 12, elevation
        // 15, content 18. The defaulted colour and content colour get 128 and 1024 (value 2)
        // instead of value 6, since their composer check runs only when not defaulted.
        @JvmStatic
        fun surface(
            modifier: g0.q_2?,
            shape: n0.N_2?,
            color: Long,
            contentColor: Long,
            border: z.u_2?,
            elevation: Float,
            content: y7.n_2?,
            composerArg: U.o_2?,
            changed: Int,
            defaults: Int
        ) {
            var surfaceColor = color
            var surfaceContentColor = contentColor
            var surfaceElevation = elevation
            val composer = composerArg as U.s_2
            composer.W(1412203386)
            val modifierDefault = defaults and 1
            var dirty = if (modifierDefault != 0) {
                changed or 6
            } else if (changed and 6 == 0) {
                (if (composer.g(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            val shapeDefault = defaults and 2
            var resolvedShape = shape
            if (shapeDefault != 0) {
                dirty = dirty or 0x30
            } else if (changed and 0x30 == 0) {
                dirty = dirty or (if (composer.g(shape)) 32 else 16)
            }
            if (changed and 0x180 == 0) {
                dirty = dirty or (if (defaults and 4 == 0 && composer.f(surfaceColor)) 256 else 128)
            }
            if (changed and 0xc00 == 0) {
                dirty = dirty or (if (defaults and 8 == 0 && composer.f(surfaceContentColor)) 2048 else 1024)
            }
            val borderDefault = defaults and 0x10
            var resolvedBorder = border
            if (borderDefault != 0) {
                dirty = dirty or 0x6000
            } else if (changed and 0x6000 == 0) {
                dirty = dirty or (if (composer.g(border)) 16384 else 8192)
            }
            val elevationDefault = defaults and 0x20
            if (elevationDefault != 0) {
                dirty = dirty or 0x30000
            } else if (0x30000 and changed == 0) {
                dirty = dirty or (if (composer.d(surfaceElevation)) 131072 else 65536)
            }
            if (defaults and 0x40 != 0) {
                dirty = dirty or 0x180000
            } else if (changed and 0x180000 == 0) {
                dirty = dirty or (if (composer.i(content)) 1048576 else 524288)
            }
            val resolvedModifier: g0.q_2?
            if (dirty and 0x92493 == 599186 && composer.y()) {
                composer.N()
                resolvedModifier = modifier
            } else {
                composer.P()
                if (changed and 1 != 0 && !composer.x()) {
                    composer.N()
                    resolvedModifier = modifier
                } else {
                    resolvedModifier = if (modifierDefault != 0) g0.n_2.b else modifier
                    if (shapeDefault != 0) {
                        resolvedShape = n0.J_2.a
                    }
                    // The default colour is read from the colours local through b(), and the
                    // default content colour is then derived from that colour, so this order must
                    // hold: the content colour comes from the resolved surface colour, not the raw
                    // argument.
                    if (defaults and 4 != 0) {
                        surfaceColor = (composer.l(P.w_2.a) as P.u_2).b()
                    }
                    if (defaults and 8 != 0) {
                        surfaceContentColor = P.w_2.a(surfaceColor, composer)
                    }
                    if (borderDefault != 0) {
                        resolvedBorder = null
                    }
                    if (elevationDefault != 0) {
                        surfaceElevation = 0f
                    }
                }
                composer.r()
                val elevationLocal = P.d0_2.b
                // Absolute elevation adds this surface's elevation to the value already in the
                // elevation local; e.g. 2 from an enclosing surface and 4 here gives 6. Children
                // see 6, while the inner block gets both 6 and 4.
                val absoluteElevation = (composer.l(elevationLocal) as f1.h_2).n + surfaceElevation
                // Provides the content colour and the new absolute elevation to everything
                // composed inside, then runs the P.R0_2 block wrapped by c0.b_2.d.
                U.t_2.b(
                    arrayOf<U.p0_2>(
                        P.C_2.a.a(n0.s_2(surfaceContentColor)),
                        elevationLocal.a(f1.h_2(absoluteElevation))
                    ),
                    c0.b_2.d(
                        -1822160838,
                        P.R0_2(resolvedModifier, resolvedShape, surfaceColor, absoluteElevation, resolvedBorder, surfaceElevation, content, 0),
                        composer
                    ),
                    composer,
                    56
                )
            }
            composer.s()?.d = P.S0_2(
                resolvedModifier, resolvedShape, surfaceColor, surfaceContentColor, resolvedBorder, surfaceElevation,
                content, changed, defaults
            )
        }

        // Same scheme as surface with onClick, enabled and interactionSource added: slots go
        // onClick 0, modifier 3, enabled 6, shape 9, colour 12, content colour 15, border 18,
        // elevation 21, source 24 and content 27. enabled defaults to true and interactionSource
        // to null.
        @JvmStatic
        fun clickableSurface(
            onClick: y7.a_2?,
            modifier: g0.q_2?,
            enabled: Boolean,
            shape: n0.N_2?,
            color: Long,
            contentColor: Long,
            border: z.u_2?,
            elevation: Float,
            interactionSource: D.m_2?,
            content: y7.n_2?,
            composerArg: U.o_2?,
            changed: Int,
            defaults: Int
        ) {
            var isEnabled = enabled
            var surfaceColor = color
            var surfaceContentColor = contentColor
            var surfaceElevation = elevation
            val composer = composerArg as U.s_2
            composer.W(1560876237)
            var dirty = if (defaults and 1 != 0) {
                changed or 6
            } else if (changed and 6 == 0) {
                (if (composer.i(onClick)) 4 else 2) or changed
            } else {
                changed
            }
            val modifierDefault = defaults and 2
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if (changed and 0x30 == 0) {
                dirty = dirty or (if (composer.g(modifier)) 32 else 16)
            }
            val enabledDefault = defaults and 4
            if (enabledDefault != 0) {
                dirty = dirty or 0x180
            } else if (changed and 0x180 == 0) {
                dirty = dirty or (if (composer.h(isEnabled)) 256 else 128)
            }
            val shapeDefault = defaults and 8
            var resolvedShape = shape
            if (shapeDefault != 0) {
                dirty = dirty or 0xc00
            } else if (changed and 0xc00 == 0) {
                dirty = dirty or (if (composer.g(shape)) 2048 else 1024)
            }
            if (changed and 0x6000 == 0) {
                dirty = dirty or (if (defaults and 0x10 == 0 && composer.f(surfaceColor)) 16384 else 8192)
            }
            if (0x30000 and changed == 0) {
                dirty = dirty or (if (defaults and 0x20 == 0 && composer.f(surfaceContentColor)) 131072 else 65536)
            }
            val borderDefault = defaults and 0x40
            if (borderDefault != 0) {
                dirty = dirty or 0x180000
            } else if (changed and 0x180000 == 0) {
                dirty = dirty or (if (composer.g(border)) 1048576 else 524288)
            }
            val elevationDefault = defaults and 0x80
            if (elevationDefault != 0) {
                dirty = dirty or 0xc00000
            } else if (changed and 0xc00000 == 0) {
                dirty = dirty or (if (composer.d(surfaceElevation)) 8388608 else 4194304)
            }
            val sourceDefault = defaults and 0x100
            if (sourceDefault != 0) {
                dirty = dirty or 0x6000000
            } else if (changed and 0x6000000 == 0) {
                dirty = dirty or (if (composer.g(interactionSource)) 67108864 else 33554432)
            }
            if (defaults and 0x200 != 0) {
                dirty = dirty or 0x30000000
            } else if (changed and 0x30000000 == 0) {
                dirty = dirty or (if (composer.i(content)) 536870912 else 268435456)
            }
            val resolvedModifier: g0.q_2?
            val resolvedBorder: z.u_2?
            val resolvedSource: D.m_2?
            if (dirty and 0x12492493 == 306783378 && composer.y()) {
                composer.N()
                resolvedModifier = modifier
                resolvedBorder = border
                resolvedSource = interactionSource
            } else {
                composer.P()
                if (changed and 1 != 0 && !composer.x()) {
                    composer.N()
                    resolvedModifier = modifier
                    resolvedBorder = border
                    resolvedSource = interactionSource
                } else {
                    resolvedModifier = if (modifierDefault != 0) g0.n_2.b else modifier
                    if (enabledDefault != 0) {
                        isEnabled = true
                    }
                    if (shapeDefault != 0) {
                        resolvedShape = n0.J_2.a
                    }
                    if (defaults and 0x10 != 0) {
                        // As in surface, the default content colour below is derived from the
                        // already resolved surface colour.
                        surfaceColor = (composer.l(P.w_2.a) as P.u_2).b()
                    }
                    if (defaults and 0x20 != 0) {
                        surfaceContentColor = P.w_2.a(surfaceColor, composer)
                    }
                    resolvedBorder = if (borderDefault != 0) null else border
                    if (elevationDefault != 0) {
                        surfaceElevation = 0f
                    }
                    resolvedSource = if (sourceDefault == 0) interactionSource else null
                }
                composer.r()
                val elevationLocal = P.d0_2.b
                val absoluteElevation = (composer.l(elevationLocal) as f1.h_2).n + surfaceElevation
                // Provides the content colour and summed elevation, then composes P.T0_2, which
                // also receives the enabled flag, interaction source and click action.
                U.t_2.b(
                    arrayOf<U.p0_2>(
                        P.C_2.a.a(n0.s_2(surfaceContentColor)),
                        elevationLocal.a(f1.h_2(absoluteElevation))
                    ),
                    c0.b_2.d(
                        2031491085,
                        P.T0_2(
                            resolvedModifier, resolvedShape, surfaceColor, absoluteElevation, resolvedBorder,
                            surfaceElevation, resolvedSource, isEnabled, onClick, content
                        ),
                        composer
                    ),
                    composer,
                    56
                )
            }
            composer.s()?.d = P.U0_2(
                onClick, resolvedModifier, isEnabled, resolvedShape, surfaceColor, surfaceContentColor,
                resolvedBorder, surfaceElevation, resolvedSource, content, changed, defaults
            )
        }

        // Packs a start/end pair into one long: start in the high 32 bits, end in the low 32 bits.
        @JvmStatic
        fun packTextRange(start: Int, end: Int): Long {
            // Negative values are rejected because the end is masked to its low 32 bits and a
            // negative start would set the sign of the whole long; e.g. (3, 7) packs to
            // 3·4294967296 + 7 = 12884901895.
            if (start < 0) {
                throw IllegalArgumentException("start cannot be negative. [start: $start, end: $end]")
            }
            if (end < 0) {
                throw IllegalArgumentException("end cannot be negative. [start: $start, end: $end]")
            }
            return (end.toLong() and 0xffffffffL) or (start.toLong() shl 32)
        }

        // Builds the chain in a fixed order: f1.c_2.P with elevation, shape and 24, then a
        // BorderModifierNodeElement from border.a, border.b and the shape, or g0.n_2.b when there
        // is no border, then the colour and shape through a_2.a, and finally f1.a_2.k with the
        // shape.
        @JvmStatic
        fun surfaceModifier(modifier: g0.q_2, shape: n0.N_2, color: Long, border: z.u_2?, elevation: Float): g0.q_2 {
            return f1.a_2.k(
                androidx.compose.foundation.a_2.a(
                    f1.c_2.P(modifier, elevation, shape, 24)
                        .g(if (border != null) BorderModifierNodeElement(border.a, border.b, shape) else g0.n_2.b),
                    color,
                    shape
                ),
                shape
            )
        }

        // Blends the content colour over the surface colour in dark themes, stronger with higher elevation.
        @JvmStatic
        fun surfaceColorAtElevation(color: Long, elevationOverlay: P.D_2?, elevation: Float, composerArg: U.o_2?): Long {
            var result = color
            val colorsLocal = P.w_2.a
            val composer = composerArg as U.s_2
            // The overlay applies only when color equals b() of the colours local and an overlay
            // is supplied; any other colour is returned unchanged.
            if (n0.s_2.c(result, (composer.l(colorsLocal) as P.u_2).b()) && elevationOverlay != null) {
                composer.U(1082171732)
                composer.U(-1687113661)
                val colors = composer.l(colorsLocal) as P.u_2
                // A zero or negative elevation, or c() true on the colours, leaves the colour as
                // it is.
                if (elevation.compareTo(0f) > 0 && !colors.c()) {
                    composer.U(1169013963)
                    // Worked number: elevation 1 gives ln 2 ≈ 0.693, times 4.5 ≈ 3.12, plus 2 ≈
                    // 5.12, divided by 100 ≈ 0.051; elevation 8 gives about 0.119. The content
                    // colour with that alpha is then combined with the original colour through
                    // n0.J_2.m.
                    val alpha = (Math.log((elevation + 1).toDouble()).toFloat() * 4.5f + 2.0f) / 100.0f
                    result = n0.J_2.m(n0.s_2.b(alpha, P.w_2.a(result, composer)), result)
                    composer.q(false)
                } else {
                    composer.U(1169152471)
                    composer.q(false)
                }
                composer.q(false)
                composer.q(false)
            } else {
                composer.U(1082239839)
                composer.q(false)
            }
            return result
        }

        // The expected count comes from c_2.A(callable); e.g. 2 expected with 3 given throws
        // "Callable expects 2 arguments, but 3 were provided.".
        @JvmStatic
        fun checkArgumentCount(callable: J7.g_2, args: Array<Any?>) {
            if (c_2.A(callable) != args.size) {
                throw IllegalArgumentException(
                    "Callable expects " + c_2.A(callable) + " arguments, but " + args.size + " were provided."
                )
            }
        }

        // Unit 0 is pixels, so the dimension's pixel size is multiplied by the font scale capped
        // at maxFontScale.limit(); e.g. 40 px with font scale 1.3 and a limit of 1.15 gives 46 px.
        @JvmStatic
        fun setScaledTextSize(view: TextView, i: Int, maxFontScale: MaxFontScale) {
            val scale = view.resources.configuration.fontScale.coerceAtMost(maxFontScale.limit())
            view.setTextSize(0, view.resources.getDimensionPixelSize(i) * scale)
        }

        // Entries with an empty key are logged and dropped; keys longer than 40 characters are cut
        // to 40 and values longer than 1024 to 1024, each with a log, and null values are kept.
        // Two keys sharing their first 40 characters end up as one entry holding the value visited
        // later.
        @JvmStatic
        fun sanitizeEntries(entries: Map<String, String?>): HashMap<String, String?> {
            val maxLength = 40
            val maxLimit = 1024
            val validEntries = hashMapOf<String, String?>()
            entries.forEach { pair ->
                var key = pair.key
                var value = pair.value
                if (TextUtils.isEmpty(key)) {
                    f1.a_2.e("cd key is empty")
                } else {
                    if (key.length > maxLength) {
                        f1.a_2.e("cd key length over:$key")
                        key = key.substring(0, maxLength)
                    }
                    if (value != null && value.length > maxLimit) {
                        f1.a_2.e("cd value length over:$value")
                        value = value.substring(0, maxLimit)
                    }
                    validEntries[key] = value
                }
            }

            return validEntries
        }

        // Splits the packed range, clamps each end into 0..max and repacks only if something
        // changed; e.g. (5, 12) with max 10 becomes (5, 10), while (5, 8) returns the same long.
        @JvmStatic
        fun clampTextRange(range: Long, max: Int): Long {
            val start = (range shr 32).toInt()
            val clampedStart = start.coerceIn(0, max)
            // The low 32 bits are read as a signed Int, so any value with the top bit set becomes
            // negative and clamps to 0.
            val end = (0xffffffffL and range).toInt()
            val clampedEnd = end.coerceIn(0, max)
            if (clampedStart == start && clampedEnd == end) {
                return range
            }
            return packTextRange(clampedStart, clampedEnd)
        }

        // The colour comes from colorProvider.a applied to the Context held by the local
        // AndroidCompositionLocals_androidKt.b; the V call and the q call enclose that read.
        @JvmStatic
        fun resolveColor(colorProvider: K2.a_2, composerArg: U.o_2?): Long {
            val composer = composerArg as U.s_2
            composer.V(-126565321)
            val color = colorProvider.a(composer.l(AndroidCompositionLocals_androidKt.b) as Context)
            composer.q(false)
            return color
        }

        // The stream is closed by use whether or not parsing succeeds. The version is read first
        // and must be compatible before any message is parsed: when version.b is 0, ours must also
        // have b 0 and an equal c; otherwise b must match and version.c must not exceed ours. With
        // ours at (1, 4), (1, 3) passes, while (1, 5) and (2, 0) end in the
        // UnsupportedOperationException.
        @JvmStatic
        fun createBuiltInsPackageFragment(
            fqName: n8.c_2,
            storageManager: D8.o_2,
            module: O7.D_2,
            stream: InputStream
        ): B8.d_2 {
            lateinit var version: j8.a_2
            lateinit var ourVersion: k8.a_2
            val proto: i8.E_2? = stream.use {
                version = WidgetHelpers.readBinaryVersion(stream)
                ourVersion = j8.a_2.f
                val compatible = if (version.b == 0) {
                    ourVersion.b == 0 && version.c == ourVersion.c
                } else {
                    version.b == ourVersion.b && version.c <= ourVersion.c
                }
                if (compatible) {
                    // The registry is filled by j8.b_2.a before parsing, so the parser can use
                    // what that call adds.
                    val registry = o8.f_2()
                    j8.b_2.a(registry)
                    val input = com.google.crypto.tink.shaded.protobuf.j_2(stream)
                    val message = i8.E_2.x.a(input, registry) as o8.a_2
                    // If a(0) throws o8.s_2, the message parsed so far is attached to the
                    // exception before it is rethrown.
                    try {
                        input.a(0)
                    } catch (e: o8.s_2) {
                        e.n = message
                        throw e
                    }
                    // A message that reports itself as not initialized is also thrown as o8.s_2
                    // carrying the partial message.
                    if (!message.isInitialized()) {
                        val cause: Throwable = J0.f_2(13, false)
                        val e = o8.s_2(cause.message)
                        e.n = message
                        throw e
                    }
                    message as i8.E_2
                } else {
                    null
                }
            }
            if (proto == null) {
                throw UnsupportedOperationException(
                    "Kotlin built-in definition format version is not supported: expected " +
                        ourVersion + ", actual " + version + ". Please update Kotlin"
                )
            }
            return B8.d_2(fqName, storageManager, module, proto, version)
        }

        // Resets the visitor, then feeds it the class's declared annotations and builds a header
        // from what it collected. The result is null when no kind or version was found, or when a
        // recognised version leaves a class, file facade or multifile part without q. Otherwise
        // the class is wrapped with that header.
        @JvmStatic
        fun createKotlinClass(klass: Class<*>): T7.b_2? {
            val visitor = h8.g_2()
            visitor.n = null
            visitor.o = null
            visitor.p = 0
            visitor.q = null
            visitor.r = null
            visitor.s = null
            visitor.t = null
            visitor.u = null
            for (annotation in klass.declaredAnnotations) {
                val annotationClass = annotation.annotationClass.java
                val classId = U7.c_2.a(annotationClass)
                val annotationName = classId.b()
                // Two annotation names get their own visitors; for any other annotation a kind is
                // looked up in h8.g_2.w, but only while h8.g_2.v is false and no kind is set yet,
                // so the first annotation with a known kind fixes t.
                val annotationVisitor: g8.o_2? = if (annotationName == X7.x_2.a) {
                    f8.m_2(visitor)
                } else if (annotationName == X7.x_2.o) {
                    h8.e_2(visitor)
                } else if (!h8.g_2.v && visitor.t == null) {
                    val kind = h8.g_2.w[classId] as h8.b_2?
                    if (kind != null) {
                        visitor.t = kind
                        com.google.android.material.internal.c_2(visitor)
                    } else {
                        null
                    }
                } else {
                    null
                }
                if (annotationVisitor != null) {
                    N6.e_2.P(annotationVisitor, annotation, annotationClass)
                }
            }
            val defaultVersion = m8.f_2.g
            val header: h8.c_2? = run {
                val versionArray = visitor.n
                if (visitor.t == null || versionArray == null) {
                    return@run null
                }
                // Bit 8 of p is passed along with the version array when building the version.
                val metadataVersion = m8.f_2(versionArray, visitor.p and 8 != 0)
                // If the version does not pass b against the default, q is moved to s and cleared,
                // and the kind check below is skipped.
                if (!metadataVersion.b(defaultVersion)) {
                    visitor.s = visitor.q
                    visitor.q = null
                } else {
                    val kind = visitor.t
                    if ((kind == h8.b_2.CLASS || kind == h8.b_2.FILE_FACADE || kind == h8.b_2.MULTIFILE_CLASS_PART) &&
                        visitor.q == null
                    ) {
                        return@run null
                    }
                }
                val strings = visitor.u
                // When u is set, it is passed to m8.a_2.b before the header is created.
                if (strings != null) {
                    m8.a_2.b(strings)
                }
                h8.c_2(visitor.t, metadataVersion, visitor.q, visitor.s, visitor.r, visitor.o, visitor.p)
            }
            if (header == null) {
                return null
            }
            return T7.b_2(klass, header)
        }

        // The key joins the provider's simple class name and the string form of PreviewSize(size),
        // so each size of one provider gets its own key.
        @JvmStatic
        fun previewKey(size: Int, providerClass: Class<*>): String {
            return "preview-" + providerClass.simpleName + "-" + PreviewSize(size)
        }

        // The low bit 1 marks a millisecond count; e.g. 1500 ms becomes 3001. Callers keep the
        // value within the clamp used in durationOfLong so the shift keeps its sign.
        @JvmStatic
        fun durationOfMillis(millis: Long): Long {
            return (millis shl 1) + 1L
        }

        // Builds the id from the spec's a and t fields alone.
        @JvmStatic
        fun generationalId(workSpec: L3.q_2): L3.j_2 {
            return L3.j_2(workSpec.a, workSpec.t)
        }

        // getDeclaredMethod finds only methods declared on cls itself, not inherited ones; a found
        // method is made accessible, and a missing one is logged and returns null, while other
        // reflection exceptions reach the caller.
        @JvmStatic
        fun findMethodOrNull(cls: java.lang.Class<*>, methodName: String, vararg classArgs: java.lang.Class<*>?): java.lang.reflect.Method? {
            var method: java.lang.reflect.Method? = null
            try {
                method = cls.getDeclaredMethod(methodName, *classArgs)
                method.isAccessible = true
            } catch (e: NoSuchMethodException) {
                android.util.Log.w("SepBaseReflector", "Reflector did not find method = $methodName")
                method = null
            }
            return method
        }

        // Sizes below PreviewSize(8) always get the first pair; otherwise the expanded flag of the
        // preview environment chooses between the other two pairs, and that flag is read only on
        // this path.
        @JvmStatic
        fun previewDimens(composerArg: U.o_2?): DimenPair {
            val composer = composerArg as U.s_2
            composer.V(644793920)
            composer.V(-1881410352)
            val isSmall = (composer.l(PreviewLocals.localPreviewSize) as PreviewSize) < PreviewSize(8)
            composer.q(false)
            val dimens: DimenPair
            if (isSmall) {
                dimens = DimenPair(2131166248, 2131166249)
            } else {
                composer.V(-1881409866)
                val isExpanded = (composer.l(PreviewLocals.localPreviewEnvironment) as PreviewEnvironment).isExpanded
                composer.q(false)
                dimens = if (isExpanded) DimenPair(2131166241, 2131166242) else DimenPair(2131166244, 2131166245)
            }
            composer.q(false)
            return dimens
        }

        // Walks outward through k_3() containers and returns null for a descriptor with no
        // container or one that is itself an O7.I_2. When the container's own container is not an
        // O7.I_2 it recurses from the container; otherwise it returns the container if it is an
        // O7.i_2, so the result is the classifier sitting directly inside an O7.I_2.
        @JvmStatic
        fun findContainingClassifier(descriptor: O7.l_2): O7.i_2? {
            val container = descriptor.k_3()
            var classifier: O7.i_2? = null
            if (container != null && descriptor !is O7.I_2) {
                if (container.k_3() !is O7.I_2) {
                    classifier = findContainingClassifier(container)
                } else if (container is O7.i_2) {
                    classifier = container
                }
            }
            return classifier
        }
    }
}
