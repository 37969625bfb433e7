/*
 * A Function2 taking a composer and a changed value, which behaves in one of two modes picked only
 * by the order of the constructor arguments. Mode 1 (context first) provides the context and a
 * v2.y_2 value, then renders a mode 0 instance for the same session. Mode 0 reads a Boolean
 * through PreviewReadyProducer, then a nullable Function2 from the flow built over
 * WidgetContentProducer. When both are present, it builds the (mode, size) pairs and hands them to
 * PreviewListContent. Otherwise it calls a6.a_2.f.
 */
package app.widget.preview

import android.content.Context
import r2.b_2
import r2.c_2

/**
 * The two public constructors differ only in argument order, which decides mode, so swapping the
 * arguments at a call site changes the behaviour.
 */
class PreviewContentLambda2 private constructor(
    val mode: Int,
    val context: Context,
    val session: WidgetPreviewSession,
) : Function2<U.o_2, Int, Unit> {

    // Content for a single widget; waits for the session and the widget content before rendering
    constructor(session: WidgetPreviewSession, context: Context) : this(0, context, session)

    // Root content that provides the context and the preview environment
    constructor(context: Context, session: WidgetPreviewSession) : this(1, context, session)

    override operator fun invoke(composer: U.o_2, changed: Int) {
        when (mode) {
            0 -> {
                // When changed masked with 0xb equals 2 and impl.y() is true, only impl.N() runs.
                // For example, changed 2 passes the mask test, while changed 3 gives 3 and does
                // not.
                if ((changed and 0xb) == 2) {
                    val impl = composer as U.s_2
                    if (impl.y()) {
                        impl.N()
                        return
                    }
                }

                // A false status takes the else branch, which calls the same a6.a_2.f fallback
                // used when the content state is null.
                val status = U.t_2.T(
                    composer,
                    false,
                    PreviewReadyProducer(session, context, null),
                ).value as Boolean

                if (status) {
                    val impl = composer as U.s_2
                    impl.V(-342425285)

                    // Remembered flow of the widget content
                    impl.V(-492369756)
                    var flow = impl.I()
                    // A new flow is built and passed to impl.e0 only when impl.I() returns
                    // U.n_2.a; any other returned value is used as the flow.
                    if (flow == U.n_2.a) {
                        flow = U8.e_2(
                            WidgetContentProducer(session.widget, context, null),
                            o7.i_2.n,
                            -2,
                            T8.a_2.SUSPEND,
                        )
                        impl.e0(flow)
                    }
                    impl.q(false)

                    // The value read over the flow is cast to a nullable Function2. While it is
                    // null, rendered stays false.
                    val state = U.t_2.y(
                        flow as U8.h_2,
                        null,
                        null,
                        impl,
                        56,
                        2,
                    ).value as Function2<*, *, *>?

                    var rendered = false
                    impl.V(-342425179)
                    if (state != null) {
                        // A key is kept only when all its bits are set in session.mask. Mask 3
                        // keeps keys 1 and 2, mask 1 keeps only key 1, and mask 0 yields an empty
                        // list. Each kept key is paired with every size from b_2.c(session.sizes)
                        // that the filterNot test does not drop.
                        val previews = listOf(
                            c_2(1),
                            c_2(2),
                        )
                            .flatMap { key ->
                                session.mask.takeIf { (it or key.a) == it }?.let {
                                    b_2
                                        .c(session.sizes)
                                        .filterNot { size ->
                                            c_2.a(key.a, 2) &&
                                                    b_2.a(size.a, 2) > 0
                                        }
                                        .map { size ->
                                            c_2(key.a) to b_2(size.a)
                                        }
                                } ?: listOf()
                            }

                        // session.state is provided around the PreviewListContent that receives
                        // the session, the pairs and the content state.
                        U.t_2.b(
                            arrayOf<U.p0_2>(v2.g_2.g.a(session.state)),
                            c0.b_2.b(
                                impl,
                                -450683749,
                                PreviewListContent(session, context, previews, state, 0),
                            ),
                            impl,
                            56,
                        )
                        rendered = true
                    }
                    impl.q(false)
                    // Reached only when the content state was null.
                    if (!rendered) {
                        a6.a_2.f(impl, 0)
                    }
                    impl.q(false)
                } else {
                    val impl = composer as U.s_2
                    impl.V(-342424364)
                    a6.a_2.f(impl, 0)
                    impl.q(false)
                }
            }

            else -> {
                if ((changed and 0xb) == 2 && (composer as U.s_2).y()) {
                    composer.N()
                } else {
                    // Provides the context, plus a v2.y_2 built from 15 and three false flags,
                    // before the inner content runs.
                    val values = arrayOf<U.p0_2>(
                        c2.j_2.b.a(context),
                        v2.g_2.f.a(
                            v2.y_2(
                                15,
                                false,
                                false,
                                false,
                            )
                        ),
                    )

                    // The inner content is a new mode 0 instance for the same session and context.
                    U.t_2.b(
                        values,
                        c0.b_2.b(composer, 1665957868, PreviewContentLambda2(session, context)),
                        composer,
                        56,
                    )
                }
            }
        }
    }
}
