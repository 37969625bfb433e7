/*
 * Invoking calls session.l with the context and h2.c_2(1, null); the R8.D_2 argument is ignored.
 */
package app.widget.preview

import android.content.Context

class PreviewLoadCoroutine(
    val context: Context,
    val session: h2.l_2,
) : suspend (R8.D_2) -> Any? {

    override suspend fun invoke(p1: R8.D_2): Any? =
        session.l(context, h2.c_2(1, null))
}
