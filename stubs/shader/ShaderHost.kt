// Stand-in for Samsung's visual-effect library (the "processing light" glow drawn around a layout
// while a translation is spoken), which no registry serves. No shader runs here: the objects keep
// their settings and track whether the effect renders, so callers go through the same start, stop
// and release steps.
package shader

/**
 * The host of a processing-light effect: app.shader.ShaderHost (whose stop() ends the effect) plus
 * the rendering switch; rendering is on between startRendering and stopRendering.
 */
class ShaderHost : app.shader.ShaderHost() {
    var isRendering = false
        private set

    fun startRendering() {
        isRendering = true
    }

    fun stopRendering() {
        isRendering = false
    }
}
