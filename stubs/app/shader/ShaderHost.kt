// Stand-in for the SESL visual-effect shader host (the effect view side of Samsung's sesl
// visualeffect library, which no registry serves): it owns the controller of a running effect.
package app.shader

open class ShaderHost(
    private var controller: ShaderController? = null,
) {
    /** The controller of the running effect, or null once the effect has stopped. */
    fun controller(): ShaderController? = controller

    /** Stops the effect: the bound view stops drawing through the shader and the controller goes. */
    fun stop() {
        controller?.let { it.bindView(it.boundView, false) }
        controller = null
    }
}
