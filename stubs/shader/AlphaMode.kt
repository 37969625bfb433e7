// Stand-in for Samsung's visual-effect library (the "processing light" glow drawn around a layout
// while a translation is spoken), which no registry serves. No shader runs here: the objects keep
// their settings and track whether the effect renders, so callers go through the same start, stop
// and release steps.
package shader

/** Whether the effect's colours carry their alpha premultiplied. */
enum class AlphaMode { STRAIGHT, PREMULT }
