/*
 * Runs the preview work for one widget. m watches global snapshot writes and advances the global
 * snapshot until its channel ends. g supplies the root mode of PreviewContentLambda2. e splits
 * each rendered (key, views) entry into a size part and a mode part, then passes the combined bits
 * and the sorted views to a hidden AppWidgetManager method found by reflection. renderPreviews
 * renders one SinglePreviewContent per (mode, size) pair, with both values provided to it.
 */
package app.widget.preview

import android.appwidget.AppWidgetManager
import android.content.Context
import android.util.Log
import androidx.glance.appwidget.RemoteViewsRoot
import app.widget.compare.PreviewComparator
import app.widget.render.SinglePreviewContent
import java.util.concurrent.atomic.AtomicBoolean
import r2.b_2
import r2.c_2

class WidgetPreviewSession(
    val widget: v2.p_2,
    val receiver: Class<*>,
    val sizes: Int,
    val mask: Int,
) : h2.l_2(widget.javaClass.name) {

    var state: PreviewGlanceState? = null

    val stateHolder: I2.g_2 = I2.j_2.a

    override fun c() {
        super.c()
    }

    override fun k(): H2.m_2 = this

    /**
     * The listener sends at most one Unit until fired is cleared. Clearing fired before checking
     * for changes lets writes made during the check queue another pass.
     */
    override suspend fun m() {
        val channel = com.samsung.context.sdk.samsunganalytics.internal.sender.c_2.a(1, 6, null)
        val fired = AtomicBoolean(false)
        val listener = SnapshotChangeListener(fired, channel, 0)

        // Register the listener as a global snapshot write observer
        synchronized(e0.n_2.b) {
            // A new list is assigned under the lock rather than mutating the existing one.
            e0.n_2.h = e0.n_2.h + listener
        }
        e0.n_2.a()
        val handle: e0.f_2 = X4.c_2(listener, 8)

        try {
            var cause: Throwable? = null
            try {
                val iterator = T8.c_2(channel)
                while (iterator.b()) {
                    iterator.c()
                    fired.set(false)

                    // Advance the global snapshot when it has pending changes
                    val changed = synchronized(e0.n_2.b) {
                        (e0.n_2.i.get() as e0.b_2).h?.h() == true
                    }
                    if (changed) {
                        e0.n_2.a()
                    }
                }
            } catch (e: Throwable) {
                cause = e
                // The cause is recorded so the finally block closes the channel with it before
                // rethrowing.
                throw e
            } finally {
                j9.c_2.h(channel, cause)
            }
        } finally {
            Log.d("PreviewSession", "PreviewGlobalSnapshotMonitor disposed")
            // Runs after the channel is closed, on both normal and failing exit.
            handle.a()
        }
    }

    /**
     * Produces one entry per size from b_2.c(sizes), each mapped to the result of I2.f_2.a.c for
     * that size and the widget class.
     */
    suspend fun collectPreviews(context: Context): PreviewGlanceState =
        b_2.c(sizes)
            .associateWith {
                I2.f_2.a.c(
                    context,
                    stateHolder,
                    a6.a_2.u(it.a, widget.javaClass),
                )
            }.toMap().let(::PreviewGlanceState)

    override fun g(context: Context): c0.a_2 =
        c0.a_2(-651899732, true, PreviewContentLambda2(context, this))

    override suspend fun e(
        context: Context,
        root: c2.m_2,
    ): Boolean = when {
        // Returns false without touching AppWidgetManager when a6.a_2.O(root) is true.
        a6.a_2.O(root) -> false

        receiver == null -> false

        else -> {
            // Bits above the count of entries in b_2.c(b_2.b) form the mode, and bits inside b_2.b
            // form the size. Each Triple holds size, mode, views.
            val previews = j2.f_2.b(context, root as RemoteViewsRoot)
                .map { (key, views) ->
                    // The key holds the mode above the size bits
                    val mode = c_2(
                        key shr b_2.c(b_2.b).size,
                    )
                    Triple(
                        b_2(
                            key and b_2.b,
                        ),
                        mode,
                        views,
                    )
                }.also {
                    Log.i(
                        "PreviewSession",
                        "Generated previews : $it",
                    )
                }

            val appWidgetManager =
                AppWidgetManager.getInstance(context)

            val provider = com.samsung.context.sdk.samsunganalytics.internal.sender.c_2
                .x(context, receiver)
                ?.provider

            // With no provider for the receiver, nothing is sent and the result is false.
            if (provider == null) {
                false
            } else {
                // The views array follows PreviewComparator(9) order. The fold below uses the
                // unsorted list, which is harmless because OR ignores order.
                val views = previews
                    .sortedWith(PreviewComparator(9))
                    .map { it.third }
                    .toTypedArray()

                // flags collects the OR of the size parts and sizes the OR of the mode parts. For
                // example, size parts 1 and 2 with mode part 1 give flags 3 and sizes 1.
                val (flags, sizes) = previews.fold(0 to 0) { (flags, sizes), preview ->
                    (flags or preview.first.a) to (preview.second.a or sizes)
                }

                Log.d(
                    "AppWidgetManagerRf",
                    "setTemplatePreview / $sizes, $flags, ${views.size}",
                )

                // Hidden AppWidgetManager method that sets the template previews
                val result = runCatching {
                    // Every method inspected before the match is made accessible. If none matches,
                    // first throws, and runCatching captures it.
                    appWidgetManager.javaClass.declaredMethods.first {
                        it.isAccessible = true
                        it.name == "hidden_semSetTemplateWidgetPreview"
                    }.invoke(
                        appWidgetManager,
                        provider,
                        flags,
                        sizes,
                        views,
                    )
                }

                // A failed lookup or call is only printed; the state is still registered and e
                // still returns true.
                result.exceptionOrNull()?.printStackTrace()

                PreviewStateRegistry.states[a] = state

                i(h2.a_2.a)

                true
            }
        }
    }

    companion object {
        @JvmStatic
        fun renderPreviews(
            session: WidgetPreviewSession,
            context: Context,
            previews: List<Pair<c_2, b_2>>,
            content: Function2<*, *, *>,
            composer: U.o_2,
            changed: Int,
        ) {
            val impl = composer as U.s_2
            impl.W(-1710750665)

            // Provide the mode and the size of each preview to its content
            previews.forEach { (mode, size) ->
                U.t_2.b(
                    arrayOf<U.p0_2>(
                        v2.g_2.e.a(mode),
                        v2.g_2.d.a(size),
                    ),
                    c0.b_2.b(
                        impl,
                        -1126512514,
                        SinglePreviewContent(session, mode.a, size.a, context, content),
                    ),
                    impl,
                    56,
                )
            }

            // The same arguments are stored as a RenderPreviewsRestart in d of the object returned
            // by impl.s(). Nothing is stored when that is null.
            impl.s()?.d = RenderPreviewsRestart(session, context, previews, content, changed, 0)
        }
    }
}
