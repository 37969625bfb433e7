/*
 * Collects helpers in the companion object of an abstract class whose instance side turns widget
 * width and height into a size category and declares abstract hooks for member descriptors and
 * compare-and-set on pending futures. The helpers cover analytics property and setting logs, a
 * least-squares polynomial fit, pointer sample collection, a timed wait over TimeoutNode,
 * coroutine start helpers, image binding for widget Compose content, and small packing, saturating
 * and joining utilities. Both log senders share joinMapEntries, putCommonValues, isBelowMinVersion
 * and isExpired, and keep their once-a-day throttle state in shared preferences. The companion
 * holds no fields, so all lasting state lives in preferences or in the objects passed in.
 */
package app.util

import analytics.AnalyticsConfig
import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.widget.o_2
import androidx.datastore.preferences.protobuf.o0_2
import app.settings.preview.ImageKind
import app.sizing2.BreakpointProvider
import glance.preview.GlanceUtils
import app.widget.util.WidgetPreviews
import app.window.core.CallbackRegistry
import app.window.embedding.EmbeddingDataAdapter
import app.window.embedding.EmbeddingExtensionBackend
import app.window.embedding.EmbeddingProvider
import app.window.embedding.WidgetEventSource
import app.window.extensions.ExtensionLevel
import app.window.extensions.PredicateBridge
import checks.Preconditions
import colors.ColorConversions
import com.samsung.context.sdk.samsunganalytics.internal.sender.b_2
import com.samsung.context.sdk.samsunganalytics.internal.sender.c_2
import common.Calculator2
import coroutines.BaseContinuation
import coroutines.InterceptableContinuation
import delimiters.DepthSeparator
import descriptors.MemberDescriptor
import drawables.DrawableLoader
import exceptions.IllegalBranchException
import format.ElementFormatter
import futures.FocusSupplier
import futures.ListenerNode
import futures.PendingFuture
import geometry.Offsets
import imagesource.ImageSource
import imagesource.ResourceImageSource
import interaction.InteractionStream
import intrinsics.ContextCompletion
import intrinsics.LambdaCoroutine
import intrinsics.RestrictedCompletion
import intrinsics.RestrictedLambdaCoroutine
import kotlinx.coroutines.CoroutineScope
import outline.ClipOutlineProvider
import platform.PlatformInfo
import pointer.HistoricalSample
import pointer.PointerChange
import pointer.PointerChanges
import pressstate.PressStateCollector
import scaling.ImageScale
import scaling.ImageScales
import senders.DurationFormatter
import storage.FileUtil
import text.StringFormatter
import timeout.TimeoutNode
import tint.ColorSource
import velocity.AxisTracker
import viewfactory.ImageViewFactory
import R.AlphaOrImageAction
import widgetdata.ImageData
import java.io.File
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.sqrt

/**
 * Subclasses supply the width and height thresholds through BreakpointProvider and implement the
 * abstract hooks, while getSizeCategory and setValue have overridable defaults.
 */
abstract class AppWidgetUtils : BreakpointProvider {


    // 위젯 크기에 대한 계산을 여기서 반환해준다.
    open fun getSizeCategory(
        width: Float,
        height: Float,
    ): Int {


        Log.i("AppWidgetUtils", "width : $width / ${largeWidth()} ${mediumWidth()}")
        // Width is checked first, and only then height, so each call yields exactly one power of
        // two (1, 2, 4, 8, 16, 32 or 64). For example, a width at or above largeWidth() with a
        // height between mediumHeight() and largeHeight() gives 16. A medium width gives 8
        // whenever the height reaches mediumHeight(), even if it also reaches largeHeight(). Any
        // width below mediumWidth() gives 1, whatever the height.
        return when {
            width >= largeWidth() -> {
                when {
                    height >= extraLargeHeight() -> 64
                    height >= largeHeight() -> 32
                    height >= mediumHeight() -> 16
                    else -> 4
                }
            }

            width >= mediumWidth() -> {
                when {
                    height >= mediumHeight() -> 8
                    else -> 2
                }
            }

            else -> 1
        }
    }



    abstract fun onMemberRemoved(member: MemberDescriptor?)

    abstract fun onMemberMoved(first: MemberDescriptor?, second: MemberDescriptor?)

    abstract fun compareAndSetWaiters(future: PendingFuture?, expect: FocusSupplier?, update: FocusSupplier?): Boolean

    abstract fun compareAndSetValue(future: PendingFuture?, expect: Any?, update: Any?): Boolean

    abstract fun compareAndSetLink(future: PendingFuture?, expect: ListenerNode?, update: ListenerNode?): Boolean

    abstract fun onPairChanged(waiter: FocusSupplier?, next: FocusSupplier?)

    /**
     * The default hands the collection, which may be null, straight to the member's setOverridden.
     */
    open fun setValue(member: MemberDescriptor, collection: Collection<*>?) {
        member.setOverridden(collection)
    }
    abstract fun onThreadChanged(waiter: FocusSupplier?, thread: Thread?)

    companion object {
        // Returns the Phoebus subdirectory of the external cache and creates it on first use. The
        // File is returned even if mkdirs reports false, so callers must not assume that the
        // directory exists.
        fun getTemporaryCacheDir(application: Application): File {
            val file = File(application.externalCacheDir, "Phoebus/")
            if (!file.exists()) {
                val result = file.mkdirs()
                FileUtil.log("FileUtil", "Make TemporaryCache/Phoebus// result:$result")
                return file
            }
            return file
        }

        fun createEmbeddingBackend(context: Context): EmbeddingExtensionBackend? {
            // Any exception thrown while the extension loads is caught by runCatching and logged,
            // and the call then returns null instead of propagating the exception.
            val eventSourceOrNull = kotlin.runCatching {
                when {
                    // A backend is built only when the extension level is at least 1 and the
                    // provider reports that it is available. A null class loader for
                    // WidgetEventSource also leads to null.
                    ExtensionLevel.get() >= 1 && EmbeddingProvider.isAvailable() ->
                        WidgetEventSource::class.java.classLoader?.let { loader ->
                            EmbeddingExtensionBackend(
                                EmbeddingProvider.getExtension(),
                                EmbeddingDataAdapter(PredicateBridge()),
                                CallbackRegistry(loader),
                                context
                            )
                        }

                    else -> null
                }
            }.onFailure { Log.d("EmbeddingBackend", "Failed to load embedding extension: $it") }
                .getOrNull()
            // A null result covers three cases: an unsupported extension, a load failure and a
            // missing class loader.
            if (eventSourceOrNull == null) {
                Log.d("EmbeddingBackend", "No supported embedding extension found")
            }
            return eventSourceOrNull
        }

        // Continuations that are not InterceptableContinuation are returned unchanged.
        fun interceptContinuation(continuation: Continuation<*>): Continuation<*> =
            (continuation as? InterceptableContinuation)?.intercepted() ?: continuation

        // When this returns true, both log senders skip the common app values and the networkType
        // column.
        fun isBelowMinVersion(context: Context): Boolean {
            return 712601000 > PlatformInfo.getAgentVersion(context)
        }

        fun getCenter(l: Long) = run {
            val packedValue = l
            // The sentinel packed value is rejected with an IllegalStateException before any
            // unpacking.
            check(packedValue != 9205357640488583168L) { "Size is unspecified" }
            // The high 32 bits hold the first float and the low 32 bits hold the second, the same
            // layout that packFloats writes. Each half is divided by 2, so packFloats(100f, 50f)
            // gives an offset of (50, 25).
            Calculator2.offset(
                Float.fromBits((packedValue shr 32).toInt()) / 2.0f,
                Float.fromBits((packedValue and 0xFFFFFFFFL).toInt()) / 2.0f
            )
        }

        // Entries are written in the map's iteration order, and the entry separator goes before
        // every entry except the first. For example, {a=1, b=2} becomes a, key-value separator, 1,
        // entry separator, b, key-value separator, 2.
        fun joinMapEntries(map: Map<*, *>, separator: DepthSeparator): String {
            val builder = StringBuilder()
            for (entry in map.entries) {
                if (builder.length > 0) {
                    builder.append(separator.entrySeparator())
                }
                // Keys and values are cast to String?, so any non-String entry throws
                // ClassCastException. A null key or value is appended as the text null.
                builder.append(entry.key as String?)
                builder.append(separator.keyValueSeparator())
                builder.append(entry.value as String?)
            }
            return builder.toString()
        }

        // Least-squares polynomial fit (degree at most 2) using a Gram-Schmidt QR decomposition
        fun fitPolynomial(x: FloatArray, y: FloatArray, sampleCount: Int, coefficients: FloatArray) {
            // With zero samples, an IllegalArgumentException is thrown through Preconditions
            // before any arrays are allocated.
            if (sampleCount == 0) {
                Preconditions.throwIllegalArgument("At least one point must be provided")
            }
            // The degree is capped at sampleCount - 1, so 1 sample gives degree 0 (a constant), 2
            // samples give degree 1, and 3 or more give degree 2. The coefficients array must
            // therefore hold at least degree + 1 entries, and x and y at least sampleCount
            // entries.
            var degree = 2
            if (2 >= sampleCount) {
                degree = sampleCount - 1
            }
            val terms = degree + 1
            // powers[i][h] holds x[h] raised to the power i, and each row is built from the
            // previous one. For x = 3 this gives 1, 3 and 9.
            val powers = Array(terms) { FloatArray(sampleCount) }
            for (h in 0 until sampleCount) {
                powers[0][h] = 1.0f
                for (i in 1 until terms) {
                    powers[i][h] = powers[i - 1][h] * x[h]
                }
            }
            // Gram-Schmidt: each power column is copied into orthonormal[j], and its projection
            // onto every earlier orthonormal column is subtracted.
            val orthonormal = Array(terms) { FloatArray(sampleCount) }
            val upperTriangular = Array(terms) { FloatArray(terms) }
            for (j in 0 until terms) {
                val column = orthonormal[j]
                powers[j].copyInto(column, 0, 0, sampleCount)
                for (i in 0 until j) {
                    val previous = orthonormal[i]
                    val dot = dotProduct(column, previous)
                    for (h in 0 until sampleCount) {
                        column[h] -= previous[h] * dot
                    }
                }
                // When columns are linearly dependent, for example when every x is equal, the norm
                // can drop to zero. It is clamped to 1e-6 so that the division below stays finite.
                var norm = sqrt(dotProduct(column, column))
                if (norm < 1e-06f) {
                    norm = 1e-06f
                }
                val inverseNorm = 1.0f / norm
                for (h in 0 until sampleCount) {
                    column[h] *= inverseNorm
                }
                // Row j of the upper-triangular matrix holds the dot product of the orthonormal
                // column with each power column. Entries left of the diagonal are forced to zero.
                val row = upperTriangular[j]
                for (i in 0 until terms) {
                    row[i] = if (i < j) 0.0f else dotProduct(column, powers[i])
                }
            }
            // Back-substitution runs from the highest coefficient down. Each step subtracts the
            // contributions of the coefficients already solved and divides by the diagonal. For x
            // = [0, 1, 2] and y = [1, 3, 5], this yields approximately 1, 2 and 0, with the
            // constant stored in coefficients[0].
            for (i in degree downTo 0) {
                var value = dotProduct(orthonormal[i], y)
                val row = upperTriangular[i]
                val next = i + 1
                // When i equals the degree there are no higher coefficients, so the inner loop is
                // skipped.
                if (next <= degree) {
                    var k = degree
                    while (true) {
                        value -= row[k] * coefficients[k]
                        if (k == next) {
                            break
                        }
                        k--
                    }
                }
                coefficients[i] = value / row[i]
            }
        }

        // The property log goes out when either the agent version reaches the threshold or the
        // user has agreed. The agreement flag is also sent as 1 or 0 in the agree column.
        fun sendPropertyLog(context: Context, config: AnalyticsConfig) {
            val bool2 = if (config.userAgreement.isAgreed()) 1 else 0
            if (710000000 <= PlatformInfo.getAgentVersion(context) || bool2 != 0) {
                // The SAProperties preferences are sanitized, joined into one string and hashed.
                // The hash is how an unchanged property set is detected between calls.
                val map = context.getSharedPreferences("SAProperties", 0).all
                if (map != null && !map.isEmpty()) {
                    val properties = joinMapEntries(GlanceUtils.sanitizeEntries(map), DepthSeparator.TWO_DEPTH)
                    val propertiesHash = Calculator2.digest(properties)
                    val prevPropertyHash = context.getSharedPreferences("SamsungAnalyticsPrefs", 0)
                        .getString("property_data", "")
                    val lastSentPropertyTimeMillis = context.getSharedPreferences("SamsungAnalyticsPrefs", 0)
                        .getLong("property_sent_date", 0L)

                    // A send is skipped only when the hash matches the stored one and less than
                    // one day has passed. A stored time of 0, meaning none was recorded, always
                    // counts as expired.
                    if (prevPropertyHash == propertiesHash && !isExpired(1, lastSentPropertyTimeMillis)) {
                        BooleanSupplierAdapter.debug("do not send property < 1day")
                    } else {
                        // The new hash and send time are written before the send is attempted, so
                        // a send that fails after this point still starts a new one-day window for
                        // the same properties.
                        context.getSharedPreferences("SamsungAnalyticsPrefs", 0).edit()
                            .putString("property_data", propertiesHash).apply()
                        context.getSharedPreferences("SamsungAnalyticsPrefs", 0).edit()
                            .putLong("property_sent_date", System.currentTimeMillis()).apply()
                        BooleanSupplierAdapter.info("update property, send it")
                        BooleanSupplierAdapter.info("Send Property Log")

                        // The body carries the timestamp, the property log type pp and the joined
                        // properties. The version and time zone keys are added only on the content
                        // provider path.
                        val configurationParams = HashMap<String, String?>()
                        val timestamp = System.currentTimeMillis().toString()
                        configurationParams["ts"] = timestamp
                        configurationParams["t"] = "pp"
                        configurationParams["cp"] = properties
                        val senderType = DurationFormatter.senderType
                        val ending: Int
                        // A sender type of 3 or more inserts a row into the diagnostic log content
                        // provider. Any other type passes the parameters to c_2.y(...).c, and its
                        // return value is logged as the result.
                        if (senderType >= 3) {
                            configurationParams["v"] = "6.05.069"
                            // The time zone is the default zone's raw offset in whole minutes, so
                            // daylight saving time is not included.
                            configurationParams["tz"] =
                                TimeUnit.MILLISECONDS.toMinutes(TimeZone.getDefault().rawOffset.toLong()).toString()

                            val contentValues = ContentValues()
                            contentValues.put("tcType", 0)
                            contentValues.put("tid", config.trackingId)
                            contentValues.put("logType", b_2.UIX.a())
                            contentValues.put("timeStamp", timestamp)
                            contentValues.put("agree", bool2)
                            contentValues.put("body", joinMapEntries(configurationParams, DepthSeparator.ONE_DEPTH))

                            // Below the minimum agent version, the common app values and the
                            // networkType column are left out of the row.
                            if (!isBelowMinVersion(context)) {
                                putCommonValues(context, contentValues, config)
                            }
                            if (!isBelowMinVersion(context)) {
                                contentValues.put("networkType", -1)
                            }

                            // An IllegalArgumentException from insert is logged and treated like a
                            // null URI, which ends the call without logging a result.
                            val uri = try {
                                context.contentResolver.insert(
                                    Uri.parse("content://com.sec.android.log.diagmonagent.sa/log"),
                                    contentValues
                                )
                            } catch (e: IllegalArgumentException) {
                                BooleanSupplierAdapter.warn("failed to send properties" + e.message)
                                null
                            }
                            if (uri == null) {
                                BooleanSupplierAdapter.debug("Property send fail")
                                return
                            }
                            // The provider reports its result code as the last path segment of the
                            // returned URI.
                            ending = Integer.parseInt(uri.lastPathSegment)
                        } else {
                            ending = c_2.y(context, senderType, config).c(configurationParams)
                        }

                        BooleanSupplierAdapter.info("Send Property Log Result = $ending")
                    }
                } else {
                    BooleanSupplierAdapter.debugTagged("PropertyLogBuildClient", "No Property log")
                }
            } else {
                BooleanSupplierAdapter.debug("user do not agree Property")
            }
        }

        // Sends the settings log under the same agreement or agent-version gate as the property
        // log, but throttles by time alone, without comparing hashes.
        fun sendSettingLog(context: Context, config: AnalyticsConfig) {
            val bool = config.userAgreement.isAgreed()
            if (710000000 <= PlatformInfo.getAgentVersion(context) || bool) {
                // AppPrefs lists the names of preference files to report. For each file, only the
                // keys listed under the same name in the analytics preferences are included.
                val statusTypes = ControlTask.getPreferences(context).getStringSet("AppPrefs", HashSet())!!
                val separator = DepthSeparator.TWO_DEPTH
                val equality = separator.keyValueSeparator()
                val otherSeparator0 = separator.entrySeparator()
                val otherSeparator1 = DepthSeparator.THREE_DEPTH.entrySeparator()

                // An empty AppPrefs set gives a null list, which falls through to the No status
                // log branch.
                val statusList = if (statusTypes.isEmpty()) null else {
                    val bodies = ArrayList<String>()
                    var bodyContentTotal = ""
                    for (statusType in statusTypes) {
                        val statusTypeSharedPreferences = context.getSharedPreferences(statusType, 0)
                        val keySet = context.getSharedPreferences("SamsungAnalyticsPrefs", 0)
                            .getStringSet(statusType, HashSet())!!
                        for (entry in statusTypeSharedPreferences.all.entries) {
                            if (keySet.contains(entry.key)) {
                                val value = entry.value!!.javaClass
                                val currentBodyContent: String
                                // A value that is not an Int, Float, Long, String or Boolean is
                                // treated as a Set<String>. Its items are joined with the
                                // three-depth entry separator after the key and the key-value
                                // separator.
                                if (value != Int::class.javaObjectType &&
                                    value != Float::class.javaObjectType &&
                                    value != Long::class.javaObjectType &&
                                    value != String::class.java &&
                                    value != Boolean::class.javaObjectType
                                ) {
                                    @Suppress("UNCHECKED_CAST")
                                    val set = entry.value as Set<String>
                                    val prefix = o0_2.q(StringBuilder(""), entry.key, equality)
                                    var setContent: String? = null
                                    for (item in set) {
                                        if (!TextUtils.isEmpty(setContent)) {
                                            setContent = StringFormatter.concat(setContent, otherSeparator1)
                                        }
                                        setContent = StringFormatter.concat(setContent, item)
                                    }
                                    currentBodyContent = StringFormatter.concat(prefix, setContent)
                                } else {
                                    // Scalar values are written as key, key-value separator and
                                    // the value's string form.
                                    currentBodyContent = entry.key + equality + entry.value
                                }

                                val length = bodyContentTotal.length
                                // Entries are packed into chunks of at most 512 characters. For
                                // example, with 500 characters collected and a 20-character entry
                                // next, the 500-character chunk is pushed and the entry starts a
                                // new chunk. A separator is added only between entries in the same
                                // chunk.
                                if (currentBodyContent.length + length > 512) {
                                    // push the current status
                                    bodies.add(bodyContentTotal)
                                    bodyContentTotal = ""
                                } else if (!TextUtils.isEmpty(bodyContentTotal)) {
                                    // When body content is empty it is the first log of the status.
                                    bodyContentTotal = StringFormatter.concat(bodyContentTotal, otherSeparator0)
                                }

                                bodyContentTotal = StringFormatter.concat(bodyContentTotal, currentBodyContent)
                            }
                        }
                    } // end for

                    // The last partly filled chunk is kept only when it is not empty.
                    if (bodyContentTotal.length != 0) {
                        bodies.add(bodyContentTotal)
                    }
                    bodies
                }

                // An empty chunk list means no listed key matched, so nothing is sent and the
                // stored time is left unchanged.
                if (statusList != null && !statusList.isEmpty()) {
                    val lastSentSettingTimeMillis = context.getSharedPreferences("SamsungAnalyticsPrefs", 0)
                        .getLong("status_sent_date", 0L)
                    if (!isExpired(1, lastSentSettingTimeMillis)) {
                        BooleanSupplierAdapter.debug("do not send setting < 1day")
                    } else {
                        BooleanSupplierAdapter.debug("Send Setting Log")

                        val senderType = DurationFormatter.senderType
                        val result = run send@{
                            // Type 3 inserts one provider row per chunk. The same ContentValues
                            // and base parameter map are reused, and only sti and body change for
                            // each chunk. The first null URI, or a result code other than 0 or 2,
                            // stops the loop and gives false.
                            if (senderType == 3) {
                                val timestamp = System.currentTimeMillis().toString()
                                val contentValues = ContentValues()
                                contentValues.put("tcType", 0)
                                contentValues.put("tid", config.trackingId)
                                contentValues.put("logType", b_2.UIX.a())
                                contentValues.put("timeStamp", timestamp)
                                contentValues.put("agree", if (config.userAgreement.isAgreed()) 1 else 0)
                                if (!isBelowMinVersion(context)) {
                                    putCommonValues(context, contentValues, config)
                                }
                                if (!isBelowMinVersion(context)) {
                                    contentValues.put("networkType", -1)
                                }
                                val baseParams = HashMap<String, String?>()
                                baseParams["ts"] = timestamp
                                baseParams["t"] = "st"
                                baseParams["v"] = "6.05.069"
                                baseParams["tz"] =
                                    TimeUnit.MILLISECONDS.toMinutes(TimeZone.getDefault().rawOffset.toLong())
                                        .toString()
                                val destinationUri = Uri.parse("content://com.sec.android.log.diagmonagent.sa/log")

                                for (statusLog in statusList) {
                                    baseParams["sti"] = statusLog
                                    contentValues.put("body", joinMapEntries(baseParams, DepthSeparator.ONE_DEPTH))
                                    val uri = try {
                                        context.contentResolver.insert(destinationUri, contentValues)
                                    } catch (e: IllegalArgumentException) {
                                        BooleanSupplierAdapter.error("failed to send setting log" + e.message)
                                        null
                                    }
                                    if (uri == null) {
                                        return@send false
                                    }
                                    val code = Integer.parseInt(uri.lastPathSegment)
                                    if (code != 0 && code != 2) {
                                        return@send false
                                    }
                                }
                                true
                            } else if (senderType == 2 || senderType == 0) {
                                val timestamp = System.currentTimeMillis().toString()
                                val baseParams = HashMap<String, String?>()
                                baseParams["ts"] = timestamp
                                baseParams["t"] = "st"
                                for (statusLog in statusList) {
                                    baseParams["sti"] = statusLog
                                    if (c_2.y(context, DurationFormatter.senderType, config).c(baseParams) != 0) {
                                        return@send false
                                    }
                                }
                                true
                            } else {
                                BooleanSupplierAdapter.error("Sender type is invalid : $senderType")
                                false
                            }
                        }

                        // On success the send time starts a new one-day window. On failure the
                        // time is reset to 0, which isExpired treats as already expired, so the
                        // next call tries again.
                        if (result) {
                            context.getSharedPreferences("SamsungAnalyticsPrefs", 0).edit()
                                .putLong("status_sent_date", System.currentTimeMillis())
                                .apply()
                        } else {
                            context.getSharedPreferences("SamsungAnalyticsPrefs", 0).edit()
                                .putLong("status_sent_date", 0L)
                                .apply()
                        }

                        BooleanSupplierAdapter.debug("Send Setting Log Result = $result")
                    }
                } else {
                    BooleanSupplierAdapter.debugTagged("Setting Sender", "No status log")
                }
            } else {
                BooleanSupplierAdapter.debug("user do not agree setting")
            }
        }



        @Suppress("UNCHECKED_CAST")
        @Composable
        fun rememberImageState(m: InteractionStream): MutableState<Boolean> = run {
            // The Boolean state survives recomposition. The collector is rebuilt only when the
            // interaction stream changes and is given the state to write into.
            val state = remember { mutableStateOf(false) }
            val c = remember(m) { PressStateCollector(m, state, null) }
            // The collector runs as the effect's suspend block. The effect restarts when the
            // stream or the collector instance changes and is cancelled when the composable leaves
            // composition.
            LaunchedEffect(m, c as suspend CoroutineScope.() -> Unit)
            state
        }

        fun throwIfUserBuild(message: String) {
            // The code throws on every build type other than user, and on user builds it only logs
            // the message through logFailure.
            if (Build.TYPE != "user") {
                throw IllegalBranchException(message, 4)
            }
            BooleanSupplierAdapter.logFailure(message)
        }

        fun startCoroutineUnintercepted(
            receiver: Any?,
            continuation: Continuation<*>,
            block: (Any?, Continuation<*>) -> Any?
        ): Any? {
            // An empty context gets a RestrictedCompletion wrapper, and any other context gets a
            // ContextCompletion that keeps it. The block is then called directly on the current
            // thread, and its return value is passed back unchanged.
            val context = continuation.context
            val completion: Continuation<*> =
                if (context === EmptyCoroutineContext) RestrictedCompletion(continuation)
                else ContextCompletion(continuation, context)
            return block.invoke(receiver, completion)
        }

        // Returns a DeviceConsumer built with 1 for both values.
        fun createUnitSize() = DeviceConsumer(1f, 1f)

        fun createCoroutineFromSuspend(
            receiver: Any?,
            continuation: Continuation<*>,
            block: (Any?, Continuation<*>) -> Any?
        ): Continuation<*> =
            if (block is BaseContinuation) {
                // A block that is already a BaseContinuation creates its own coroutine. Any other
                // lambda is wrapped, and the wrapper type depends on whether the context is empty.
                block.create(receiver, continuation)
            } else {
                val context = continuation.context
                if (context === EmptyCoroutineContext) {
                    RestrictedLambdaCoroutine(receiver, continuation, block)
                } else {
                    LambdaCoroutine(continuation, context, block, receiver)
                }
            }

        fun bindImageView(
            imageView: ImageView,
            bitmap: Drawable?,
            text: String?,
            scale: ImageScale?,
            integer: Int?,
            clip: Boolean
        ) {
            // A null drawable leaves the ImageView exactly as it was.
            if (bitmap != null) {
                imageView.setImageDrawable(bitmap)
                imageView.contentDescription = text
                // Crop maps to CENTER_CROP. Centered scaling and any other or null scale map to
                // FIT_CENTER.
                imageView.scaleType = when (scale) {
                    ImageScales.CenterHorizontallyAndVertically -> ImageView.ScaleType.FIT_CENTER
                    ImageScales.Crop -> ImageView.ScaleType.CENTER_CROP
                    else -> ImageView.ScaleType.FIT_CENTER
                }
                imageView.scaleType = imageView.scaleType
                // A null tint clears any earlier tint list, so a view that is reused does not keep
                // an old color.
                imageView.imageTintList =
                    if (integer != null) ColorStateList.valueOf(integer) else null
                // Clipping sets both the ClipOutlineProvider and clipToOutline. Turning it off
                // removes the provider and disables clipping.
                imageView.outlineProvider =
                    if (clip) ClipOutlineProvider(3) else null
                imageView.clipToOutline = clip
            }
        }

        @Composable
        fun AsyncImageContent(
            data: ImageData,
            modifier: Modifier,
            contentScale: ImageScale = if (data.kind as ImageKind == ImageKind.Icon)
                ImageScales.CenterHorizontallyAndVertically
            else
                ImageScales.Crop,
            clip: Boolean,
        ) {
            // Only ResourceImageSource is loaded here, through its resource id. Any other source
            // leaves the drawable null, and the error text is shown instead.
            val n = data.source as ImageSource

            val bitmap = if (n is ResourceImageSource) {
                val c = LocalContext.current
                DrawableLoader.load(c, n.resId)
            } else null

            // The tint, when present, is resolved and turned into an ARGB int, which both the
            // factory and the update action receive.
            val q = data.tint as ColorSource?
            val color = if (q != null) ColorConversions.toArgb(GlanceUtils.resolveColor(q)) else null

            // The factory builds the ImageView once. The update action is applied again whenever
            // its inputs change.
            if (bitmap != null) {
                AndroidView(
                    factory = ImageViewFactory(data, contentScale, color, clip),
                    modifier = modifier,
                    update = AlphaOrImageAction(bitmap, data, contentScale, color, clip)
                )
            } else {
                WidgetPreviews.ErrorText("imageProviderType=$n bitmap=null ")
            }
        }

        @Composable
        fun ImageContent(data: ImageData, size: Float, clip: Boolean) {
            // A size of zero or less selects c_2.c as the modifier, while a positive size is
            // passed to c_2.j. The content scale falls back to the default chosen from the image
            // kind.
            AsyncImageContent(
                data,
                if (size <= 0f) androidx.compose.foundation.layout.c_2.c
                else androidx.compose.foundation.layout.c_2.j(Modifier, size),
                clip = clip
            )
        }

        // The first float's raw bits go in the high half. The second float's bits are masked to 32
        // bits so that a negative value's sign extension does not overwrite the high half.
        fun packFloats(first: Float, second: Float): Long {
            val high = first.toRawBits().toLong()
            return (second.toRawBits().toLong() and 0xFFFFFFFFL) or (high shl 32)
        }

        // A compare-and-set loop: the value is read, the capped sum is computed, and the loop
        // retries if another thread changed the counter in the meantime. Once the counter reaches
        // Long.MAX_VALUE it is never changed again.
        fun addCapped(counter: AtomicLong, delta: Long) {
            var current: Long
            do {
                current = counter.get()
                if (current == Long.MAX_VALUE) {
                    return
                }
            } while (!counter.compareAndSet(current, saturatedAdd(current, delta)))
        }

        // The app version, user version and library version are joined into the appCommon_data
        // column.
        fun putCommonValues(context: Context, values: ContentValues, config: AnalyticsConfig) {
            val common = HashMap<String, String?>()
            common["av"] = PlatformInfo.getAppVersion(context)
            common["uv"] = config.userVersion
            common["v"] = "6.05.069"
            val separator = DepthSeparator.ONE_DEPTH
            values.put("appCommon_data", joinMapEntries(common, separator))
            if (!TextUtils.isEmpty(null)) {
                val device = HashMap<String, String?>()
                device["auid"] = null
                device["at"] = config.auidType.toString()
                values.put("appCommon_did", joinMapEntries(device, separator))
            }
        }

        // Any negative sum becomes Long.MAX_VALUE. For example, Long.MAX_VALUE - 1 plus 5 wraps
        // around to a negative number and is returned as Long.MAX_VALUE.
        fun saturatedAdd(l: Long, y: Long) = (l + y).takeIf { it >= 0 } ?: Long.MAX_VALUE

        fun trackPointerChange(tracker: o_2, change: PointerChange) {
            // A new press clears the sample buffers and index of both AxisTracker objects held in
            // tracker.b and tracker.c, and sets tracker.a to 0.
            if (PointerChanges.changedToDown(change)) {
                val xAxis = tracker.b as AxisTracker
                xAxis.samples.fill(null)
                xAxis.index = 0
                val yAxis = tracker.c as AxisTracker
                yAxis.samples.fill(null)
                yAxis.index = 0
                tracker.a = 0L
            }
            // Unless the pointer lifted, the historical samples are added first, then the current
            // position, so samples reach each axis in time order. The x coordinate goes to
            // tracker.b and the y coordinate to tracker.c.
            val changedToUp = PointerChanges.changedToUp(change)
            val uptimeMillis = change.uptimeMillis
            if (!changedToUp) {
                val historical: List<*> = change.historical ?: emptyList<Any>()
                val size = historical.size
                for (i in 0 until size) {
                    val sample = historical[i] as HistoricalSample
                    val sampleTime = sample.uptimeMillis
                    val samplePosition = sample.position
                    (tracker.b as AxisTracker).addSample(Offsets.x(samplePosition), sampleTime)
                    (tracker.c as AxisTracker).addSample(Offsets.y(samplePosition), sampleTime)
                }
                val position = change.position
                (tracker.b as AxisTracker).addSample(Offsets.x(position), uptimeMillis)
                (tracker.c as AxisTracker).addSample(Offsets.y(position), uptimeMillis)
            }
            // Drop the collected samples when the pointer lifts after a pause of more than 40 ms
            if (PointerChanges.changedToUp(change) && uptimeMillis - tracker.a > 40L) {
                // The lift is compared with the time stored in tracker.a by the previous call. For
                // example, a lift at 1000 ms after an event at 950 ms clears both buffers.
                val xAxis = tracker.b as AxisTracker
                xAxis.samples.fill(null)
                xAxis.index = 0
                val yAxis = tracker.c as AxisTracker
                yAxis.samples.fill(null)
                yAxis.index = 0
                tracker.a = 0L
            }
            // The time is stored on every call, so the next call measures its gap from this event.
            tracker.a = uptimeMillis
        }

        // Removes and returns the head's next node once it has timed out; after an idle wait with
        // no nodes it returns the head itself, otherwise null
        @Throws(InterruptedException::class)
        fun takeSegmentFromPool(): TimeoutNode? {
            // Object.wait requires the caller to hold the TimeoutNode class monitor. Without it,
            // IllegalMonitorStateException is thrown.
            val head = TimeoutNode.head!!
            val node = head.next
            // When the queue is empty, the call waits up to the idle timeout. The head itself is
            // returned only when the queue is still empty and the full idle time has passed, and
            // any earlier wake-up returns null.
            if (node == null) {
                val waitStart = System.nanoTime()
                (TimeoutNode::class.java as java.lang.Object).wait(TimeoutNode.IDLE_TIMEOUT_MILLIS)
                val currentHead = TimeoutNode.head!!
                return if (currentHead.next == null && System.nanoTime() - waitStart >= TimeoutNode.IDLE_TIMEOUT_NANOS) {
                    TimeoutNode.head
                } else {
                    null
                }
            }
            // When the first node's deadline is still in the future, the call waits for the
            // remaining time, split into milliseconds and leftover nanoseconds, and then returns
            // null so the caller checks again. For example, 2,500,000 ns becomes 2 ms plus 500,000
            // ns.
            val now = System.nanoTime()
            val waitNanos = node.timeoutAt - now
            if (waitNanos > 0L) {
                val waitMillis = waitNanos / 1000000L
                (TimeoutNode::class.java as java.lang.Object).wait(waitMillis, (waitNanos - 1000000L * waitMillis).toInt())
                return null
            }
            // An expired node is unlinked from the head and its next link is cleared before it is
            // returned.
            val currentHead = TimeoutNode.head!!
            currentHead.next = node.next
            node.next = null
            return node
        }

        // Returns normally when 0 <= fromIndex <= toIndex <= size. For a size of 4, (2, 5) throws
        // IndexOutOfBoundsException and (3, 1) throws IllegalArgumentException. The bounds check
        // runs first.
        fun throwIndexOutOfBoundsException(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException(
                    StringFormatter.startBuilder("fromIndex: ", fromIndex, ", toIndex: ", toIndex, ", size: ")
                        .append(size).toString()
                )
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException(StringFormatter.formatPair("fromIndex: ", fromIndex, toIndex, " > toIndex: "))
            }
        }

        // True once the current time is past time plus the given number of days in milliseconds.
        // The Int is widened to Long before multiplying, so there is no overflow, and a time of 0
        // is expired for any recent clock.
        fun isExpired(days: Int, time: Long): Boolean {
            return System.currentTimeMillis() > days * 86400000L + time
        }

        // The length of vec1 drives the loop, so vec2 must be at least as long.
        fun dotProduct(vec1: FloatArray, vec2: FloatArray): Float {
            val length = vec1.size
            var sum = 0.0f
            for (i in 0 until length) {
                sum += vec1[i] * vec2[i]
            }
            return sum
        }

        // The separator goes before every element except the first, so [1, null, a] with the
        // default separator gives 1, null, a.
        fun joinToString(
            list: List<*>,
            separator: String = ", ",
            charSequence: ElementFormatter? = null
        ): String {
            StringBuilder().apply {
                append("")
                list.forEachIndexed { i, element ->
                    if (i + 1 > 1) append(separator)
                    // When a formatter is given, it handles every element, nulls included, and the
                    // type-based branches below are skipped.
                    if (charSequence != null) {
                        append(charSequence(element))
                        return@forEachIndexed
                    }
                    when {
                        // CharSequence elements are appended directly. A null element is appended
                        // as the text null, and other objects use their toString.
                        element == null || element is CharSequence -> append(element as CharSequence?)
                        element is Char -> append(element)
                        else -> append(element.toString())
                    }
                }
                append("")
                return toString()
            }
        }
    }

}
