package app.painter

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * The Drawable.Callback of a DrawablePainter: an invalidation bumps the painter's redraw counter
 * so Compose draws again, and scheduled animation frames run on the main thread.
 */
class PainterCallback(
    @JvmField val kind: Int,
    @JvmField val painter: DrawablePainter,
) : Drawable.Callback {

    override fun invalidateDrawable(who: Drawable) {
        painter.redrawState.intValue = painter.redrawState.intValue + 1
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        mainHandler.postAtTime(what, `when`)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        mainHandler.removeCallbacks(what)
    }

    private companion object {
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
