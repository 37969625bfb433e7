// Stand-in for Samsung's visual-effect library (the "processing light" glow drawn around a layout
// while a translation is spoken), which no registry serves. No shader runs here: the objects keep
// their settings and track whether the effect renders, so callers go through the same start, stop
// and release steps.
package shader

/** Runs the effect's frames: rendering is on between startRendering and stopRendering (or stop). */
class ShaderHost {
    var isRendering = false
        private set

    fun startRendering() {
        isRendering = true
    }

    fun stopRendering() {
        isRendering = false
    }

    /** Ends the running effect (the library fades it out; here it stops at once). */
    fun stop() {
        stopRendering()
    }
}
