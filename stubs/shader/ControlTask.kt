// Stand-in for Samsung's visual-effect library (the "processing light" glow drawn around a layout
// while a translation is spoken), which no registry serves. No shader runs here: the objects keep
// their settings and track whether the effect renders, so callers go through the same start, stop
// and release steps.
package shader

import android.graphics.Color

/** Line settings of an effect. DEFAULT is shared: writes to it change every effect built from it. */
class ControlTask(var lineWidth: Float, var alphaMode: AlphaMode, var color: Int) {
    companion object {
        @JvmField
        val DEFAULT = ControlTask(48f, AlphaMode.STRAIGHT, Color.WHITE)
    }
}
