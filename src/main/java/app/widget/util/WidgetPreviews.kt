/*
 * Gathers independent helpers used around app widgets and their previews. Composables draw widget
 * images, error boxes and clickable button surfaces in either Glance or Compose. Extension
 * functions call hidden AppWidgetManager and RemoteViews methods by reflection, with public-API
 * fallbacks. Room and SQLite helpers handle cursors and triggers, and small RxJava-style helpers
 * handle errors and resources. The suppression lets the file reach internal declarations such as
 * Result.Failure, which wrapError builds and throwIfError unwraps. The only shared state is
 * errorHandler, read by deliverError on each call, while the composables read composition locals
 * set by the enclosing composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.widget.util

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.res.Resources
import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.widget.RemoteViews
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.GlanceNode
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.background
import androidx.glance.layout.ContentScale
import androidx.glance.layout.EmittableBox
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.size
import androidx.glance.unit.ColorProvider
import androidx.glance.layout.Alignment as GlanceAlignment
import androidx.glance.text.Text as GlanceText
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import io.reactivex.Scheduler
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.util.ExceptionHelper
import java.io.Closeable
import java.lang.reflect.Method
import java.util.concurrent.Callable
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMetadataVersion
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import model.PreviewState
import model.WidgetCategory
import ui.ButtonStyle
import ui.LocalPreviewState
import ui.LocalRenderMode
import ui.RenderMode
import ui.button.AppButtonColors
import ui.button.AppButtonDefaults
import ui.button.AppTextButtonDefaults
import ui.theme.ButtonShape
import util.Quadruple

object WidgetPreviews {

    @Volatile
    var errorHandler: Consumer<Throwable>? = null


    @Composable
    fun ScaffoldBox(
        modifier: GlanceModifier = GlanceModifier,
        contentAlignment: GlanceAlignment = GlanceAlignment.TopStart,
        content: @Composable () -> Unit
    ) {
        // Emits a raw EmittableBox node into the Glance tree; each set call runs its block on
        // first composition and again only when the passed value differs from the last one.
        GlanceNode(
            factory = ::EmittableBox,
            update = {
                this.set(modifier) { this.modifier = it }
                this.set(contentAlignment) { this.contentAlignment = it }
            },
            content = content
        )
    }


    @Composable
    fun ErrorText(
        message: String,
    ) {
        // Glance composables and foundation composables emit into different trees, so the branch
        // has to match the active render mode; both branches draw the same error red, with the
        // background at alpha 0x22 (about 13%) and the text fully opaque.
        if (LocalRenderMode.current == RenderMode.Glance) {
            ScaffoldBox(
                modifier = GlanceModifier.fillMaxSize().background(ColorProvider(Color(0x22B00020))),
                contentAlignment = GlanceAlignment.Center,
            ) {
                GlanceText(text = "Err: $message")
            }
        } else {
            Box(modifier = Modifier.fillMaxSize().background(Color(0x22B00020), RectangleShape)) {
                // maxLines = 3 keeps a long message from running past the box, which fills the
                // whole available space.
                Text(
                    text = "Err: $message",
                    modifier = androidx.compose.foundation.layout.c_2.q(Modifier).align(Alignment.Center),
                    color = Color(0xFFB00020),
                    maxLines = 3
                )
            }
        }
    }



    /**
     * The first component of data is the image, the second its content description, the third the
     * style and the fourth an optional tint, applied only when non-null; Icon style defaults to
     * Fit so the whole glyph stays visible, and any other style to Crop so the image fills its
     * bounds.
     */
    @Composable
    fun WidgetContent(
        data: Quadruple<ImageProvider, String, ButtonStyle, ColorProvider?>,
        modifier: GlanceModifier,
        contentScale: ContentScale = if (data.third == ButtonStyle.Icon) ContentScale.Fit else ContentScale.Crop,
    ) {
        if (LocalPreviewState.current != PreviewState(1) && data.third == ButtonStyle.Icon) {
            Image(
                provider = data.first,
                contentDescription = data.second,
                modifier = modifier,
                contentScale = contentScale,
                colorFilter = data.fourth?.let { ColorFilter.tint(it) }
            )
        } else {
            Image(
                provider = data.first,
                contentDescription = data.second,
                modifier = modifier,
                contentScale = contentScale,
                colorFilter = data.fourth?.let { ColorFilter.tint(it) }
            )
        }
    }

    @Composable
    fun WidgetContentSized(
        data: Quadruple<ImageProvider, String, ButtonStyle, ColorProvider?>,
        size: Dp,
    ) {
        // A size of zero or less means fill the parent: 0.dp gives fillMaxSize, while 24.dp gives
        // a fixed 24 by 24 box.
        WidgetContent(
            data,
            if (size <= 0.dp) GlanceModifier.fillMaxSize() else GlanceModifier.size(size)
        )
    }


    /**
     * Builds the boxed failure that a kotlin.Result holds internally, which is why the return type
     * is Any; throwIfError reverses it.
     */
    fun wrapError(exception: Throwable): Any = Result.Failure(exception)

    /**
     * Math.round on a Float returns an Int, so each axis is rounded to the nearest whole pixel
     * before packing; Offset(10.6f, 3.2f) gives w = 11, h = 3 and the result 11 * 2^32 + 3 =
     * 47244640259.
     */
    fun roundSize(offset: Offset): Long {
        val w = Math.round(offset.x)
        val h = Math.round(offset.y)

        return packInts(w, h)
    }

    /**
     * i1 goes in the high 32 bits and i2 in the low 32; the mask stops a negative i2 from
     * sign-extending over the high word, so packInts(1, -1) is 0x00000001FFFFFFFF and not -1.
     */
    fun packInts(i1: Int, i2: Int) =
    i1.toLong() shl 32 or (i2.toLong() and 0xFFFFFFFFL)

    /**
     * Shrinks each radius axis by the inset and clamps at zero, so a radius of (8, 4) with size 6
     * becomes (2, 0) and never turns negative.
     */
    fun shrinkSize(size: Float, radius: CornerRadius): CornerRadius = CornerRadius(
        maxOf(0f, radius.x - size),
        maxOf(0f, radius.y - size)
    )

    @Composable
    fun ClickableSurface(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        shape: Shape = ButtonShape,
        colors: AppButtonColors = AppButtonDefaults.buttonColors(),
        elevation: R.i_2 = R.f_2.b(),
        border: BorderStroke? = null,
        contentPadding: PaddingValues = AppButtonDefaults.ContentPadding,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        content: @Composable RowScope.() -> Unit
    ) {
        val containerColor = colors.containerColor(enabled)
        // Only fontScale is replaced and the density is kept, so dp sizes stay the same while sp
        // text stops growing; a system scale of 1.5 becomes 1.3, and 0.85 is left as it is.
        val density = LocalDensity.current
        // The font scale is capped at 1.3 inside the button.
        CompositionLocalProvider(
            LocalDensity provides Density(density.density, density.fontScale.coerceAtMost(1.3F))
        ) {
            Surface(
                onClick = onClick,
                modifier = modifier,
                enabled = enabled,
                shape = shape,
                color = containerColor.value,
                border = border,
                interactionSource = interactionSource,
            ) {
                // The Row centres the content on both axes inside the given padding, and the
                // Surface around it owns the click, shape, border and interaction states.
                Row(
                    modifier = Modifier.padding(contentPadding),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                    content = content
                )
            }
        }
    }

    @Composable
    fun ClickableBox(
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        colors: AppButtonColors = AppButtonDefaults.buttonColors(),
        onClick: () -> Unit,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        content: @Composable RowScope.() -> Unit
    ) {
        // Text-button variant: defaultMinSize adds the minimum height only when the incoming
        // constraints leave it open, and the shape stays the ButtonShape default of
        // ClickableSurface.
        ClickableSurface(
            onClick = onClick,
            modifier = modifier.defaultMinSize(minHeight = AppTextButtonDefaults.MinHeight),
            enabled = enabled,
            colors = colors,
            contentPadding = AppTextButtonDefaults.ContentPadding,
            interactionSource = interactionSource,
        ) {
            content()
        }
    }

    /**
     * Values that are not a Result.Failure pass through without effect, including null.
     */
    fun throwIfError(res: Any?) {
        if (res is Result.Failure) {
            throw res.exception
        }
    }

    /**
     * A null scheduler makes requireNonNull throw a NullPointerException, which wrapOrThrow passes
     * on unchanged because it is a RuntimeException; an Error is rethrown as is, and a checked
     * exception is wrapped in a RuntimeException.
     */
    fun checkScheduler(callable: Callable<Scheduler>): Scheduler {
        try {
            val scheduler = callable.call()
            ObjectHelper.requireNonNull(scheduler, "Scheduler Callable result can't be null")
            return scheduler
        } catch (ex: Throwable) {
            throw ExceptionHelper.wrapOrThrow(ex)
        }
    }


    /**
     * With no primary exception, a failure in close propagates to the caller; with one, the close
     * failure is attached to it as suppressed, so the primary exception stays the one thrown; a
     * null closeable does nothing.
     */
    fun closeSuppressed(
        closeable: Closeable?,
        exception: Throwable?
    ) {
        if (closeable != null) {
            if (exception == null) {
                closeable.close()
            } else {
                try {
                    closeable.close()
                } catch (closeException: Throwable) {
                    exception.addSuppressed(closeException)
                }
            }
        }
    }

    /**
     * A null argument becomes a NullPointerException; exception types other than the five listed
     * are replaced by what S6.d_2 returns for an explanatory message and the original exception.
     */
    fun deliverError(ex: Throwable?) {
        var ex = ex
        val e = errorHandler
        if (ex == null) {
            ex = NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.")
        } else {
            if (!(ex is OnErrorNotImplementedException || ex is IllegalStateException
                        || ex is NullPointerException || ex is IllegalArgumentException
                        || ex is CompositeException)
            ) {
                ex = S6.d_2(
                    "The exception could not be delivered to the consumer because it has already canceled/disposed the flow or the exception has nowhere to go to begin with. Further reading: https://github.com/ReactiveX/RxJava/wiki/What's-different-in-2.0#error-handling | " + ex, ex
                    )
            }
        }
        // When the handler accepts the error, the method returns; when the handler itself throws,
        // that failure is printed and sent to the uncaught handler, and control falls through so
        // the original error is reported as well.
        if (e != null) {
            try {
                e.accept(ex)

                return
            } catch (handlerError: Throwable) {
                handlerError.printStackTrace()
                val ct: Thread = Thread.currentThread()
                ct.uncaughtExceptionHandler.uncaughtException(ct, handlerError)
            }
        }
        ex.printStackTrace()
        val ct: Thread = Thread.currentThread()
        ct.uncaughtExceptionHandler.uncaughtException(ct, ex)
    }


    /**
     * Only methods declared on the runtime class are scanned, not inherited ones, and every
     * one-parameter getInstalledProviders found is invoked with 8705, the last result winning; any
     * reflection failure is logged, and the list assigned so far, empty if none, is returned.
     */
    fun AppWidgetManager.reflectInstalledProviders(): List<AppWidgetProviderInfo> {
        var listOfProviders = emptyList<AppWidgetProviderInfo>()

        try {
            val cls: Class<*> = javaClass

            for (method in cls.declaredMethods) {
                method.isAccessible = true

                if (method.name == "getInstalledProviders" && method.parameterCount == 1) {
                    @Suppress("UNCHECKED_CAST")
                    listOfProviders = method.invoke(this, 8705) as List<AppWidgetProviderInfo>
                }
            }
        } catch (ex: Exception) {
            Log.e("AppWidgetManagerRf", "ex=$ex")
        }
        return listOfProviders
    }

    /**
     * A category of zero in the options means unset: options 0 with default 2 gives 2, options 0
     * with default 0 gives WidgetCategory(8), and options 4 gives 4 regardless of the default.
     */
    fun AppWidgetManager.getWidgetMode(appWidgetId: Int, defaultMode: WidgetCategory): WidgetCategory {
        val options = getAppWidgetOptions(appWidgetId)
        var mode = options.getWidgetCategory()
        Log.d("AppWidgetManagerRf", "(id=$appWidgetId) mode=$mode from options")

        if (mode == WidgetCategory(0)) {
            Log.d("AppWidgetManagerRf", "(id=$appWidgetId) default=$defaultMode")

            mode = if (defaultMode == WidgetCategory(0)) WidgetCategory(8) else defaultMode
        }
        return mode
    }



    /**
     * The first declared method with the hidden name is invoked with the provider's component
     * name, null, the layout and the image; when no method is found or it returns null, the
     * shared, immutable Bundle.EMPTY comes back, and exceptions from invoke are not caught.
     */
    fun AppWidgetManager.getTemplateWidgetPreview(info: AppWidgetProviderInfo, previewLayout: Int, previewImage: Int): Bundle {
        var previews: Bundle? = null
        val cls = javaClass
        var method: Method? = null
        for (declaredMethod in cls.declaredMethods) {
            declaredMethod.isAccessible = true
            if (declaredMethod.name != "hidden_semGetTemplateWidgetPreview") continue
            method = declaredMethod
            break
        }
        if (method != null) {
            previews = method.invoke(
                this,
                info.provider, null, previewLayout, previewImage
            ) as Bundle?
        }
        return previews ?: Bundle.EMPTY
    }

    /**
     * fontScale 0 skips the hidden method and always takes the public SP path; when the hidden
     * method is found and invoked, no public call is made.
     */
    fun RemoteViews.applyTextSizeScaled(resources: Resources, viewId: Int, textSizeSp: Float, fontScale: Float) {
        var scExt: Method? = null
        try {
            if (fontScale != 0.0f) {
                scExt = javaClass.declaredMethods.firstOrNull { it.name == "hidden_semSetTextViewTextSize" }
                if (scExt != null) {
                    scExt.isAccessible = true
                    scExt.invoke(this, viewId, textSizeSp, fontScale)
                }
            }
        } catch (e: NoSuchElementException) {
            Log.w("GlanceAppWidget", "hidden_semSetTextViewTextSize isn't supported.")
            scExt = null
        } catch (e: Throwable) {
            // Fallback applies only when the failure came before a method was found; if the invoke
            // itself threw, scExt is set and nothing is applied before the rethrow.
            if (scExt == null) {
                if (fontScale != 0.0f && resources.configuration.fontScale > fontScale) {
                    this.setTextViewTextSize(viewId, TypedValue.COMPLEX_UNIT_DIP, textSizeSp * fontScale)
                } else {
                    this.setTextViewTextSize(viewId, TypedValue.COMPLEX_UNIT_SP, textSizeSp)
                }
            }
            throw e
        }
        // Without the hidden method the size is set through the public API.
        if (scExt == null) {
            // When the system scale exceeds the cap, the size is fixed in DIP at the capped scale,
            // so 14 sp with a cap of 1.3 and a system scale of 2.0 becomes 18.2 dip; otherwise SP
            // lets the system scale apply in full.
            if (fontScale != 0.0f && resources.configuration.fontScale > fontScale) {
                this.setTextViewTextSize(viewId, TypedValue.COMPLEX_UNIT_DIP, textSizeSp * fontScale)
                return
            }
            this.setTextViewTextSize(viewId, TypedValue.COMPLEX_UNIT_SP, textSizeSp)
        }
    }

    fun dropFtsSyncTriggers(db: SupportSQLiteDatabase) {
        // Names are collected and the cursor closed before any DROP runs, so the schema is not
        // changed while a cursor over sqlite_master is still open.
        val existingTriggers = buildList {
            db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
                while (cursor.moveToNext()) {
                    add(cursor.getString(0))
                }
            }
        }
        for (triggerName in existingTriggers) {
            // The prefix match is case-sensitive, and IF EXISTS keeps a repeated run from failing
            // on a trigger that is already gone.
            if (triggerName.startsWith("room_fts_content_sync_", false)) {
                db.execSQL("DROP TRIGGER IF EXISTS $triggerName")
            }
        }
    }

    fun query(db: RoomDatabase, sqLiteQuery: SupportSQLiteQuery, maybeCopy: Boolean): Cursor {
        val cursor = db.query(sqLiteQuery, null)
        // Reading count runs the query far enough to fill the first window, so numRows can then be
        // compared with the total; with no window, both are equal and nothing is copied.
        if (maybeCopy && cursor is AbstractWindowedCursor) {
            val rowsInCursor = cursor.count
            val rowsInWindow = if (cursor.hasWindow()) cursor.window.numRows else rowsInCursor
            // Rows that do not fit in the cursor window are copied into memory.
            if (rowsInWindow < rowsInCursor) {
                // Example: 5000 rows with 1200 in the window are all copied, while 300 rows that
                // fit in the window return the original cursor; use closes the original even when
                // copying throws.
                return cursor.use { c ->
                    val copy = MatrixCursor(c.columnNames, c.count)
                    while (c.moveToNext()) {
                        val row = arrayOfNulls<Any>(c.columnCount)
                        for (i in 0 until c.columnCount) {
                            // Each value keeps its SQLite storage class, with integers read as
                            // Long and floats as Double; any unknown type code fails the whole
                            // copy.
                            row[i] = when (c.getType(i)) {
                                Cursor.FIELD_TYPE_NULL -> null
                                Cursor.FIELD_TYPE_INTEGER -> c.getLong(i)
                                Cursor.FIELD_TYPE_FLOAT -> c.getDouble(i)
                                Cursor.FIELD_TYPE_STRING -> c.getString(i)
                                Cursor.FIELD_TYPE_BLOB -> c.getBlob(i)
                                else -> throw IllegalStateException()
                            }
                        }
                        copy.addRow(row)
                    }
                    copy
                }
            }
        }
        return cursor
    }

    fun sameValue(a: Int, b: Int): Boolean = a == b
    /**
     * Reads two parallel arrays and returns an empty list if either is missing; entries are paired
     * by index, and states past the end of the views array are skipped.
     */
    fun getPreviewStates(extra: Bundle): List<Triple<PreviewState, WidgetCategory, RemoteViews>> {
        val states = extra.getIntArray("previewStates") ?: return emptyList()
        val remoteViews = extra.getParcelableArray("previewRemoteViews", RemoteViews::class.java) ?: return emptyList()
        val result = mutableListOf<Triple<PreviewState, WidgetCategory, RemoteViews>>()
        states.forEachIndexed { index, i ->
            if (index >= remoteViews.size) return@forEachIndexed
            // The low bits hold the category, the bits above them the state.
            val size = WidgetCategory.ALL.flags().size
            result.add(Triple(PreviewState(i ushr size), WidgetCategory(i and (1 shl size) - 1), remoteViews[index]))
        }
        return result
    }
    /**
     * A null from n0 gives null, and so does a null n because the cast is nullable; a non-null
     * value of another type throws ClassCastException.
     */
    fun KotlinClassFinder.findClassDescriptor(
        classId: ClassId,
        jvmMetadataVersion: JvmMetadataVersion
    ): KotlinJvmBinaryClass? {
        val descriptor = n0(classId, jvmMetadataVersion)
        return descriptor?.n as KotlinJvmBinaryClass?
    }

    /**
     * Strips a dotted prefix: a.b.c minus a.b gives c, a.b minus a.b gives ROOT, a.bc with prefix
     * a.b stays a.bc because the match must end on a dot, and a root prefix leaves the name
     * unchanged.
     */
    fun FqName.tail(prefix: FqName): FqName {
        if (this != prefix && !prefix.isRoot) {
            val name = asString()
            val prefixName = prefix.asString()
            if (!name.startsWith(prefixName, false) || name[prefixName.length] != '.') {
                return this
            }
        }
        if (!prefix.isRoot) {
            return if (this == prefix) {
                FqName.ROOT
            } else {
                FqName(asString().substring(prefix.asString().length + 1))
            }
        }
        return this
    }

    /**
     * The object in refHolder.a is reused while its n equals sqLiteDatabase; otherwise a new
     * j3.b_2 built from sqLiteDatabase replaces it, so the holder always keeps the object
     * returned.
     */
    fun getCachedHelper(refHolder: j3.c_2, sqLiteDatabase: SQLiteDatabase): j3.b_2 {
        var currentHelper = refHolder.a
        if (currentHelper == null || currentHelper.n != sqLiteDatabase) {
            currentHelper = j3.b_2(sqLiteDatabase)
            refHolder.a = currentHelper
        }
        return currentHelper
    }




}
