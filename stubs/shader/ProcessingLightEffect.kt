// Stand-in for Samsung's visual-effect library (the "processing light" glow drawn around a layout
// while a translation is spoken), which no registry serves. No shader runs here: the objects keep
// their settings and track whether the effect renders, so callers go through the same start, stop
// and release steps.
package shader

import android.content.Context
import android.view.ViewGroup

/** The glow around [layout], drawn with the line settings of [control]. */
class ProcessingLightEffect(context: Context, val layout: ViewGroup, val control: ControlTask) {
    var isRunning = false
    var shaderHost: ShaderHost? = ShaderHost()

    /** Stops rendering and drops the host; the effect can't be started again afterwards. */
    fun release() {
        shaderHost?.stopRendering()
        shaderHost = null
        isRunning = false
    }
}
